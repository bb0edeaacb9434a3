// Stand-in for Facebook Audience Network (not served): the ad-choices view of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public final NativeAd nativeAd;

    /**
     * The layout is ignored and no ad-choices icon is added, unlike the Audience Network view.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
