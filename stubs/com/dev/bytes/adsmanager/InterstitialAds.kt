// Stand-in for the ads-manager library (not served): the interstitial load, which keeps its latest request for a delivered ad.
package com.dev.bytes.adsmanager

import android.app.Activity

/** One interstitial load request and its callbacks. */
class InterstitialRequest(
    val activity: Activity,
    val placement: ADUnitType,
    val reload: Boolean,
    val onLoaded: Function1<InterAdPair, @JvmWildcard Any?>?,
    val onFailed: Function0<@JvmWildcard Any?>?,
    val onClosed: Function0<@JvmWildcard Any?>?
)

/** The latest request; a load sends nothing anywhere. */
var lastInterstitialRequest: InterstitialRequest? = null

fun loadInterstitialAd(
    activity: Activity,
    placement: ADUnitType,
    reload: Boolean,
    onLoaded: Function1<InterAdPair, @JvmWildcard Any?>?,
    onFailed: Function0<@JvmWildcard Any?>?,
    onClosed: Function0<@JvmWildcard Any?>?
) {
    lastInterstitialRequest = InterstitialRequest(activity, placement, reload, onLoaded, onFailed, onClosed)
}

/** Hands an ad to the latest request: the ad keeps the request's onClosed and goes to its onLoaded. */
fun deliverInterstitial(pair: InterAdPair) {
    val request = lastInterstitialRequest ?: return
    pair.onClosed = request.onClosed
    request.onLoaded?.invoke(pair)
}
