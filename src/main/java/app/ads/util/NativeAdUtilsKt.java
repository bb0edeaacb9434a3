/*
 * Loads native ads from Facebook Audience Network and from a second ad network, inflates a layout
 * into a wrapper view for each, and binds the ad's text, icon and media views into it. Each load
 * method starts one request and passes the container, layout id and callbacks to listener objects,
 * so results arrive only through those listeners. Both populate methods expect a layout with the
 * R.id ad views and hide the other network's icon and media views, so one layout can serve either
 * network. The inflate methods return null when the layout id is -1 or the context is not an
 * Activity.
 */
package app.ads.util;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdsUtils;

import com.dev.bytes.adsmanager.ADUnitType;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import f.g.b.a.a.r;
import f.g.b.a.a.u.k_2;
import f.g.b.a.a.u.l;
import f.g.b.a.e.a.a1;
import f.g.b.a.e.a.a8;
import f.g.b.a.e.a.b2;
import f.g.b.a.e.a.b7;
import f.g.b.a.e.a.g8;
import f.g.b.a.e.a.i9;
import f.g.b.a.e.a.l9;
import f.g.b.a.e.a.n7;
import f.g.b.a.e.a.s;
import f.g.b.a.e.a.s0;
import f.g.b.a.e.a.t1;
import f.g.b.a.e.a.t2;
import f.g.b.a.e.a.v6;
import f.g.b.a.e.a.w7;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.text.CharsKt;

import statussaver.statusdownloader.statusapp.videodownloader.R;

public abstract class NativeAdUtilsKt {
    /**
     * Inflation uses the Activity's LayoutInflater, so an Application context with a valid id
     * gives null, as does -1. Otherwise the inflated view becomes the only child of a new
     * NativeAdLayout.
     */
    public static final NativeAdLayout inflateNativeAdFB(Context context, int layoutId) {
        View inflate = null;
        Intrinsics.checkNotNullParameter(context, "$this$inflateNativeAdFB");
        NativeAdLayout nativeAdLayout = null;
        if (layoutId != -1) {
            if (!(context instanceof Activity)) {
                // Nulling the context makes the cast below safe. The wrapper is built only when
                // inflation succeeded, which needs the Activity, so it never receives a null
                // context.
                context = null;
            }
            Activity activity = (Activity) context;
            LayoutInflater layoutInflater;
            if (!(activity == null || (layoutInflater = activity.getLayoutInflater()) == null)) {
                // With a null root, the layout's root params are only applied once it is added to
                // the wrapper.
                inflate = layoutInflater.inflate(layoutId, null);
            }
            if (inflate != null) {
                nativeAdLayout = new NativeAdLayout(context);
                nativeAdLayout.addView(inflate);
            }
        }
        return nativeAdLayout;
    }

    /**
     * Same steps and null cases as inflateNativeAdFB, but the inflated view is wrapped in a new l
     * instead.
     */
    public static final l inflateUnifiedAd(Context context, int layoutId) {
        View inflate = null;
        Intrinsics.checkNotNullParameter(context, "$this$inflateUnifiedAd");
        l unifiedAdView = null;
        if (layoutId != -1) {
            if (!(context instanceof Activity)) {
                context = null;
            }
            Activity activity = (Activity) context;
            LayoutInflater layoutInflater;
            if (!(activity == null || (layoutInflater = activity.getLayoutInflater()) == null)) {
                inflate = layoutInflater.inflate(layoutId, null);
            }
            if (inflate != null) {
                unifiedAdView = new l(context);
                unifiedAdView.addView(inflate);
            }
        }
        return unifiedAdView;
    }

