/*
 * Robolectric tests drive StatusViewerActivity through its buttons, pager and rating dialog, then
 * check files on emulated external storage, toasts, started intents and the default preferences.
 * Each test writes its statuses with status() and opens the activity with open(), which starts at
 * item 0. Clicks go through click() and yes(), which idle the main looper so posted work has run
 * before each assertion. Every file a test writes carries the tag prefix, which lets tearDown
 * delete only that test's copies from SAVED. tearDown also clears MyApp.interAd so an ad set by
 * one test is not seen by the next. The last tests call the AppUtils copy helpers directly and
 * recreate the activity to check restored pages.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.chahinem.pageindicator.PageIndicator;
import com.dev.bytes.adsmanager.InterAdPair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import app.common.AppUtils;
import app.status.loader.StatusPagerFragment;
import kotlin.Unit;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus;
import statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar;

@RunWith(RobolectricTestRunner.class)
public class StatusViewerActivityTest {
    /**
     * Folder the saved copies land in. setUp creates it, and tests compare copies here byte for
     * byte with their source.
     */
    static final File SAVED = new File("/storage/emulated/0/StatusSaver/");
    /**
     * JUnit makes a new instance for each test, so each test gets its own prefix; status("a.jpg")
     * gives a name like svat123456a.jpg.
     */
    final String tag = "svat" + System.nanoTime();
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Default preferences file, named after the package plus _preferences and opened in private
     * mode 0. The assertions read is_Rated, media_counter and swap_counter from it.
     */
    final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    StatusViewerActivity a;
    ActivityController<StatusViewerActivity> ctl;

    @Before
    public void setUp() {
        SAVED.mkdirs();
    }

    @After
    public void tearDown() {
        MyApp.interAd = null;
        // Only files carrying this test's tag are removed; other files in SAVED stay.
        for (File f : SAVED.listFiles()) if (f.getName().startsWith(tag)) f.delete();
    }

    File status(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), tag + name);
        // Images are real 8x8 JPEGs so the viewer can decode a drawable. Other files hold their
        // own name as bytes, which lets the copy tests compare contents.
        if (name.endsWith(".jpg")) ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", f);
        else Files.write(f.toPath(), name.getBytes());
        return f;
    }

    StatusViewerActivity open(String atype, File... files) {
        ArrayList<ModelStatus> list = new ArrayList<>();
        // Each file becomes one page, in the order given, with its path passed for both path
        // arguments.
        for (File f : files) list.add(new ModelStatus(0, f.getPath(), f.getPath(), 0, false));
        Intent i = new Intent(app, StatusViewerActivity.class).putParcelableArrayListExtra("statusData", list)
                .putExtra("itemPosition", 0).putExtra("atype", atype);
        // setup() moves the activity through create, start, resume and visible, so views and the
        // pager exist when open returns. ctl is kept for recreate().
        ctl = Robolectric.buildActivity(StatusViewerActivity.class, i).setup();
        return a = ctl.get();
    }

    void idle() {
        // Runs every task queued on the main looper, so listeners, dialogs and toasts are done
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    void yes() {
        // Presses the positive button of the newest AlertDialog, such as the delete confirmation.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    int icon() {
        // Reads through the shadow which drawable resource the download button was set from, so
        // tests can tell the download icon from the check icon.
        return shadowOf(a.downloadButton.getDrawable()).getCreatedFromResId();
    }

    StatusPagerFragment page(int i) {
        return (StatusPagerFragment) a.pagerAdapter.instantiateItem(a.viewPager, i);
    }

    @Test
    public void viewPagesImageAndVideo() throws Exception {
        File img = status("a.jpg"), vid = status("b.mp4");
        // A one-byte file of the same name in SAVED is enough for the video page to show the check
        // icon, while the unsaved image page shows the download icon.
        Files.write(new File(SAVED, vid.getName()).toPath(), new byte[1]);
        open("0", img, vid);
        PageIndicator dots = a.findViewById(R.id.pageIndicator);
        assertEquals("Image", text(a.getWindow().getDecorView(), R.id.text_title_status));
        assertEquals(2, dots.getCount());
        // The drawable arrives asynchronously, so this polls at most 100 times, idling and
        // sleeping 10 ms each time, which is about one second, before the assertion.
        for (int i = 0; i < 100 && page(0).imageView.getDrawable() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        assertNotNull(page(0).imageView.getDrawable());
        assertEquals(R.drawable.ic_download_white_24dp, icon());
        // Switching to page 1 without animation fires the page-change listeners once idled; they
        // update the title, the dot selection and the icon.
        a.viewPager.setCurrentItem(1, false);
        idle();
        assertEquals("Video", text(a.getWindow().getDecorView(), R.id.text_title_status));
        assertEquals(1, dots.getSelection());
        assertEquals(View.VISIBLE, page(1).videoLayout.getVisibility());
        assertEquals(R.drawable.ic_check_white_24dp, icon());
    }

    @Test
    public void saveCopiesIntoSavedFolder() throws Exception {
        File img = status("c.jpg");
        open("0", img);
        click(R.id.btn_download);
        assertArrayEquals(Files.readAllBytes(img.toPath()), Files.readAllBytes(new File(SAVED, img.getName()).toPath()));
        assertEquals("Status saved", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_check_white_24dp, icon());
        // A second save of a file already in SAVED is refused with a toast instead of copying
        // again.
        click(R.id.btn_download);
        assertEquals("Status already saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksThenDropsPageAndClosesWhenEmpty() throws Exception {
        File one = status("d.jpg"), two = status("e.mp4");
        // With atype "1" the download button reads Delete and removes the shown file.
        open("1", one, two);
        assertEquals("Delete", text(a.getWindow().getDecorView(), R.id.download_txt));
        click(R.id.btn_download);
        // Nothing is deleted until the dialog's positive button is pressed.
        assertTrue(one.exists());
        yes();
        assertFalse(one.exists());
        assertEquals(1, a.pagerAdapter.getCount());
        assertFalse(a.isFinishing());
        click(R.id.btn_download);
        yes();
        assertFalse(two.exists());
        // Deleting the last page finishes the activity rather than leaving an empty pager.
        assertTrue(a.isFinishing());
    }

    @Test
    public void shareOpensChooserAndRepostNeedsWhatsApp() throws Exception {
        File vid = status("f.mp4");
        open("0", vid);
        click(R.id.img_btn_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI uses the app's provider authority, the package name plus .provider, with
        // the file under the external path.
        assertEquals("content://" + app.getPackageName() + ".provider/external/" + vid.getName(), uri.toString());
        click(R.id.img_re_post);
        // Without a com.whatsapp package, repost only shows a toast and starts no activity.
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        PackageInfo wa = new PackageInfo();
        wa.packageName = "com.whatsapp";
        // Installing a package record through the shadow PackageManager is enough for the app to
        // see WhatsApp.
        shadowOf(app.getPackageManager()).installPackage(wa);
        click(R.id.img_re_post);
        send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Repost reuses the same URI but pins the SEND intent to com.whatsapp.
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void ratingDialogThanksOpensStoreOrCloses() throws Exception {
        open("0", status("g.jpg"));
        Dialog d = a.ratingDialog;
        SmartRatingBar bar = d.findViewById(R.id.rating_bar);
        d.show();
        // Two stars is 3 or fewer, so OK only thanks, starts nothing, closes the dialog and still
        // sets is_Rated.
        bar.setRating(2);
        d.findViewById(R.id.ok).performClick();
        assertEquals("Thank you for your Feedback", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(d.isShowing());
        assertTrue(prefs.getBoolean("is_Rated", false));
        // Clearing the prefs resets is_Rated so the next cases start unrated.
        prefs.edit().clear().commit();
        d.show();
        // With zero stars OK closes the dialog without starting anything or marking rated.
        bar.setRating(0);
        d.findViewById(R.id.ok).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(d.isShowing());
        assertFalse(prefs.getBoolean("is_Rated", false));
        d.show();
        // Four or five stars open the store page through a market URI for this package and set
        // is_Rated.
        bar.setRating(5);
        d.findViewById(R.id.ok).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(a).getNextStartedActivity().getDataString());
        assertFalse(d.isShowing());
        assertTrue(prefs.getBoolean("is_Rated", false));
        d.show();
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void everyThirdBackShowsInterstitial() throws Exception {
        File img = status("h.jpg");
        InterAdPair ad = new InterAdPair();
        MyApp.interAd = ad;
        // Each round opens a fresh activity on the same ad and presses back. media_counter goes 2,
        // 3, 1 as in mediaCounterCyclesEvenWithoutAd. The ad stays loaded through the first two
        // presses and is shown on the third, and every press still finishes the activity.
        for (int i = 0; i < 3; i++) {
            assertTrue(ad.isLoaded());
            click(open("0", img).findViewById(R.id.btn_back).getId());
            assertTrue(a.isFinishing());
        }
        assertFalse(ad.isLoaded());
    }

    @Test
    public void copyNeverOverwrites() throws Exception {
        File src = status("i.jpg"), dest = new File(SAVED, src.getName());
        Files.write(dest.toPath(), "old".getBytes());
        // A one-slot array lets the lambda store its result; it stays null if the callback never
        // runs.
        Boolean[] got = {null};
        AppUtils.copyFileCallback(app, src, dest, r -> {
            got[0] = r;
            return Unit.INSTANCE;
        });
        // The check right after the call needs the callback to have run before copyFileCallback
        // returns. An existing destination gives false and keeps its old bytes.
        assertEquals(false, got[0]);
        assertEquals("old", new String(Files.readAllBytes(dest.toPath())));
    }

    @Test
    public void failedCopyReportsFalseAndRetryCopies() throws Exception {
        // The source does not exist in the first round, so that copy fails. The loop then writes
        // the source, and the second round copies it.
        File src = new File(Environment.getExternalStorageDirectory(), tag + "n.mp4"), dest = new File(SAVED, src.getName());
        ArrayList<Boolean> got = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            AppUtils.copyFileOrDirectory(app, src.getPath(), SAVED.getPath(), r -> {
                got.add(r);
                return Unit.INSTANCE;
            });
            // Round 0 expects no copy, round 1 expects one.
            assertEquals(i == 1, dest.exists());
            Files.write(src.toPath(), "n".getBytes());
        }
        assertEquals(java.util.Arrays.asList(false, true), got);
        assertEquals("n", new String(Files.readAllBytes(dest.toPath())));
    }

    @Test
    public void pagesKeepTheirStatusWhenRecreated() throws Exception {
        File img = status("o.jpg");
        open("0", img);
        // recreate destroys and rebuilds the activity; the page fragments the fragment manager
        // restores must still carry their status.
        ctl.recreate();
        idle();
        int pages = 0;
        for (androidx.fragment.app.Fragment f : ctl.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof StatusPagerFragment) {
                pages++;
                assertEquals(img.getPath(), ((StatusPagerFragment) f).status.getFull_path());
            }
        }
        // Two page fragments are expected after recreation, and both must point at the same file.
        assertEquals(2, pages);
    }

    @Test
    public void mediaCounterCyclesEvenWithoutAd() throws Exception {
        File img = status("j.jpg");
        // No interstitial is set, yet every back press moves the counter. The first press stores
        // 2, and the value wraps from 3 to 1.
        for (int want : new int[] {2, 3, 1, 2}) {
            open("0", img).onBackPressed();
            assertEquals(want, prefs.getInt("media_counter", 0));
        }
    }

    @Test
    public void swapCounterOffersRatingEveryFifthSaveUntilRated() throws Exception {
        File[] f = new File[6];
        for (int i = 0; i < 6; i++) f[i] = status("k" + i + ".jpg");
        open("0", f);
        // Saves 1 to 4 raise swap_counter to 2, 3, 4 and 5. The fifth save shows the rating dialog
        // and resets the counter to 1. After is_Rated is set, the sixth save shows no dialog and
        // leaves the counter at 1.
        for (int i = 0; i < 6; i++) {
            if (i == 5) prefs.edit().putBoolean("is_Rated", true).commit();
            a.viewPager.setCurrentItem(i, false);
            click(R.id.btn_download);
            assertEquals(i == 4, a.ratingDialog.isShowing());
            assertEquals(i < 4 ? i + 2 : 1, prefs.getInt("swap_counter", 1));
            // The dialog is dismissed so each round starts with it closed.
            a.ratingDialog.dismiss();
        }
    }

    @Test
    public void ratingLabelsByStars() throws Exception {
        open("0", status("l.jpg"));
        SmartRatingBar bar = a.ratingDialog.findViewById(R.id.rating_bar);
        for (int s : new int[] {1, 0, 3, 4, 2, 5}) {
            bar.setRating(s);
            // The OK label reads Rate Us for 0, 4 or 5 stars and Feedback for 1 to 3; for example,
            // 3 gives Feedback and 4 gives Rate Us.
            assertEquals(s == 0 || s > 3 ? "Rate Us" : "Feedback", text(a.ratingDialog.getWindow().getDecorView(), R.id.ok));
        }
    }
}
