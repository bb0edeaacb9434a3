// Stand-in for the Google Mobile Ads SDK (not served): the call that makes an app-open ad manager.
package f.g.b.a.e.a;

import android.content.Context;

public final class r7 {
    public r7(n7 factory, Context context, d7 adSize, String adUnitId, t2 adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new k8();
    }
}
