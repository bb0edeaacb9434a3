// Stand-in for the ads-manager library (not served): a loaded native ad from either network.
package com.dev.bytes.adsmanager;

import com.facebook.ads.NativeAd;

import f.g.b.a.a.u.k_2;

public final class NativeAdPair {
    private final k_2 nativeAM;
    private final NativeAd nativeFB;

    public NativeAdPair(k_2 nativeAM, NativeAd nativeFB) {
        this.nativeAM = nativeAM;
        this.nativeFB = nativeFB;
    }

    public k_2 getNativeAM() {
        return nativeAM;
    }

    public NativeAd getNativeFB() {
        return nativeFB;
    }
}
