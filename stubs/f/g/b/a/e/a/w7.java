// Stand-in for the Google Mobile Ads SDK (not served): the call that makes a native ad loader builder.
package f.g.b.a.e.a;

import android.content.Context;

public final class w7 {
    public w7(n7 factory, Context context, String adUnitId, t2 adapterCreator) {
    }

    public Object b(Context context, boolean remote) {
        return new g8();
    }
}
