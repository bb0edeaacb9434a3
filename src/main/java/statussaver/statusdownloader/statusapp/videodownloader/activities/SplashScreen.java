package statussaver.statusdownloader.statusapp.videodownloader.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import e.b.c.i_2;

import f.b.a.a.a.e_2;
import f.b.a.a.a.l;
import app.ads.util.h_2;

import app.ui.listeners.BaseActivity;
import app.ui.listeners.PermissionDialogListener;
import app.ui.listeners.SplashExitListener;
import app.ui.listeners.SplashNavigator;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public class SplashScreen extends BaseActivity implements e_2.a {

    public static final int DEFAULT_CODE = 0;
    public final static int REQ_CODE = 111;
    public e_2 billingClient;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);


        if (!checkStoragePermission()) {
            Toast.makeText(this, "Please allow Permission to continue..", Toast.LENGTH_SHORT).show();
        } else if (checkStoragePermission()) {
            new Handler().postDelayed(new SplashNavigator(this), 1000);
        }

        billingClient = new e_2(this, "YOUR_BASE64_LICENSE_KEY",this);
        billingClient.e();

    }

    public void onResume() {
        super.onResume();

    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                e.b.c.l.a builder = new e.b.c.l.a(this, R.style.customDialogNative);
                i_2 params = builder.a;
                params.d = "Allow Permission";
                params.f = "To see all images and videos, allow storage to Status Saver App.";
                params.g = "Continue";
                params.h = new PermissionDialogListener(this);
                params.i = "Cancel";
                params.j = new SplashExitListener(this);
                builder.a().show();
            } else if (e.h.b.e_2.a(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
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
        if (!billingClient.h(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                Log.v("PPP", "Permission is granted");
                return true;
            }
            Log.v("PPP", "Permission is revoked");
            e.h.b.e_2.c(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            return false;

        }
        Log.v("PPP", "Permission is granted");
        return true;
    }

    @Override
    public void a() {

    }

    @Override
    public void c() {
        for (String s : billingClient.k()) {
            h_2.b(this).c("is_premium", s.equals(getString(R.string.in_app_key)));
        }
    }

    @Override
    public void f(String s, l details) {
        h_2.b(this).c("is_premium",true);
    }

    @Override
    public void j(int i, Throwable throwable) {

    }
}
