// Stand-in for the Google Mobile Ads SDK (not served): the wrapper that hands a native ad's loaded listener to the loader.
package f.g.b.a.e.a;

import f.g.b.a.a.u.k_2;

public final class b2 {
    public final k_2.OnUnifiedNativeAdLoadedListener a;

    public b2(k_2.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
