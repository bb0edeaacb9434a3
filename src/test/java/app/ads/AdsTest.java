/*
 * Exercises the ad plumbing under Robolectric without any network. It covers four paths: a
 * delivered interstitial kept in MyApp.interAd, native ads inflated into a hidden container,
 * AppOpenManager gated by stored flags, and an AdMob failure handing over to Facebook. FbLoads
 * replaces NativeAd.loadAd, so a Facebook load only records its listener and never calls back. The
 * statics touched here outlive a single test, so reset clears them after each one to keep tests
 * independent of their order.
 */
package app.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.util.AdListenerImpl;
import app.ads.util.NativeAdLoadListener;
import app.ads.util.PreferenceStore;
import app.ads.util.UnifiedAdLoadedListener;
import app.openad.holder.AppOpenHolder;
import com.dev.bytes.adsmanager.ADUnitPlacements;
import com.dev.bytes.adsmanager.InterAdPair;
import com.dev.bytes.adsmanager.InterstitialAdsKt;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import f.g.b.a.e.a.n6;
import f.g.b.a.e.a.t1;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MyApp;
import statussaver.statusdownloader.statusapp.videodownloader.utils.appopenad.AppOpenManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdsTest.FbLoads.class, instrumentedPackages = "com.facebook.ads")
public class AdsTest {
    /** Records the listener of the latest Facebook native ad load. */
    @Implements(NativeAd.class)
    public static class FbLoads {
        /**
         * This field is static because the shadow belongs to an unreachable NativeAd instance.
         * Null means no Facebook load has started since the last reset.
         */
        static NativeAdListener started;

        @Implementation
        protected void loadAd(NativeAd.LoadAdConfig config) {
            // Only the listener is recorded; no callback runs, so the test decides the outcome of
            // the load.
            started = config.listener;
        }
    }

    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        MyApp.interAd = null;
        InterstitialAdsKt.setLastInterstitialRequest(null);
        FbLoads.started = null;
    }

    /**
     * The container starts GONE, so a VISIBLE result proves the listener revealed it. The layout
     * params are -1 (MATCH_PARENT) wide and -2 (WRAP_CONTENT) high.
     */
    FrameLayout container(Activity a) {
        FrameLayout c = new FrameLayout(a);
        c.setVisibility(View.GONE);
        a.addContentView(c, new FrameLayout.LayoutParams(-1, -2));
        return c;
    }

    void assertShows(String headline, FrameLayout c) {
        assertEquals(View.VISIBLE, c.getVisibility());
        // This assumes the listener put the inflated layout at child 0 and that the layout holds
        // R.id.ad_headline. A null child or a wrong view type fails with an exception rather than
        // an assertion.
        assertEquals(headline, ((TextView) c.getChildAt(0).findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void nativeAdsArePutInPlaceAndInterstitialKept() {
        Activity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        InterAdPair pair = new InterAdPair();
        InterstitialAdsKt.deliverInterstitial(pair);
        // assertSame proves the delivered object itself is stored, not a copy.
        assertSame(pair, MyApp.interAd);

        FrameLayout am = container(a);
        new UnifiedAdLoadedListener(a, R.layout.ad_unified_common, am, null)
                .onUnifiedNativeAdLoaded(new t1("AM head", "Body", "Go", "Adv", null));
        // Runs whatever the AdMob listener queued on the main looper before the check. The
        // Facebook path below needs no idle, so it binds synchronously.
        shadowOf(Looper.getMainLooper()).idle();
        assertShows("AM head", am);

        FrameLayout fb = container(a);
        new NativeAdLoadListener(a, new NativeAd(a, "id", "FB adv", "Body", "Go"), R.layout.ad_unified_common,
                fb, null, ADUnitPlacements.MM_TOP_NATIVE_AM, null, null).onAdLoaded(null);
        assertShows("FB adv", fb);
    }

    @Test
    public void appOpenAdFollowsItsRules() {
        // The steps depend on their order: each onStart re-reads the flags written just before it,
        // and the same loaded ad is reused throughout.
        PreferenceStore p = new PreferenceStore(app);
        AppOpenManager m = new AppOpenManager((MyApp) app);
        m.onStart();
        // With is_show_app_open_ad unset, onStart never requests an ad, so no load callback
        // exists.
        assertNull("flag off: no load", m.getLoadCallback());

        p.putBoolean("is_show_app_open_ad", true);
        m.onStart();
        n6 ad = new n6();
        // The ad is handed to the callback the manager registered, which makes isAdAvailable true
        // without a real load.
        m.getLoadCallback().onAppOpenAdLoaded(ad);
        assertTrue(m.isAdAvailable());

        p.putBoolean("is_premium", true);
        m.onStart();
        // ad.b.a stays null, which the test reads as the ad not being shown while is_premium is
        // true.
        assertNull("premium: no show", ad.b.a);

        p.putBoolean("is_premium", false);
        p.putBoolean("isOutside", true);
        m.onStart();
        assertNull("outside: no show", ad.b.a);
        // The outside flag is consumed: one onStart skips the show and writes isOutside back to
        // false. That is why the next onStart shows the ad.
        assertFalse(p.getBoolean("isOutside", true));

        m.onStart();
        assertTrue(ad.b.a instanceof AppOpenHolder);
    }

    @Test
    public void admobFailureFallsBackToFacebook() {
        // A one-element array gives the lambda a mutable counter, since captured locals must be
        // effectively final.
        int[] failed = {0};
        Function0<Unit> onFailed = () -> {
            failed[0]++;
            return Unit.INSTANCE;
        };
        FrameLayout c = new FrameLayout(app);
        // For a native placement, the failure starts a Facebook native load with a
        // NativeAdLoadListener, and onFailed is not called yet.
        new AdListenerImpl(app, ADUnitPlacements.MM_TOP_NATIVE_AM, c, R.layout.ad_unified_common, null, onFailed).onAdFailedToLoad(3);
        assertTrue(FbLoads.started instanceof NativeAdLoadListener);
        assertEquals(0, failed[0]);

        // The recorded listener is cleared so the next assertion only sees a load started by the
        // second call.
        FbLoads.started = null;
        // For an interstitial placement, no Facebook native load starts, and onFailed runs exactly
        // once.
        new AdListenerImpl(app, ADUnitPlacements.MM_INTER_AD, c, R.layout.ad_unified_common, null, onFailed).onAdFailedToLoad(3);
        assertNull(FbLoads.started);
        assertEquals(1, failed[0]);
    }
}
