/*
 * Robolectric tests start AutoService against four status folders on emulated external storage.
 * They feed its FileObservers MOVED_TO events by hand, as the system would when a status file
 * lands. start() creates every .Statuses folder first, then runs create and one start command, and
 * picks the observers in DIRS order so obs[i] watches folder i. By default each new file posts a
 * notification whose id is 110 plus the folder index. With key_save the file is copied to
 * StatusSaver instead, and with both keys false nothing happens.
 */
package statussaver.statusdownloader.statusapp.videodownloader.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.FileObserver;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class AutoServiceTest {
    /**
     * The order must match the observer array in start(): index i ties a folder to its observer
     * and to notification id 110+i.
     */
    static final String[] DIRS = {"WhatsApp", "WhatsApp Business", "GBWhatsApp", "parallel_intl/0/WhatsApp"};
    final File ext = Environment.getExternalStorageDirectory();
    AutoService s;
    FileObserver[] obs;

    void start() {
        for (String d : DIRS) {
            // The folders are made before the service starts, so every observer has its directory
            // when it is created.
            new File(ext, d + "/Media/.Statuses").mkdirs();
        }
        // startCommand(0, 1) passes no flags and start id 1.
        s = Robolectric.buildService(AutoService.class).create().startCommand(0, 1).get();
        obs = new FileObserver[]{s.whatsAppObserver, s.businessObserver, s.gbObserver, s.parallelObserver};
    }

    // A status lands in folder i and the observer is told as Android tells it.
    void move(int i, String name) throws Exception {
        File f = new File(ext, DIRS[i] + "/Media/.Statuses/" + name);
        Files.write(f.toPath(), name.getBytes());
        obs[i].onEvent(FileObserver.MOVED_TO, name);
    }

    File saved(String name) {
        return new File(ext, "StatusSaver/" + name);
    }

    ShadowNotificationManager nm() {
        return shadowOf((NotificationManager) s.getSystemService("notification"));
    }

    SharedPreferences prefs() {
        return s.getSharedPreferences("statusSaver", 0);
    }

    @Test
    public void watchesInForegroundAndNotifiesOfNewStatus() throws Exception {
        start();
        assertNotNull(shadowOf(s).getLastForegroundNotification());
        assertFalse(shadowOf(s).isForegroundStopped());
        assertNotNull(((NotificationManager) s.getSystemService("notification")).getNotificationChannel("Second Notification"));
        for (int i = 0; i < 4; i++) {
            move(i, "n" + i + ".jpg");
            // The notification id is 110 plus the folder index, for example 113 for parallel_intl.
            assertNotNull(DIRS[i], nm().getNotification(110 + i));
            // Notifying alone copies nothing.
            assertFalse(saved("n" + i + ".jpg").exists());
        }
    }

    @Test
    public void savesOrNotifiesAsSet() throws Exception {
        start();
        // Setting key_save in the statusSaver preferences switches from notifying to copying.
        prefs().edit().putBoolean("key_save", true).commit();
        for (int i = 0; i < 4; i++) {
            move(i, "s" + i + ".jpg");
            assertArrayEquals(DIRS[i], ("s" + i + ".jpg").getBytes(), Files.readAllBytes(saved("s" + i + ".jpg").toPath()));
            assertNull(nm().getNotification(110 + i));
        }
        // An event for a file that was never written copies nothing and does not throw.
        obs[0].onEvent(FileObserver.MOVED_TO, "gone.jpg");
        assertFalse(saved("gone.jpg").exists());

        // With both switches off the event is ignored: no copy and no notification.
        prefs().edit().putBoolean("key_save", false).putBoolean("key_notify", false).commit();
        move(0, "x.jpg");
        assertFalse(saved("x.jpg").exists());
        assertNull(nm().getNotification(110));
    }
}
