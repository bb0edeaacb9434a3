// Stand-in for the Google Mobile Ads SDK (not served): the app-open ad load callback.
package f.g.b.a.a.s;

import f.g.b.a.e.a.n6;

public abstract class a {
    /** Called with the ad a load delivers; the stand-in delivers none by itself. */
    public void onAppOpenAdLoaded(n6 ad) {
    }
}
