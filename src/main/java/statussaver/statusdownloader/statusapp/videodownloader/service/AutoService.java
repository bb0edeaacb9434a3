/*
 * Background service that watches the status folders of four messaging app variants through
 * StatusObserver file observers, each with this service as its listener. showNotification maps a
 * source number from 0 to 3 to a title and a fixed notification id. Watching starts in
 * onStartCommand and stops in onDestroy. onCreate must run first: it builds the observers, creates
 * the notification channels on Android 8 and later, enters the foreground, and sets
 * notificationManager.
 */
package statussaver.statusdownloader.statusapp.videodownloader.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.FileObserver;
import android.os.IBinder;

import app.status.observer.StatusEventListener;
import app.status.observer.StatusObserver;

import java.io.File;
import java.util.Calendar;

import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;

public final class AutoService extends Service implements StatusEventListener {

    /**
     * Set at the end of onCreate and read by showNotification, which skips posting while it is
     * null.
     */
    public NotificationManager notificationManager;
    /**
     * Each observer is given its folder path and this service as listener, so file events come
     * back to this class.
     */
    public StatusObserver whatsAppObserver;
    public StatusObserver.WhatsAppBusinessObserver businessObserver;
    public StatusObserver.GbWhatsAppObserver gbObserver;
    public StatusObserver.CloneWhatsAppObserver parallelObserver;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;

    }

    public AutoService() {
        super();
        final Calendar calendar = Calendar.getInstance();
        calendar.getTimeInMillis();
    }

    /**
     * Posts a "new status" notification for one source: 0 uses the app name, 1 WhatsApp Business,
     * 2 GB and 3 Parallel. Any other value posts nothing.
     */
    public void showNotification(int source) {
        if (source == 0) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
            // On API 26 and later the builder must name a channel, and "Second Notification" is
            // the channel created in onCreate.
            Notification notification = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(this, "Second Notification").setContentTitle(getString(R.string.app_name)).setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Tap to see new Status.").setAutoCancel(true).build() :
                    new Notification.Builder(this).setContentTitle("Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Tap to see new Status.").setAutoCancel(true).build();

            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                // Each source has its own id (110 to 113), so alerts from different sources stack,
                // while a repeat from the same source replaces its earlier one.
                manager.notify(110, notification);
            }
        } else if (source == 1) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(this, "Second Notification").setContentTitle("WhatsApp Business Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            } else {
                notification = new Notification.Builder(this).setContentTitle("WhatsApp Business Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            }
            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.notify(111, notification);
            }
        } else if (source == 2) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(this, "Second Notification").setContentTitle("WhatsApp GB Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            } else {
                notification = new Notification.Builder(this).setContentTitle("WhatsApp GB Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            }
            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.notify(112, notification);
            }
        } else if (source == 3) {
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

            Notification notification;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(this, "Second Notification").setContentTitle("Parallel WhatsApp Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            } else {
                notification = new Notification.Builder(this).setContentTitle("Parallel WhatsApp Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            }
            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.notify(113, notification);
            }
        }
    }


    public void onCreate() {
        super.onCreate();
        String separator = File.separator;
        // The path is built with the platform separator and handed to StatusObserver together with
        // this context.
        this.whatsAppObserver = new StatusObserver(this, "WhatsApp" + separator + "Media" + separator + ".Statuses");
        this.whatsAppObserver.listener = this;


        this.businessObserver = new StatusObserver.WhatsAppBusinessObserver(this, "WhatsApp Business" + separator + "Media" + separator + ".Statuses");
        this.businessObserver.listener = this;


        this.gbObserver = new StatusObserver.GbWhatsAppObserver(this, "GBWhatsApp" + separator + "Media" + separator + ".Statuses");
        this.gbObserver.listener = this;


        // This variant's folder sits under a different root prefix from the other three, built the
        // same way.
        this.parallelObserver = new StatusObserver.CloneWhatsAppObserver(this, "parallel_intl/0/WhatsApp" + separator + "Media" + separator + ".Statuses");

        this.parallelObserver.listener = this;


        // Tapping the foreground notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

        int sdkInt = Build.VERSION.SDK_INT;
        // The service only runs in the foreground from API 26 on
        if (sdkInt >= Build.VERSION_CODES.O) {
            // Android 8 and later drop a notification whose channel was never created.
            NotificationManager channels = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // Low importance keeps the always-on watching notification quiet.
            channels.createNotificationChannel(new NotificationChannel("Notification", "Status Saver", NotificationManager.IMPORTANCE_LOW));
            // Default importance lets new-status alerts from showNotification make their usual
            // sound, unlike the watching channel.
            channels.createNotificationChannel(new NotificationChannel("Second Notification", "New statuses", NotificationManager.IMPORTANCE_DEFAULT));
            Notification notification;
            if (sdkInt >= Build.VERSION_CODES.O) {
                notification = new Notification.Builder(this, "Notification").setContentTitle("Status Saver").setContentText("Watching for New Statuses").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).build();
            } else {
                notification = new Notification.Builder(this).setContentTitle("Status Saver").setContentText("Watching for New Statuses").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntent).setTicker("Watching for new Statuses").build();
            }

            // Id 1337 differs from the alert ids 110 to 113, so no status alert can replace the
            // ongoing notification. Below API 26 this block is skipped and the service is never
            // promoted to the foreground.
            this.startForeground(1337, notification);
        }
        // Assigned only after channel setup, so any showNotification call before this point posts
        // nothing.
        this.notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);


    }

    /**
     * Stops all four observers; each is null-checked in case onCreate did not finish creating it.
     */
    public void onDestroy() {
        super.onDestroy();

        FileObserver observer = this.whatsAppObserver;
        if (observer != null) {
            observer.stopWatching();
        }

        observer = this.businessObserver;
        if (observer != null) {
            observer.stopWatching();
        }

        observer = this.gbObserver;
        if (observer != null) {
            observer.stopWatching();
        }

        observer = this.parallelObserver;
        if (observer != null) {
            observer.stopWatching();
        }

    }

    /**
     * Watching starts here rather than in onCreate, so observers are active only once the service
     * has actually been started, and each new start command calls startWatching again.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        FileObserver observer = this.whatsAppObserver;
        if (observer != null) {
            observer.startWatching();
        }

        observer = this.businessObserver;
        if (observer != null) {
            observer.startWatching();
        }

        observer = this.gbObserver;
        if (observer != null) {
            observer.startWatching();
        }

        observer = this.parallelObserver;
        if (observer != null) {
            observer.startWatching();
        }

        // The base Service result decides how the system restarts this service after it is killed.
        return super.onStartCommand(intent, flags, startId);
    }
}
