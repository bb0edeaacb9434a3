// Stand-in for the ads-manager library (not served): which network a unit asks first.
package com.dev.bytes.adsmanager;

/** Ordinals 0 and 2 ask AdMob first, 1 and 3 Facebook first. */
public enum AdPriority {
    AM,
    FB,
    AM_FB,
    FB_AM
}
