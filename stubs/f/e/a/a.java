// Stand-in for the Google Mobile Ads SDK (not served): its argument check and its log helpers.
package f.e.a;

import android.util.Log;

public final class a {
    private static final String TAG = "Ads";

    /** Throws NullPointerException with the message when the object is null. */
    public static void j(Object obj, String msg) {
        if (obj == null) {
            throw new NullPointerException(msg);
        }
    }

    public static void q0(String msg, Throwable e) {
        Log.w(TAG, msg, e);
    }

    public static void t0(String msg) {
        Log.w(TAG, msg);
    }
}
