/*
 * Tests SplashScreen's permission flow. With write permission granted, it opens MainActivity about
 * a second later and finishes. When the permission is denied, it requests it with code 1, and each
 * refusal shows an "Allow Permission" dialog. If a rationale is allowed, the positive button asks
 * again; otherwise it opens the app's settings page. The negative button finishes the splash.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import statussaver.statusdownloader.statusapp.videodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    static final String W = "android.permission.WRITE_EXTERNAL_STORAGE";
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void withPermissionGoesToMainAfterOneSecond() {
        shadowOf(app).grantPermissions(W);
        SplashScreen s = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Nothing has started after 900 ms but something has after 1100 ms, so the delay lies
        // between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
        // billing answers nothing here: no purchase, no premium
        assertFalse(app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getBoolean("is_premium", false));
    }

    @Test
    public void refusalShowsDialogWhoseButtonsAskSettingsOrClose() {
        shadowOf(app).denyPermissions(W);
        SplashScreen s = Robolectric.buildActivity(SplashScreen.class).setup().get();
        ShadowActivity sa = shadowOf(s);
        // The request is made during setup itself, because the permission is denied.
        assertEquals(1, sa.getLastRequestedPermission().requestCode);
        assertEquals(W, sa.getLastRequestedPermission().requestedPermissions[0]);

        // When a rationale may be shown, the positive button issues a new request, so the recorded
        // request object changes.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(W, true);
        AlertDialog d = refuse(s);
        Object asked = sa.getLastRequestedPermission();
        click(d, DialogInterface.BUTTON_POSITIVE);
        assertNotSame(asked, sa.getLastRequestedPermission());
        assertEquals(1, sa.getLastRequestedPermission().requestCode);

        // Without a rationale, asking again is pointless, so the positive button opens this app's
        // details settings and the splash stays open.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(W, false);
        click(refuse(s), DialogInterface.BUTTON_POSITIVE);
        Intent i = sa.getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", i.getAction());
        assertEquals("package:" + s.getPackageName(), i.getDataString());
        assertFalse(s.isFinishing());

        click(refuse(s), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(s.isFinishing());
    }

    private static void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Runs any work the click posted to the main looper before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog refuse(SplashScreen s) {
        // -1 is PackageManager.PERMISSION_DENIED, reported for the single requested permission.
        s.onRequestPermissionsResult(1, new String[]{W}, new int[]{-1});
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Allow Permission", ((TextView) d.findViewById(R.id.alertTitle)).getText().toString());
        return d;
    }
}
