// Stand-in for the Google Mobile Ads SDK (not served): the start status given to the start listeners.
package f.g.b.a.e.a;

public final class r9 {
    public final q9 a;

    public r9(q9 manager) {
        this.a = manager;
    }
}
