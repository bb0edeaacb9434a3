/*
 * Splash screen that waits for storage write permission and then hands off to SplashNavigator
 * after a one-second delay. checkStoragePermission both checks and, when needed, requests the
 * permission with request code 1. onRequestPermissionsResult then either navigates or shows a
 * dialog offering to retry or exit. A BillingProcessor is also created here, and its callbacks
 * write "is_premium" into PreferenceStore.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import app.ads.util.PreferenceStore;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.PermissionDialogListener;
import app.ui.listeners.SplashExitListener;
import app.ui.listeners.SplashNavigator;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public class SplashScreen extends BaseActivity implements BillingProcessor.IBillingHandler {

    public static final int DEFAULT_CODE = 0;
    public final static int REQ_CODE = 111;
    public BillingProcessor billingClient;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);


        // When permission is missing, checkStoragePermission has already fired the system request,
        // so only a toast is shown and navigation waits for onRequestPermissionsResult.
        if (!checkStoragePermission()) {
            Toast.makeText(this, "Please allow Permission to continue..", Toast.LENGTH_SHORT).show();
        } else if (checkStoragePermission()) {
            new Handler().postDelayed(new SplashNavigator(this), 1000);
        }

        // The billing client is created whether or not permission was granted, so purchase history
        // can restore while the permission dialog is still open.
        billingClient = new BillingProcessor(this, "YOUR_BASE64_LICENSE_KEY",this);
        billingClient.initialize();

    }

    public void onResume() {
        super.onResume();

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 matches the request code used in checkStoragePermission; other request codes are
        // ignored.
        if (requestCode == 1) {
            // An empty results array (cancelled request) is treated as denied and gets the
            // explanation dialog.
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.customDialogNative);
                builder.setTitle("Allow Permission");
                builder.setMessage("To see all images and videos, allow storage to Status Saver App.");
                builder.setPositiveButton("Continue", new PermissionDialogListener(this));
                builder.setNegativeButton("Cancel", new SplashExitListener(this));
                builder.create().show();
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                new Handler().postDelayed(new SplashNavigator(this), 1000);
                return;
            }

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE && resultCode == RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);

        }
        // handleActivityResult returns false for results that do not belong to a billing flow, and
        // those are passed on to the superclass.
        if (!billingClient.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns whether write permission is held. Calling it has a side effect: on API 23 and later,
     * a missing permission triggers a system request whose answer arrives in
     * onRequestPermissionsResult with code 1.
     */
    public boolean checkStoragePermission() {
        // Before API 23, permissions are granted at install time, so the method returns true
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                Log.v("PPP", "Permission is granted");
                return true;
            }
            Log.v("PPP", "Permission is revoked");
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return false;

        }
        Log.v("PPP", "Permission is granted");
        return true;
    }

    @Override
    public void onBillingInitialized() {

    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Each owned product overwrites "is_premium", so only the last listed product decides the
        // stored value. With no owned products, nothing is written.
        for (String s : billingClient.listOwnedProducts()) {
            PreferenceStore.create(this).putBoolean("is_premium", s.equals(getString(R.string.in_app_key)));
        }
    }

    @Override
    public void onProductPurchased(String s, TransactionDetails details) {
        PreferenceStore.create(this).putBoolean("is_premium",true);
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {

    }
}
