// Stand-in for the Google Mobile Ads SDK (not served): the native ad options builder.
package f.g.b.a.a.u;

public final class d {
    /** Media aspect ratio. */
    public int c;
    /** Ad-choices placement. */
    public int f;

    public e_2 a() {
        return new e_2(this);
    }
}
