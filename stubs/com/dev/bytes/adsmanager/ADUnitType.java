// Stand-in for the ads-manager library (not served): one ad unit, its ids (the app's string resources) and options.
package com.dev.bytes.adsmanager;

public final class ADUnitType {
    private final int adUnitIDAM;
    private final Integer adUnitIDFB;
    private final int mediaAspectRatio;
    private final int adChoicesPlacement;
    private final AdPriority priority;

    public ADUnitType(int adUnitIDAM, Integer adUnitIDFB, int mediaAspectRatio, int adChoicesPlacement, AdPriority priority) {
        this.adUnitIDAM = adUnitIDAM;
        this.adUnitIDFB = adUnitIDFB;
        this.mediaAspectRatio = mediaAspectRatio;
        this.adChoicesPlacement = adChoicesPlacement;
        this.priority = priority;
    }

    /** String resource id of the AdMob unit id. */
    public int getAdUnitIDAM() {
        return adUnitIDAM;
    }

    /** String resource id of the Facebook placement id, or null when the unit has none. */
    public Integer getAdUnitIDFB() {
        return adUnitIDFB;
    }

    public int getMediaAspectRatio() {
        return mediaAspectRatio;
    }

    public int getAdChoicesPlacement() {
        return adChoicesPlacement;
    }

    public AdPriority getPriority() {
        return priority;
    }
}
