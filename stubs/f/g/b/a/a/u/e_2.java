// Stand-in for the Google Mobile Ads SDK (not served): native ad options.
package f.g.b.a.a.u;

import f.g.b.a.a.r;

public final class e_2 {
    /** Return image urls instead of images. */
    public final boolean a = false;
    /** Image orientation. */
    public final int b = 0;
    /** Media aspect ratio. */
    public final int c;
    /** Request multiple images. */
    public final boolean d = false;
    /** Ad-choices placement. */
    public final int e;
    /** Video options, none set. */
    public final r f = null;
    /** Custom mute-this-ad requested. */
    public final boolean g = false;

    e_2(d builder) {
        this.c = builder.c;
        this.e = builder.f;
    }
}
