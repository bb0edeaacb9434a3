// Stand-in for the Google Mobile Ads SDK (not served): the status listener handed to the SDK's manager.
package f.g.b.a.e.a;

public final class p9 {
    public final q9 a;

    public p9(q9 manager, Object unused) {
        this.a = manager;
    }
}
