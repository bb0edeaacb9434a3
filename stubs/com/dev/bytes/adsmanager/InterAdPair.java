// Stand-in for the ads-manager library (not served): a loaded interstitial; showing it shows nothing and it closes at once.
package com.dev.bytes.adsmanager;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public class InterAdPair {
    /** The onClosed of the request this ad answered (set when it is delivered). */
    public Function0<?> onClosed;
    private boolean shown;

    /** True until the ad is shown. */
    public boolean isLoaded() {
        return !shown;
    }

    public void showAd(Activity activity) {
        showAd(activity, true);
    }

    /** Marks the ad shown, then runs onClosed. Nothing is reloaded: a stand-in loads nothing by itself. */
    public void showAd(Activity activity, boolean reload) {
        shown = true;
        if (onClosed != null) {
            onClosed.invoke();
        }
    }
}
