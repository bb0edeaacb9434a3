// Stand-in for the Google Mobile Ads SDK (not served): the settings manager that starts the SDK once.
package f.g.b.a.e.a;

import android.content.Context;

import java.util.ArrayList;

import f.g.b.a.a.w.c;

public final class q9 {
    private static q9 instance;

    /** Lock of the start. */
    public final Object b = new Object();
    /** A start has begun. */
    public boolean d;
    /** A start has completed. */
    public boolean e;
    /** Listeners waiting for the start. */
    public final ArrayList<c> a_3 = new ArrayList<>();
    /** The SDK's manager, made by d(Context). */
    public t8 c;
    /** Request configuration. */
    public final Object g = new Object();
    /** Start status given to the listeners. */
    public r9 h;

    public static q9 e() {
        if (instance == null) {
            instance = new q9();
        }
        return instance;
    }

    /** The start status. */
    public r9 a() {
        return h;
    }

    /** SDK version. */
    public String b() {
        // A fixed string in this stub, unlike the real SDK, which reports its own version.
        return "0.0.0";
    }

    public void d(Context context) {
        if (c == null) {
            c = new t8();
        }
    }
}
