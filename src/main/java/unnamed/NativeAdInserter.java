/*
 * Populates a native ad view and shows it in a container when run, with one Runnable covering
 * three cases chosen by kind. The constructor stores untyped Objects that run casts according to
 * kind, so callers must pass matching types: for kinds 0 and 1 holder is a NativeAdPair and
 * container a FrameLayout; for kind 2 holder is a UnifiedAdLoadedListener supplying the container
 * and context, and container carries the ad itself. Each case clears the container, fills the
 * view, adds it and makes the container visible.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import app.ads.AdAnalytics;
import app.ads.util.NativeAdUtilsKt;
import app.ads.util.UnifiedAdLoadedListener;

import com.dev.bytes.adsmanager.NativeAdPair;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import f.g.b.a.a.u.k_2;
import f.g.b.a.a.u.l;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdInserter implements Runnable {
    // 0: AdMob ad from a pair, 1: Facebook ad from a pair, 2: a loaded AdMob ad
    public final int kind;
    /**
     * The ad view to populate and add; cast to l or NativeAdLayout depending on kind.
     */
    public final Object view;
    public final Object holder;
    public final Object container;

    public NativeAdInserter(int kind, Object view, Object holder, Object container) {
        this.kind = kind;
        this.view = view;
        this.holder = holder;
        this.container = container;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FrameLayout adContainer = (FrameLayout) this.container;
                // Clearing first detaches this view if an earlier run added it, so addView below
                // does not fail on a view that already has a parent.
                adContainer.removeAllViews();
                k_2 nativeAM = ((NativeAdPair) this.holder).getNativeAM();
                // Throws NullPointerException if the pair holds no ad of this type; the container
                // has already been emptied by then.
                Intrinsics.checkNotNull(nativeAM);
                NativeAdUtilsKt.populateNativeAdView(nativeAM, (l) this.view);
                adContainer.addView((l) this.view);
                adContainer.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                FrameLayout adContainer = (FrameLayout) this.container;
                adContainer.removeAllViews();
                NativeAd nativeFB = ((NativeAdPair) this.holder).getNativeFB();
                Intrinsics.checkNotNull(nativeFB);
                NativeAdUtilsKt.populateNativeAdLayoutFB(nativeFB, (NativeAdLayout) this.view);
                adContainer.addView((NativeAdLayout) this.view);
                adContainer.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                UnifiedAdLoadedListener listener = (UnifiedAdLoadedListener) this.holder;
                listener.adContainer.removeAllViews();
                k_2 unifiedNativeAd = (k_2) this.container;
                // Fails with a message naming "ad" if no ad was passed as container.
                Intrinsics.checkNotNullExpressionValue(unifiedNativeAd, "ad");
                NativeAdUtilsKt.populateNativeAdView(unifiedNativeAd, (l) this.view);
                listener.adContainer.addView((l) this.view);
                listener.adContainer.setVisibility(View.VISIBLE);
                // Only this case logs an impression event.
                AdAnalytics.logEvent(listener.context, "ad_impr_native_AM");
                return;
            }
            default:
                throw null;
        }
    }

}
