// Stand-in for the Google Mobile Ads SDK (not served): the main-thread handler.
package f.g.b.a.e.a;

import android.os.Handler;
import android.os.Looper;

public final class u5 {
    public static final Handler a = new Handler(Looper.getMainLooper());
}
