/*
 * Turns a permission result into one boolean callback. onGranted passes true; showDenied logs the
 * denied names, shows a short toast, then passes false. The handler keeps only the callback, so
 * the caller decides what each answer means.
 */
package app.common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionHandler {
    public final Function1<? super Boolean, Unit> callback;

    public PermissionHandler(Function1<? super Boolean, Unit> callback) {
        this.callback = callback;
    }

    public void showDenied(Context context, ArrayList<String> deniedPermissions) {
        StringBuilder sb = new StringBuilder();
        // For CAMERA and STORAGE the log line reads "Denied: CAMERA STORAGE"; an empty list logs
        // just "Denied:".
        sb.append("Denied:");
        Iterator<String> it = deniedPermissions.iterator();
        while (it.hasNext()) {
            sb.append(" ");
            sb.append(it.next());
        }
        Log.d("Permissions", sb.toString());
        Toast.makeText(context, "Permission Denied.", Toast.LENGTH_SHORT).show();
        this.callback.invoke(Boolean.FALSE);
    }

    public void onGranted() {
        this.callback.invoke(Boolean.TRUE);
    }
}
