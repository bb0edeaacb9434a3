package statussaver.statusdownloader.statusapp.videodownloader.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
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

    public NotificationManager notificationManager;
    public StatusObserver whatsAppObserver;
    public StatusObserver.WhatsAppBusinessObserver businessObserver;
    public StatusObserver.GbWhatsAppObserver gbObserver;
    public StatusObserver.CloneWhatsAppObserver parallelObserver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;

    }

    public AutoService() {
        super();
        final Calendar calendar = Calendar.getInstance();
        calendar.getTimeInMillis();
    }

    public void showNotification(int i) {
        if (i == 0) {
            PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);
            Notification n2 = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(this, "Second Notification").setContentTitle(getString(R.string.app_name)).setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(activity).setTicker("Tap to see new Status.").setAutoCancel(true).build() :
                    new Notification.Builder(this).setContentTitle("Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(activity).setTicker("Tap to see new Status.").setAutoCancel(true).build();

            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.notify(110, n2);
            }
        } else if (i == 1) {
            PendingIntent pendingIntenta = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

            Notification n2bj;
            if (Build.VERSION.SDK_INT >= 26) {
                n2bj = new Notification.Builder(this, "Second Notification").setContentTitle("WhatsApp Business Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntenta).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            } else {
                n2bj = new Notification.Builder(this).setContentTitle("WhatsApp Business Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntenta).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            }
            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.notify(111, n2bj);
            }
        } else if (i == 2) {
            PendingIntent pendingIntentgbp = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

            Notification n2bl;
            if (Build.VERSION.SDK_INT >= 26) {
                n2bl = new Notification.Builder(this, "Second Notification").setContentTitle("WhatsApp GB Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntentgbp).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            } else {
                n2bl = new Notification.Builder(this).setContentTitle("WhatsApp GB Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntentgbp).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            }
            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.notify(112, n2bl);
            }
        } else if (i == 3) {
            PendingIntent pendingIntenta = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

            Notification n2bl;
            if (Build.VERSION.SDK_INT >= 26) {
                n2bl = new Notification.Builder(this, "Second Notification").setContentTitle("Parallel WhatsApp Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntenta).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            } else {
                n2bl = new Notification.Builder(this).setContentTitle("Parallel WhatsApp Status Saver").setContentText("New status available, Please check!").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(pendingIntenta).setTicker("Tap to see new Status.").setAutoCancel(true).build();
            }
            NotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.notify(113, n2bl);
            }
        }
    }


    public void onCreate() {
        super.onCreate();
        String separator = File.separator;
        this.whatsAppObserver = new StatusObserver(this, "WhatsApp" + separator + "Media" + separator + ".Statuses");
        this.whatsAppObserver.listener = this;


        this.businessObserver = new StatusObserver.WhatsAppBusinessObserver(this, "WhatsApp Business" + separator + "Media" + separator + ".Statuses");
        this.businessObserver.listener = this;


        this.gbObserver = new StatusObserver.GbWhatsAppObserver(this, "GBWhatsApp" + separator + "Media" + separator + ".Statuses");
        this.gbObserver.listener = this;


        this.parallelObserver = new StatusObserver.CloneWhatsAppObserver(this, "parallel_intl/0/WhatsApp" + separator + "Media" + separator + ".Statuses");

        this.parallelObserver.listener = this;


        PendingIntent statusHandler = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0);

        int sdkInt = Build.VERSION.SDK_INT;
        // The service only runs in the foreground from API 26 on
        if (sdkInt >= 26) {
            // Android 8 and later drop a notification whose channel was never created.
            NotificationManager channels = (NotificationManager) this.getSystemService("notification");
            channels.createNotificationChannel(new NotificationChannel("Notification", "Status Saver", NotificationManager.IMPORTANCE_LOW));
            channels.createNotificationChannel(new NotificationChannel("Second Notification", "New statuses", NotificationManager.IMPORTANCE_DEFAULT));
            Notification notification;
            if (sdkInt >= 26) {
                notification = new Notification.Builder(this, "Notification").setContentTitle("Status Saver").setContentText("Watching for New Statuses").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(statusHandler).build();
            } else {
                notification = new Notification.Builder(this).setContentTitle("Status Saver").setContentText("Watching for New Statuses").setSmallIcon(R.drawable.ic_baseline_arrow_circle_down_24).setContentIntent(statusHandler).setTicker("Watching for new Statuses").build();
            }

            this.startForeground(1337, notification);
        }
        Object systemService = this.getSystemService("notification");
        this.notificationManager = (NotificationManager) systemService;


    }

    public void onDestroy() {
        super.onDestroy();

        FileObserver observer = (FileObserver) this.whatsAppObserver;
        if (observer != null) {
            observer.stopWatching();
        }

        observer = (FileObserver) this.businessObserver;
        if (observer != null) {
            observer.stopWatching();
        }

        observer = (FileObserver) this.gbObserver;
        if (observer != null) {
            observer.stopWatching();
        }

        observer = (FileObserver) this.parallelObserver;
        if (observer != null) {
            observer.stopWatching();
        }

    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        FileObserver observer = (FileObserver) this.whatsAppObserver;
        if (observer != null) {
            observer.startWatching();
        }

        observer = (FileObserver) this.businessObserver;
        if (observer != null) {
            observer.startWatching();
        }

        observer = (FileObserver) this.gbObserver;
        if (observer != null) {
            observer.startWatching();
        }

        observer = (FileObserver) this.parallelObserver;
        if (observer != null) {
            observer.startWatching();
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
