// Stand-in for Facebook Audience Network (not served): a native ad; a load sends nothing and delivers no ad by itself.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    private final Context context;
    private final String placementId;
    private final String advertiserName;
    private final String adBodyText;
    private final String adCallToAction;
    private LoadAdConfig loadAdConfig;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
        this(context, placementId, null, null, null);
    }

    /** An ad with its content, as a loaded one would carry it. */
    public NativeAd(Context context, String placementId, String advertiserName, String adBodyText, String adCallToAction) {
        this.context = context;
        this.placementId = placementId;
        this.advertiserName = advertiserName;
        this.adBodyText = adBodyText;
        this.adCallToAction = adCallToAction;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /** Keeps the config; no request is sent. */
    public void loadAd(LoadAdConfig config) {
        this.loadAdConfig = config;
    }

    public void unregisterView() {
        registeredView = null;
    }

    /**
     * Only the root view is kept; the media, icon and clickable views are ignored, unlike Audience
     * Network, which fills the media views and tracks clicks on them.
     */
    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
        registeredView = view;
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null;
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public static final class LoadAdConfig {
        public final NativeAdListener listener;

        LoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }

    public static final class LoadConfigBuilder {
        private NativeAdListener listener;

        public LoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return new LoadAdConfig(listener);
        }
    }
}
