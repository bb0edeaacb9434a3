// Stand-in for the Google Mobile Ads SDK (not served): the wrapper that hands an app-open load callback to the manager.
package f.g.b.a.e.a;

import f.g.b.a.a.s.a;

public final class l6 {
    public final a a;
    public final String b;

    public l6(a callback, String adUnitId) {
        this.a = callback;
        this.b = adUnitId;
    }
}
