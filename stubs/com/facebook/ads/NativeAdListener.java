// Stand-in for Facebook Audience Network (not served): the native ad's load listener.
package com.facebook.ads;

/**
 * This stub lacks the click, impression and media-downloaded callbacks that Audience Network's
 * listener has.
 */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);
}
