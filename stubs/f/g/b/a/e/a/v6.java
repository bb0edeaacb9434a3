// Stand-in for the Google Mobile Ads SDK (not served): the wrapper that hands an ad listener to the loader.
package f.g.b.a.e.a;

import f.g.b.a.a.AdListener;

public final class v6 {
    public final AdListener a;

    public v6(AdListener listener) {
        this.a = listener;
    }
}
