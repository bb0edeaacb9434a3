/*
 * Drives MainActivity end to end. The tests place empty status files under external storage, start
 * the activity, and read the pager's fragments through PagerHolder. They poll each list until it
 * shows the expected count, then act on cells, menus and dialogs. Results are checked through
 * started intents, toasts and the default shared preferences. The static interstitial state and
 * the saved file outlive a test, so reset clears both.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import app.status.loader.StatusListFragment;
import app.ui.listeners.PagerHolder;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterstitialAdsKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * This suffix follows the app folder name: put("WhatsApp", "a.jpg", 1000) creates
     * <external>/WhatsApp/Media/.Statuses/a.jpg.
     */
    static final String ST = "/Media/.Statuses/";
    /**
     * This file sits in the saved folder shown on page 2 and is deleted after every test.
     */
    final File saved = new File("/storage/emulated/0/StatusSaver/MainActivityTest_s.jpg");
    ActivityController<MainActivity> ctl;
    MainActivity act;

    @After
    public void reset() {
        MyApp.interAd = null;
        InterstitialAdsKt.setLastInterstitialRequest(null);
        saved.delete();
    }

    File put(String app, String name, long time) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory() + "/" + app + ST + name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        // lastModified is the sort key, with newest first, so each test picks the order of its
        // files through this timestamp.
        f.setLastModified(time);
        return f;
    }

    void prefs(String key, boolean v) {
        // The default preferences file is named after the package with "_preferences", and mode 0
        // means private. commit writes synchronously, so the next activity built reads the new
        // value.
        app().getSharedPreferences(app().getPackageName() + "_preferences", 0).edit().putBoolean(key, v).commit();
    }

    android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    StatusListFragment start() {
        // Every call builds a fresh activity and replaces ctl and act. visible() attaches the
        // window so clicks and lookups of view holders work.
        ctl = Robolectric.buildActivity(MainActivity.class).setup().visible();
        act = ctl.get();
        return page(0);
    }

    ViewPager pager() {
        return act.findViewById(R.id.view_pager);
    }

    StatusListFragment page(int i) {
        // In these tests page 0 is WhatsApp, page 1 WhatsApp Business and page 2 the saved folder.
        return ((PagerHolder) pager().getAdapter()).fragments.get(i);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Waits for the list to show n statuses, and for its cells to bind.
    static RecyclerView load(StatusListFragment f, int n) throws Exception {
        // A negative n waits for any item at all. Otherwise it waits for exactly n items, for up
        // to 100 rounds of idle plus 10 ms, because loading runs off the main thread.
        for (int i = 0; i < 100 && (n < 0 ? f.adapter.getItemCount() == 0 : f.adapter.getItemCount() != n); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        if (n >= 0) assertEquals(n, f.adapter.getItemCount());
        return f.getView().findViewById(R.id.rv_status);
    }

    static View cell(RecyclerView rv, int i) {
        idle();
        // If the position is not laid out, findViewHolderForAdapterPosition returns null and this
        // throws.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String name(ModelStatus s) {
        return new File(s.getFull_path()).getName();
    }

    Intent next() {
        // Pops the oldest unread started activity. It returns null when there is none, so
        // assertNull(next()) proves nothing was launched.
        return shadowOf(app()).getNextStartedActivity();
    }

    // Job 2: grid per folder, empty text, reload on resume, pull-to-refresh and page change (ends the action mode).
    @Test
    public void listsEachFolderAndReloads() throws Exception {
        put("WhatsApp", "a.jpg", 1000);
        StatusListFragment wa = start();
        RecyclerView rv = load(wa, 1);
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, wa.getView().findViewById(R.id.textView).getVisibility());
        StatusListFragment biz = page(1);
        load(biz, 0);
        assertEquals(View.VISIBLE, biz.getView().findViewById(R.id.textView).getVisibility());

        put("WhatsApp", "b.mp4", 2000);
        // A pause and resume reloads the list, which picks up b.mp4 and brings the count to 2.
        ctl.pause().resume();
        load(wa, 2);

        put("WhatsApp", "c.jpg", 3000);
        SwipeRefreshLayout srl = wa.getView().findViewById(R.id.contentView);
        // SwipeRefreshLayout has no public getter for its listener, so reflection reaches the
        // private field mListener.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        rv = load(wa, 3);

        cell(rv, 0).performLongClick();
        assertNotNull(act.actionMode);
        put("WhatsApp Business", "d.jpg", 4000);
        // Turning the page ends the action mode opened by the long press on page 0.
        pager().setCurrentItem(1);
        load(biz, 1);
        assertEquals(View.GONE, biz.getView().findViewById(R.id.textView).getVisibility());
        assertNull(act.actionMode);
    }

    // Job 3: long press starts the action mode titled with the count; taps toggle; the last one cleared ends it.
    @Test
    public void longPressSelectsAndTapsToggle() throws Exception {
        put("WhatsApp", "a.jpg", 1000);
        put("WhatsApp", "b.jpg", 2000);
        RecyclerView rv = load(start(), 2);
        assertTrue(cell(rv, 0).performLongClick());
        idle();
        // The title is the selected count followed by a space.
        assertEquals("1 ", act.actionMode.getTitle().toString());
        assertTrue(cell(rv, 0).isSelected());
        cell(rv, 1).performClick();
        assertEquals("2 ", act.actionMode.getTitle().toString());
        cell(rv, 0).performClick();
        assertEquals("1 ", act.actionMode.getTitle().toString());
        cell(rv, 1).performClick();
        idle();
        assertNull(act.actionMode);
        assertFalse(cell(rv, 1).isSelected());
        // Taps made while selecting only toggled the selection and never opened the viewer.
        assertNull(next());
    }

    // Job 4: a tap opens the viewer with the list; a loaded interstitial shows first; atype 1 on the saved page.
    @Test
    public void tapOpensViewerAfterInterstitial() throws Exception {
        put("WhatsApp", "a.jpg", 1000);
        put("WhatsApp", "b.mp4", 2000);
        RecyclerView rv = load(start(), 2);
        // Newest first puts b.mp4 (2000) at 0 and a.jpg (1000) at 1, so tapping cell 1 sends
        // itemPosition 1 along with the whole list.
        cell(rv, 1).performClick();
        Intent i = next();
        assertEquals(StatusViewerActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("itemPosition", -1));
        assertEquals("0", i.getStringExtra("atype"));
        ArrayList<ModelStatus> list = i.getParcelableArrayListExtra("statusData");
        assertEquals("b.mp4", name(list.get(0)));
        assertEquals("a.jpg", name(list.get(1)));

        InterAdPair ad = new InterAdPair();
        InterstitialAdsKt.deliverInterstitial(ad);
        cell(rv, 0).performClick();
        // The tap used the loaded interstitial, so it is no longer loaded. The viewer still opens
        // exactly once.
        assertFalse(ad.isLoaded());
        assertEquals(0, next().getIntExtra("itemPosition", -1));
        assertNull(next());

        saved.getParentFile().mkdirs();
        saved.createNewFile();
        // Adding 1,000,000,000 ms, about 11.6 days, sorts this file first on page 2 whatever else
        // the saved folder holds.
        saved.setLastModified(System.currentTimeMillis() + 1000000000L);
        pager().setCurrentItem(2);
        // -1 waits for any item, because the saved folder may already hold other files.
        rv = load(page(2), -1);
        cell(rv, 0).performClick();
        assertEquals("1", next().getStringExtra("atype"));
    }

    // Job 15: the menu item opens the how-to dialog; its button or Back closes it.
    @Test
    public void howToDialogClosesByButtonAndBack() {
        start();
        shadowOf(act).clickMenuItem(R.id.action_how_to);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.how_to_ok).performClick();
        assertFalse(d.isShowing());
        shadowOf(act).clickMenuItem(R.id.action_how_to);
        // The same dialog instance is shown again after being closed.
        assertTrue(d.isShowing());
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(d.isShowing());
    }

    Dialog rate(float stars) {
        // Back opens the rating dialog, and rate() then sets the stars on it.
        act.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar) d.findViewById(R.id.rating_bar)).setRating(stars);
        return d;
    }

    // Job 9 (main): Back asks once per launch; 1-3 stars thank for feedback, 4-5 open the store.
    @Test
    public void backAsksForRatingOncePerLaunch() {
        start();
        Dialog d = rate(2);
        TextView ok = d.findViewById(R.id.ok);
        // With 2 stars the button reads "Feedback". Pressing it toasts thanks and stores is_Rated
        // as true.
        assertEquals("Feedback", ok.getText().toString());
        ok.performClick();
        assertFalse(d.isShowing());
        assertEquals("Thank you for your feedback!", ShadowToast.getTextOfLatestToast());
        assertTrue(app().getSharedPreferences(app().getPackageName() + "_preferences", 0).getBoolean("is_Rated", false));

        prefs("is_Rated", false);
        // The flag is cleared and a new activity started, because the question is asked only once
        // per launch.
        start();
        d = rate(0);
        d.findViewById(R.id.ok).performClick();
        // With 0 stars, OK launches nothing and leaves is_Rated false.
        assertNull(next());
        assertFalse(app().getSharedPreferences(app().getPackageName() + "_preferences", 0).getBoolean("is_Rated", false));
        ((statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar) d.findViewById(R.id.rating_bar)).setRating(5);
        d.findViewById(R.id.ok).performClick();
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market://details?id=" + act.getPackageName(), i.getDataString());
        prefs("is_Rated", false);
        // The dialog was already shown in this launch, so Back now finishes the activity even
        // though is_Rated is false.
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }

    // Rule: newest first by lastModified, not by name.
    @Test
    public void newestFirst() throws Exception {
        put("WhatsApp", "a.jpg", 1000);
        put("WhatsApp", "b.jpg", 3000);
        put("WhatsApp", "c.mp4", 2000);
        StatusListFragment wa = start();
        load(wa, 3);
        // By time the order is b (3000), c (2000), a (1000). Sorting by name would instead give a,
        // b, c.
        assertEquals("b.jpg", name(wa.adapter.getItems().get(0)));
        assertEquals("c.mp4", name(wa.adapter.getItems().get(1)));
        assertEquals("a.jpg", name(wa.adapter.getItems().get(2)));
    }

    // Rule: the native-ad placeholder shimmers for free users and is gone for premium ones.
    @Test
    public void premiumHidesAdPlaceholder() {
        View ph = start().getView().findViewById(R.id.fl_adplaceholder_);
        assertEquals(View.VISIBLE, ph.getVisibility());
        assertTrue(((android.view.ViewGroup) ph).getChildAt(0) instanceof ShimmerFrameLayout);
        prefs("is_premium", true);
        // A new activity is needed because the premium flag is read when the fragment is built.
        assertEquals(View.GONE, start().getView().findViewById(R.id.fl_adplaceholder_).getVisibility());
    }

    // Rule: a premium user's tap skips a loaded interstitial.
    @Test
    public void premiumTapSkipsLoadedInterstitial() throws Exception {
        put("WhatsApp", "a.jpg", 1000);
        prefs("is_premium", true);
        RecyclerView rv = load(start(), 1);
        InterAdPair ad = new InterAdPair();
        InterstitialAdsKt.deliverInterstitial(ad);
        cell(rv, 0).performClick();
        // The ad is still loaded, which shows the tap skipped it and went straight to the viewer.
        assertTrue(ad.isLoaded());
        assertEquals(StatusViewerActivity.class.getName(), next().getComponent().getClassName());
    }
}