    /**
     * Any RemoteException while setting options or listeners is only logged, and building goes on.
     * Only a failed loader build skips the request. Nothing is returned, so callers learn the
     * outcome through the callbacks held by the two listeners.
     */
    public static final void loadUnifiedAd(Context context, FrameLayout container, int layoutId, ADUnitType adUnitType, Function1<? super k_2, Unit> onUnifiedAdLoaded, Function1<? super NativeAd, Unit> onNativeAdLoaded, Function0<Unit> onFailed) {
        r videoOptions;
        String adUnitId = context.getString(adUnitType.getAdUnitIDAM());
        AdsUtils.checkNotNull(context, "context cannot be null");
        n7 clientFactory = a8.i.b;
        t2 builderSettings = new t2();
        Objects.requireNonNull(clientFactory);
        g8 loaderBuilder = (g8) new w7(clientFactory, context, adUnitId, builderSettings).b(context, false);
        f.g.b.a.a.u.d optionsBuilder = new f.g.b.a.a.u.d();
        // Media aspect ratio and AdChoices placement come from the ad unit type, so each unit can
        // lay out its ad differently.
        optionsBuilder.c = adUnitType.getMediaAspectRatio();
        optionsBuilder.f = adUnitType.getAdChoicesPlacement();
        try {
            f.g.b.a.a.u.e_2 options = optionsBuilder.a();
            // A null video option is passed on as null instead of being wrapped.
            loaderBuilder.X(new s0(4, options.a, options.b, options.d, options.e, (videoOptions = options.f) != null ? new s(videoOptions) : null, options.g, options.c));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to specify native ad options", e);
        }
        // The loaded listener receives the context, layout id, container and onUnifiedAdLoaded.
        UnifiedAdLoadedListener loadedListener = new UnifiedAdLoadedListener(context, layoutId, container, onUnifiedAdLoaded);
        try {
            loaderBuilder.Q0(new b2(loadedListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to add google native ad listener", e);
        }
        // This listener holds the Facebook callback and onFailed along with the ad unit type, so
        // failure handling on this path has what it needs to continue.
        AdListenerImpl adListener = new AdListenerImpl(context, adUnitType, container, layoutId, onNativeAdLoaded, onFailed);
        try {
            loaderBuilder.C0(new v6(adListener));
        } catch (RemoteException e) {
            AdsUtils.logWarning("Failed to set AdListener.", e);
        }
        // Stays null when building throws, which skips the request below.
        f.g.b.a.a.d adLoader = null;
        try {
            adLoader = new f.g.b.a.a.d(context, loaderBuilder.P());
        } catch (RemoteException e) {
            AdsUtils.logError("Failed to build AdLoader.", e);
        }
        if (adLoader != null) {
            l9 requestBuilder = new l9();
            // Registered test device
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            i9 adRequest = new i9(requestBuilder);
            try {
                adLoader.b.H(b7.a(adLoader.a_3, adRequest));
            } catch (RemoteException e) {
                AdsUtils.logError("Failed to load ad.", e);
            }
        }
    }

    /**
     * Returns null with no request when AdsUtils.shouldSkipAds is true or the ad unit type has no
     * Facebook id. Otherwise it returns the NativeAd right after starting the load, before any
     * result. NativeAdLoadListener holds all three callbacks.
     */
    public static final NativeAd loadNativeAdFB(Context context, FrameLayout container, int layoutId, ADUnitType adUnitType, Function1<? super NativeAd, Unit> onNativeAdLoaded, Function1<? super k_2, Unit> onUnifiedAdLoaded, Function0<Unit> onFailed) {
        NativeAd nativeAd;
        if (AdsUtils.shouldSkipAds(context)) {
            return null;
        }
        Number adUnitIDFB = adUnitType.getAdUnitIDFB();
        if (adUnitIDFB != null) {
            nativeAd = new NativeAd(context, context.getString(adUnitIDFB.intValue()));
        } else {
            nativeAd = null;
        }
        if (nativeAd != null) {
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new NativeAdLoadListener(context, nativeAd, layoutId, container, onNativeAdLoaded, adUnitType, onUnifiedAdLoaded, onFailed)).build());
        }
        return nativeAd;
    }

