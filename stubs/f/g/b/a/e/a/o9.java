// Stand-in for the Google Mobile Ads SDK (not served): the callback the SDK's start reports to.
package f.g.b.a.e.a;

import android.content.Context;

public final class o9 {
    public final q9 a;
    public final Context b;

    public o9(q9 manager, Context context) {
        this.a = manager;
        this.b = context;
    }
}
