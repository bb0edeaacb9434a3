/*
 * Tests SettingsActivity. The privacy and terms rows open browser links. The language dialog saves
 * language_key and restarts MainActivity in a new task, and the saved language applies to every
 * activity. Two checkboxes are mutually exclusive, are stored in the "statusSaver" file, and start
 * or stop AutoService. The premium row is also covered. Choosing a language can change the default
 * Locale, so restoreLocale puts back the one captured when the test instance was built.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import androidx.appcompat.app.AlertDialog;
import app.common.LanguageCodes;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.service.AutoService;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default file holds language_key and is_premium. The "statusSaver" file holds key_notify
     * and key_save.
     */
    final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
    final SharedPreferences ss = app.getSharedPreferences("statusSaver", 0);
    final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linksOpenBrowserAndLanguageRestartsMain() {
        SettingsActivity a = start();
        a.findViewById(R.id.privacy_policy).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().startsWith("https://") && i.getDataString().contains("privacy"));
        a.findViewById(R.id.terms_condition).performClick();
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().contains("terms"));

        // Each label is written in its own language, and choosing "français" saves "fr".
        assertEquals("fr", pick(a, "fran\u00e7ais"));
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // Exact equality means no flags other than NEW_TASK and CLEAR_TASK may be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags());
        assertEquals("fr", a.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void everyActivityShownInChosenLanguage() {
        prefs.edit().putString("language_key", "fr").commit();
        assertEquals("fr", start().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", Robolectric.buildActivity(SplashScreen.class).setup().get()
                .getResources().getConfiguration().getLocales().get(0).getLanguage());
        LanguageCodes helper = MyApp.langHelper;
        // With langHelper null, building the activity must still succeed instead of throwing.
        MyApp.langHelper = null;
        try {
            assertNotNull(start().getResources());
        } finally {
            MyApp.langHelper = helper;
        }
    }

    @Test
    public void languageCodeChosenByLabel() {
        SettingsActivity a = start();
        // The saved code for Indonesian is "in", not "id".
        assertEquals("in", pick(a, "Indonesia"));
        assertEquals("ja", pick(a, "\u65e5\u672c\u8a9e"));
        assertEquals("en", pick(a, "English"));
    }

    /** Taps the label in the language dialog; returns the saved language_key. */
    private String pick(SettingsActivity a, String label) {
        a.findViewById(R.id.change_language).performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = d.getListView();
        int p = 0;
        while (!label.equals(lv.getAdapter().getItem(p))) p++;
        // The item click is made with a null view, and the position is passed as the row id too.
        lv.performItemClick(null, p, p);
        idle();
        assertFalse(d.isShowing());
        return prefs.getString("language_key", null);
    }

    @Test
    public void checkBoxesExcludeEachOtherAndStopServiceOnlyWhenBothOff() {
        SettingsActivity a = start();
        CheckBox notify = a.findViewById(R.id.new_notify_check), save = a.findViewById(R.id.auto_save_check);
        // Notifying is on and auto-save is off by default.
        assertTrue(notify.isChecked());
        assertFalse(save.isChecked());
        while (shadowOf(app).getNextStartedService() != null) ; // billing's bind

        // Checking save unchecks notify, writes key_save true and key_notify false, and starts
        // AutoService without stopping it.
        save.performClick();
        assertFalse(notify.isChecked());
        assertMode(false, true);
        assertStarted();
        assertNull(shadowOf(app).getNextStoppedService());

        notify.performClick();
        assertFalse(save.isChecked());
        assertMode(true, false);
        assertStarted();
        assertNull(shadowOf(app).getNextStoppedService());

        // Unchecking notify while save is already off leaves both off, and only then is
        // AutoService stopped.
        notify.performClick();
        assertFalse(ss.getBoolean("key_notify", true));
        assertEquals(AutoService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        save.performClick();
        assertStarted();
        save.performClick();
        assertMode(false, false);
        assertEquals(AutoService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    private void assertMode(boolean notify, boolean save) {
        // Each default is the opposite of the expected value, so a missing key fails rather than
        // passing by default.
        assertEquals(notify, ss.getBoolean("key_notify", !notify));
        assertEquals(save, ss.getBoolean("key_save", !save));
    }

    private void assertStarted() {
        // The first queued start must be AutoService. Any extra starts are drained so later checks
        // begin empty.
        Intent i = shadowOf(app).getNextStartedService();
        assertEquals(AutoService.class.getName(), i.getComponent().getClassName());
        while (shadowOf(app).getNextStartedService() != null) ;
    }

    @Test
    public void premiumRowToastsWithoutBillingAndIsHiddenForPremium() {
        View row = start().findViewById(R.id.premium);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        // Billing never connects under Robolectric, so tapping the row only shows the failure
        // toast.
        assertEquals("Service initialization failed.. Please try again!", ShadowToast.getTextOfLatestToast());

        prefs.edit().putBoolean("is_premium", true).commit();
        // A new activity is built because the premium flag is read on creation.
        assertEquals(View.GONE, start().findViewById(R.id.premium).getVisibility());
    }
}
