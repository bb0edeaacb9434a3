// Stand-in for the Google Mobile Ads SDK (not served): the native ad loader.
package f.g.b.a.a;

import android.content.Context;

import f.g.b.a.e.a.g8;

public final class d {
    public final Context a_3;
    public final g8 b;

    public d(Context context, g8 loader) {
        this.a_3 = context;
        this.b = loader;
    }
}
