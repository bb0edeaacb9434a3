// Stand-in for the Google Mobile Ads SDK (not served): the SDK's one-time context setup.
package f.g.b.a.e.a;

import android.content.Context;

public final class p2 {
    public static p2 b;

    public void a(Context context, String appId) {
    }
}
