// Stand-in for the Google Mobile Ads SDK (not served): a native ad and its loaded listener.
package f.g.b.a.a.u;

public abstract class k_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(k_2 ad);
    }
}
