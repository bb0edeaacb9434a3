/*
 * Handles the result of a Facebook native ad load. On success it builds the ad layout from
 * layoutId, binds the held nativeAd to it and swaps it into the container; on error it hands the
 * same container, layout and callbacks to loadUnifiedAd. The nativeAd field must be the same ad
 * whose load this listener watches, since onAdLoaded binds the field and ignores the ad argument.
 */
package app.ads.util;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import f.g.b.a.a.u.k_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Facebook native ad listener: a loaded ad is inflated, filled and shown in the container; when
 * Facebook fails, the unit's AdMob ad is tried, or onFailed runs when the unit has none.
 */
public final class NativeAdLoadListener implements NativeAdListener {
    public final Context context;
    public final NativeAd nativeAd;
    public final int layoutId;
    public final FrameLayout adContainer;
    public final Function1<? super NativeAd, Unit> onNativeAdLoaded;
    public final ADUnitType unitType;
    public final Function1<? super k_2, Unit> onUnifiedAdLoaded;
    public final Function0<Unit> onFailed;

    public NativeAdLoadListener(Context context, NativeAd nativeAd, int layoutId, FrameLayout adContainer, Function1<? super NativeAd, Unit> onNativeAdLoaded, ADUnitType unitType, Function1<? super k_2, Unit> onUnifiedAdLoaded, Function0<Unit> onFailed) {
        this.context = context;
        this.nativeAd = nativeAd;
        this.layoutId = layoutId;
        this.adContainer = adContainer;
        this.onNativeAdLoaded = onNativeAdLoaded;
        this.unitType = unitType;
        this.onUnifiedAdLoaded = onUnifiedAdLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        NativeAdLayout adView = NativeAdUtilsKt.inflateNativeAdFB(context, layoutId);
        NativeAdUtilsKt.populateNativeAdLayoutFB(nativeAd, adView);
        // Clearing first keeps a single ad in the container even when it already showed one or a
        // placeholder.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
        // The callback runs only after the ad is visible in the container.
        if (onNativeAdLoaded != null) {
            onNativeAdLoaded.invoke(nativeAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // An AdMob ID of 0 marks a unit without AdMob, so the chain ends with onFailed.
        if (unitType.getAdUnitIDAM() != 0) {
            NativeAdUtilsKt.loadUnifiedAd(context, adContainer, layoutId, unitType, onUnifiedAdLoaded, onNativeAdLoaded, onFailed);
        } else if (onFailed != null) {
            onFailed.invoke();
        }
    }
}
