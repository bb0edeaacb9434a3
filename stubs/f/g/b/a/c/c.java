// Stand-in for the Google Mobile Ads SDK (not served): the wrapper that hands an object to the SDK.
package f.g.b.a.c;

public final class c {
    public final Object a;

    public c(Object wrapped) {
        this.a = wrapped;
    }
}
