// Stand-in for the ads-manager library (not served): the app's ad units (ids in res/values/ad_units.xml).
package com.dev.bytes.adsmanager;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public final class ADUnitPlacements {
    /** Native ad at the top of each status list: AdMob first, Facebook when AdMob fails. */
    public static final ADUnitType MM_TOP_NATIVE_AM = new ADUnitType(R.string.mm_top_native_am, R.string.mm_top_native_fb, 1, 1, AdPriority.AM_FB);
    /** Interstitial, AdMob only. */
    public static final ADUnitType MM_INTER_AD = new ADUnitType(R.string.mm_inter_ad, null, 1, 1, AdPriority.AM);
}
