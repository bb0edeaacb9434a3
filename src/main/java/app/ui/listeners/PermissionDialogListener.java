/*
 * Handles the storage-permission dialog button on the splash screen. It asks for write-storage
 * permission again when the system still allows a rationale; otherwise it sends the user to the
 * app's details page in system settings.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import statussaver.statusdownloader.statusapp.videodownloader.activities.SplashScreen;

public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final SplashScreen splash;

    public PermissionDialogListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Below API 23 there are no runtime permissions, so the settings page is opened instead.
        // shouldShowRequestPermissionRationale returns false after a permanent denial.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && splash.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Request code 1 is the code the splash screen's permission result will receive.
            ActivityCompat.requestPermissions(splash, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        } else {
            // Permission permanently denied: open the app's system settings page
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.parse(new StringBuilder("package:").append(splash.getPackageName()).toString()));
            intent.addCategory("android.intent.category.DEFAULT");
            splash.startActivity(intent);
        }
    }
}