    /**
     * Requires ad_choices_container, ad_headline and ad_call_to_action in the layout; the not-null
     * checks throw if any is missing. The Facebook icon and media views are shown. The other
     * network's icon is made INVISIBLE, keeping its space, and its media view is made GONE.
     */
    public static final void populateNativeAdLayoutFB(NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        MediaView iconView;
        Intrinsics.checkNotNullParameter(nativeAd, "$this$populateNativeAdLayoutFB");
        Intrinsics.checkNotNullParameter(nativeAdLayout, "adView");
        // Drops any earlier view registration of this ad before it is registered again at the end.
        nativeAd.unregisterView();
        LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
        Intrinsics.checkNotNullExpressionValue(adChoicesContainer, "adView.ad_choices_container");
        // Index 0 puts the AdChoices view ahead of any children the container already has.
        adChoicesContainer.addView(new AdOptionsView(nativeAdLayout.getContext(), nativeAd, nativeAdLayout), 0);
        MediaView fbIconView = nativeAdLayout.findViewById(R.id.ad_icon_fb);
        if (fbIconView != null) {
            fbIconView.setVisibility(View.VISIBLE);
            iconView = fbIconView;
        } else {
            iconView = null;
        }
        TextView headlineView = nativeAdLayout.findViewById(R.id.ad_headline);
        Intrinsics.checkNotNullExpressionValue(headlineView, "adView.ad_headline");
        ImageView admobIconView = nativeAdLayout.findViewById(R.id.ad_icon);
        if (admobIconView != null) {
            admobIconView.setVisibility(View.INVISIBLE);
        }
        MediaView fbMediaView = nativeAdLayout.findViewById(R.id.ad_media_fb);
        if (fbMediaView != null) {
            fbMediaView.setVisibility(View.VISIBLE);
        }
        com.google.android.gms.ads.formats.MediaView admobMediaView = nativeAdLayout.findViewById(R.id.ad_media);
        if (admobMediaView != null) {
            admobMediaView.setVisibility(View.GONE);
        }
        Button button = nativeAdLayout.findViewById(R.id.ad_call_to_action);
        // The headline view shows the advertiser name, not a separate headline text.
        headlineView.setText(nativeAd.getAdvertiserName());
        TextView bodyView = nativeAdLayout.findViewById(R.id.ad_body);
        if (bodyView != null) {
            bodyView.setText(nativeAd.getAdBodyText());
        }
        Intrinsics.checkNotNullExpressionValue(button, "nativeAdCallToAction");
        // A missing call to action keeps the button's space.
        button.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd.getAdCallToAction());
        // Only the headline and button are registered as clickable. The media and icon views may
        // be null when the layout lacks them.
        nativeAd.registerViewForInteraction(nativeAdLayout, fbMediaView, iconView, ArraysKt.asList(new View[]{headlineView, button}));
    }

    /**
     * Registers the media, headline, body, call-to-action and icon views with adView and hides the
     * Facebook views. It then fills the text and shows or hides the icon, body and advertiser
     * views by content. setNativeAd comes last, after every view is set and filled.
     */
    public static final void populateNativeAdView(k_2 unifiedAd, l adView) {
        Intrinsics.checkNotNullParameter(unifiedAd, "$this$populateNativeAdView");
        Intrinsics.checkNotNullParameter(adView, "adView");
        com.google.android.gms.ads.formats.MediaView mediaView = adView.findViewById(R.id.ad_media);
        if (mediaView != null) {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The same ad_media view is looked up again to attach the hierarchy listener.
        com.google.android.gms.ads.formats.MediaView hierarchyMediaView = adView.findViewById(R.id.ad_media);
        if (hierarchyMediaView != null) {
            hierarchyMediaView.setOnHierarchyChangeListener(new HierarchyChangeListener());
        }
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        MediaView fbMediaView = adView.findViewById(R.id.ad_media_fb);
        if (fbMediaView != null) {
            fbMediaView.setVisibility(View.GONE);
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        MediaView fbIconView = adView.findViewById(R.id.ad_icon_fb);
        if (fbIconView != null) {
            fbIconView.setVisibility(View.GONE);
        }
        // A view that is not a TextView is skipped rather than cast, so a layout with other view
        // types does not throw here.
        View headlineView = adView.getHeadlineView();
        if (!(headlineView instanceof TextView)) {
            headlineView = null;
        }
        TextView headlineText = (TextView) headlineView;
        TextView advertiserText = null;
        if (headlineText != null) {
            headlineText.setText(unifiedAd.d());
        }
        View bodyView = adView.getBodyView();
        if (!(bodyView instanceof TextView)) {
            bodyView = null;
        }
        TextView bodyText = (TextView) bodyView;
        if (bodyText != null) {
            bodyText.setText(unifiedAd.b());
        }
        View callToActionView = adView.getCallToActionView();
        if (!(callToActionView instanceof TextView)) {
            callToActionView = null;
        }
        TextView callToActionText = (TextView) callToActionView;
        if (callToActionText != null) {
            callToActionText.setText(unifiedAd.c());
        }
        // The cast to t1 throws ClassCastException for any other k_2 implementation. A null icon
        // makes the icon view GONE.
        a1 icon = ((t1) unifiedAd).c;
        if (icon == null) {
            View iconView = adView.getIconView();
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        } else {
            View iconViewCandidate = adView.getIconView();
            if (!(iconViewCandidate instanceof ImageView)) {
                iconViewCandidate = null;
            }
            ImageView imageView = (ImageView) iconViewCandidate;
            if (imageView != null) {
                Intrinsics.checkNotNullExpressionValue(icon, "this.icon");
                imageView.setImageDrawable(icon.b);
            }
            View shownIconView = adView.getIconView();
            if (shownIconView != null) {
                shownIconView.setVisibility(View.VISIBLE);
            }
        }
        View bodyVisibilityView = adView.getBodyView();
        if (bodyVisibilityView != null) {
            // Hide the body when its text is null or blank
            String body = unifiedAd.b();
            // Null or empty text skips the scan and leaves blank true. Otherwise the scan stops at
            // the first character that is not whitespace.
            boolean blank = true;
            if (body != null) {
                Intrinsics.checkNotNullParameter(body, "$this$isBlank");
                if (body.length() != 0) {
                    Intrinsics.checkNotNullParameter(body, "$this$indices");
                    // For example, "  " gives indices 0..1, both whitespace, so blank stays true
                    // and the body is GONE. For " a", the scan stops at index 1, so blank becomes
                    // false and the body is VISIBLE.
                    IntProgression indices = new IntRange(0, body.length() - 1);
                    boolean isCollection = indices instanceof Collection;
                    if (!isCollection || !((Collection) indices).isEmpty()) {
                        Iterator it = indices.iterator();
                        while (true) {
                            if (!((IntProgressionIterator) it).hasNext()) {
                                break;
                            } else if (!CharsKt.isWhitespace(body.charAt(((IntProgressionIterator) it).nextInt()))) {
                                blank = false;
                                break;
                            }
                        }
                    }
                }
            }
            bodyVisibilityView.setVisibility(blank ? View.GONE : View.VISIBLE);
        }
        View bodyTextView = adView.getBodyView();
        if (!(bodyTextView instanceof TextView)) {
            bodyTextView = null;
        }
        TextView bodyTextAgain = (TextView) bodyTextView;
        if (bodyTextAgain != null) {
            bodyTextAgain.setText(unifiedAd.b());
        }
        // A null advertiser hides the advertiser view; otherwise the text is set when that view is
        // a TextView, and the view is shown.
        if (unifiedAd.a() == null) {
            View advertiserView = adView.getAdvertiserView();
            if (advertiserView != null) {
                advertiserView.setVisibility(View.GONE);
            }
        } else {
            View advertiserTextView = adView.getAdvertiserView();
            if (advertiserTextView instanceof TextView) {
                advertiserText = (TextView) advertiserTextView;
            }
            if (advertiserText != null) {
                advertiserText.setText(unifiedAd.a());
            }
            View shownAdvertiserView = adView.getAdvertiserView();
            if (shownAdvertiserView != null) {
                shownAdvertiserView.setVisibility(View.VISIBLE);
            }
        }
        adView.setNativeAd(unifiedAd);
    }
}
