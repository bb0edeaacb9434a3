/*
 * Handles a loaded AdMob native ad: its view is inflated at once, then filling it and adding it to
 * the container is posted as a NativeAdInserter task. Because of the post, onUnifiedAdLoaded runs
 * before the ad view is in the container.
 */
package app.ads.util;

import android.content.Context;
import android.widget.FrameLayout;

import f.g.b.a.a.u.k_2;
import f.g.b.a.a.u.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.NativeAdInserter;

/**
 * Receives a loaded AdMob native ad: inflates its view and posts it into the container, where
 * NativeAdInserter fills and shows it.
 */
public final class UnifiedAdLoadedListener implements k_2.OnUnifiedNativeAdLoadedListener {
    public final Context context;
    public final int layoutId;
    public final FrameLayout adContainer;
    public final Function1<? super k_2, Unit> onUnifiedAdLoaded;

    public UnifiedAdLoadedListener(Context context, int layoutId, FrameLayout adContainer, Function1<? super k_2, Unit> onUnifiedAdLoaded) {
        this.context = context;
        this.layoutId = layoutId;
        this.adContainer = adContainer;
        this.onUnifiedAdLoaded = onUnifiedAdLoaded;
    }

    @Override
    public void onUnifiedNativeAdLoaded(k_2 ad) {
        // Inflation happens on the thread that delivers the ad; only the binding waits for the
        // container's message queue.
        l adView = NativeAdUtilsKt.inflateUnifiedAd(context, layoutId);
        // The view is filled and added when the container runs the posted task.
        adContainer.post(new NativeAdInserter(2, adView, this, ad));
        // The caller's callback receives the ad object itself, not the view built for it.
        if (onUnifiedAdLoaded != null) {
            onUnifiedAdLoaded.invoke(ad);
        }
    }
}
