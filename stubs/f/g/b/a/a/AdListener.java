// Stand-in for the Google Mobile Ads SDK (not served): the ad listener that a native ad loader reports to.
package f.g.b.a.a;

public abstract class AdListener {
    /** Called when a load fails; the stand-in never fails by itself. */
    public void onAdFailedToLoad(int errorCode) {
    }
}
