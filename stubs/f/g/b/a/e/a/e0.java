// Stand-in for the Google Mobile Ads SDK (not served): the SDK's flags.
package f.g.b.a.e.a;

import android.content.Context;

public final class e0 {
    /** Whether the SDK's start functionality is available. */
    public static final u<Boolean> d = new u<>(true);

    /** Loads the flags for the context; the stand-in keeps its defaults. */
    public static void a(Context context) {
    }
}
