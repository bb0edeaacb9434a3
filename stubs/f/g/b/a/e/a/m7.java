// Stand-in for the Google Mobile Ads SDK (not served): the app-open ad orientation.
package f.g.b.a.e.a;

public final class m7 {
    public final int a;

    public m7(int orientation) {
        this.a = orientation;
    }
}
