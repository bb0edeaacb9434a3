/*
 * Shows and refreshes an app-open ad on the process ON_RESUME event. Construction registers this
 * object for every activity's lifecycle callbacks and for the process lifecycle. The activity
 * callbacks keep currentActivity up to date, and onStart reads it when it shows. loadAd installs a
 * callback that stores the delivered appOpenAd and its loadTime, and isAdAvailable treats that
 * pair as fresh for four hours. On each resume, onStart checks preference flags and then either
 * shows the held object through a remote call or asks loadAd for a new one.
 */
package statussaver.statusdownloader.statusapp.videodownloader.utils.appopenad

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.RemoteException
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics

import app.ads.AdsUtils
import app.ads.util.PreferenceStore
import app.openad.holder.AppOpenHolder

import f.g.b.a.a.s.a
import f.g.b.a.c.c
import f.g.b.a.e.a.a8
import f.g.b.a.e.a.b7
import f.g.b.a.e.a.d7
import f.g.b.a.e.a.i9
import f.g.b.a.e.a.j6
import f.g.b.a.e.a.k8
import f.g.b.a.e.a.l6
import f.g.b.a.e.a.l9
import f.g.b.a.e.a.m7
import f.g.b.a.e.a.n6
import f.g.b.a.e.a.r7
import f.g.b.a.e.a.t2

import java.util.Date
import java.util.Objects

import app.log.LogHub

import statussaver.statusdownloader.statusapp.videodownloader.R
import statussaver.statusdownloader.statusapp.videodownloader.activities.MyApp
import statussaver.statusdownloader.statusapp.videodownloader.activities.SplashScreen

class AppOpenManager(myApplication: MyApp) :
    Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Read once from the string resource mm_app_open in init, then passed to the request and to
     * the load callback in loadAd.
     */
    val adUnitId: String
    var appOpenAd: n6? = null
    var loadCallback: a? = null


    /**
     * Set on create and on non-splash resume, and cleared on every pause and on non-splash
     * destroy, so onStart may read null here.
     */
    var currentActivity: Activity? = null


    /**
     * Read in onStart before showing, but never assigned by this class itself.
     */
    var isShowingAd = false
    /**
     * Epoch milliseconds from Date().time at delivery; it stays 0 until the first delivery, so
     * isAdAvailable depends on appOpenAd being null before then.
     */
    var loadTime: Long = 0
    // Declared before the init block that assigns it.
    lateinit var application: MyApp

    /**
     * Constructor.
     */
    init {
        application = myApplication
        adUnitId = myApplication.getString(R.string.mm_app_open)
        application.registerActivityLifecycleCallbacks(this)
        // With this observer, onStart runs when the whole process comes to the foreground, not on
        // every activity change.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    /**
     * Shortcut to request an app open ad.
     */
    fun loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable) {
            // Freshness is now minus loadTime under 14,400,000 ms: an ad loaded 3 h earlier gives
            // 10,800,000 and returns here, while one loaded 5 h earlier gives 18,000,000 and is
            // requested again.
            return
        }
        // Each call replaces the previous callback, and the new one only records what is
        // delivered.
        loadCallback =
            object : a() {
                override fun onAppOpenAdLoaded(ad: n6) {
                    // Keeps the delivered ad and its load time, which isAdAvailable and onStart read.
                    appOpenAd = ad
                    loadTime = Date().time
                }
            }
        val builder = l9()
        builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
        val request = i9(builder)
        AdsUtils.checkNotNull(application, "Context cannot be null.")
        AdsUtils.checkNotNull(adUnitId, "adUnitId cannot be null.")
        val adapterCreator = t2()
        try {
            val adSize = d7(
                "interstitial_mb", 0, 0, false, 0, 0, null, false, false, false, false, true, false, false,
                false
            )
            val clientApi = a8.i.b
            // A null value throws NullPointerException, which the RemoteException handler below
            // does not catch, so it leaves loadAd.
            Objects.requireNonNull(clientApi)
            val adManager = r7(clientApi, application, adSize, adUnitId, adapterCreator).b(application, false) as k8
            adManager.E0(m7(1))
            adManager.V(l6(loadCallback, adUnitId))
            adManager.I0(b7.a(application, request))
        } catch (e: RemoteException) {
            // The request is given up and appOpenAd keeps its old value, so the next resume tries
            // again.
            AdsUtils.logWarning("#007 Could not call remote method.", e)
        }
    }

    /**
     * Check if ad exists and was loaded less than four hours ago.
     */
    val isAdAvailable: Boolean
        get() = (appOpenAd != null
                && Date().time - loadTime < 14400000L)

    override fun onActivityCreated(
        activity: Activity,
        bundle: Bundle?
    ) {
        currentActivity = activity
        LogHub.debug("onActivityCreated $activity")
    }

    override fun onActivityDestroyed(activity: Activity) {
        // When a SplashScreen is destroyed after the next activity has resumed, currentActivity is
        // not wiped.
        if (activity !is SplashScreen) {
            currentActivity = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // From a pause until the next non-splash resume, a show in onStart runs with a null
        // activity.
        currentActivity = null
        LogHub.debug("onActivityPaused $activity")
    }

    override fun onActivityResumed(activity: Activity) {
        // A SplashScreen never becomes current here, and every other resume logs App_Open_Shown
        // with an empty bundle, whether or not anything was shown.
        if (activity !is SplashScreen) {
            currentActivity = activity
            val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            firebaseAnalytics.logEvent("App_Open_Shown", bundle)
        }
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        bundle: Bundle
    ) {
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onStart() {
        // Showing requires the is_show_app_open_ad flag to be true, shouldSkipAds to be false and
        // isOutside to be false.
        if (PreferenceStore(application)
                .getBoolean("is_show_app_open_ad", false)
        ) {
            if (!AdsUtils.shouldSkipAds(application)) {
                if (!PreferenceStore(application).getBoolean(
                        "isOutside",
                        false
                    )
                ) {
                    // When a show is in progress and a fresh ad is held, the else branch calls
                    // loadAd, which returns at once.
                    if (!isShowingAd && isAdAvailable) {
                        val fullScreenContentCallback =
                            AppOpenHolder(this)
                        appOpenAd?.let {
                            val activity = currentActivity

                            // If the activity is null when trying to show the app open ad, the context used
                            // when loading the ad is used instead.
                            it.b.a = fullScreenContentCallback
                            // A null activity only produces a warning; the call still goes ahead
                            // with c(null).
                            if (activity == null) {
                                AdsUtils.logWarning("The activity for show is null, will proceed with show using the context provided when loading the ad.")
                            }
                            try {
                                val remoteAd = it.a
                                val activityWrapper = c(activity)
                                val callback = it.b
                                // Remote call 4 with the wrapped activity and the callback.
                                val parcel = remoteAd.a1()
                                j6.b(parcel, activityWrapper)
                                j6.b(parcel, callback)
                                remoteAd.Z0(4, parcel)
                            } catch (e: RemoteException) {
                                AdsUtils.logWarning(
                                    "#007 Could not call remote method.",
                                    e
                                )
                            }
                        }
                    } else {
                        // Load a new ad when none can be shown.
                        loadAd()
                    }
                } else {
                    // A true isOutside skips exactly one resume, then resets so the next resume is
                    // handled normally.
                    PreferenceStore(application).putBoolean(
                        "isOutside",
                        false
                    )
                }
            }
        }
        // Logged on every process resume, whatever branch was taken.
        Log.d("LOG_TAG", "onStart")
    }
}
