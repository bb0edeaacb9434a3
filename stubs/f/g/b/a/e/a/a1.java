// Stand-in for the Google Mobile Ads SDK (not served): a native ad's image (its icon).
package f.g.b.a.e.a;

import android.graphics.drawable.Drawable;

public final class a1 {
    public final Drawable b;

    public a1(Drawable drawable) {
        this.b = drawable;
    }
}
