/*
 * Handles an AdMob native ad failure by falling back to Facebook. It holds everything a Facebook
 * load needs, so onAdFailedToLoad can pass the same container, layout, unit and callbacks on to
 * loadNativeAdFB. With NativeAdLoadListener, which falls back the other way, it forms a chain of
 * ad networks that ends in onFailed.
 */
package app.ads.util;

import android.content.Context;
import android.widget.FrameLayout;

import com.dev.bytes.adsmanager.ADUnitType;
import com.facebook.ads.NativeAd;

import f.g.b.a.a.AdListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * AdMob native ad listener: when AdMob fails, the unit's Facebook ad is tried, or onFailed runs when
 * the unit has none.
 */
public final class AdListenerImpl extends AdListener {
    public final Context context;
    public final ADUnitType unitType;
    public final FrameLayout adContainer;
    public final int layoutId;
    public final Function1<? super NativeAd, Unit> onNativeAdLoaded;
    public final Function0<Unit> onFailed;

    public AdListenerImpl(Context context, ADUnitType unitType, FrameLayout adContainer, int layoutId, Function1<? super NativeAd, Unit> onNativeAdLoaded, Function0<Unit> onFailed) {
        this.context = context;
        this.unitType = unitType;
        this.adContainer = adContainer;
        this.layoutId = layoutId;
        this.onNativeAdLoaded = onNativeAdLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A unit with no Facebook ID ends the chain here; errorCode plays no part in the choice.
        if (unitType.getAdUnitIDFB() != null) {
            NativeAdUtilsKt.loadNativeAdFB(context, adContainer, layoutId, unitType, onNativeAdLoaded, null, onFailed);
        } else if (onFailed != null) {
            onFailed.invoke();
        }
    }
}
