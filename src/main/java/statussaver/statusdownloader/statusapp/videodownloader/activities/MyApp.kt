/*
 * Sets up process-wide state when the app starts. It creates a language helper before the base
 * context is attached and reapplies the language on every configuration change. It starts the
 * mobile ads SDK once, under a lock, and creates an AppOpenManager last. The companion fields are
 * shared statics: StatusViewerActivity reads interAd on back press, and nothing in this class
 * assigns it.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.RemoteException
import app.ads.AdsUtils
import app.common.LanguageCodes
import com.dev.bytes.adsmanager.InterAdPair
import f.g.b.a.a.w.c
import f.g.b.a.e.a.a8
import f.g.b.a.e.a.e0
import f.g.b.a.e.a.o9
import f.g.b.a.e.a.p2
import f.g.b.a.e.a.p9
import f.g.b.a.e.a.q9
import f.g.b.a.e.a.r9
import f.g.b.a.e.a.s9
import f.g.b.a.e.a.t2
import f.g.b.a.e.a.t8
import f.g.b.a.e.a.u
import f.g.b.a.e.a.u5
import statussaver.statusdownloader.statusapp.videodownloader.utils.appopenad.AppOpenManager
import java.util.Objects

class MyApp : Application() {

    companion object {
        @JvmField
        var interAd: InterAdPair? = null
        @JvmField
        var langHelper: LanguageCodes? = null
    }

    override fun attachBaseContext(base: Context) {
        // Built from the base context before super.attachBaseContext runs, so langHelper exists
        // before onCreate or onConfigurationChanged can use it.
        langHelper = LanguageCodes(base)
        super.attachBaseContext(base)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the stored language to the application after a system configuration change,
        // such as a locale switch.
        langHelper?.applyLanguage(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Mobile Ads SDK initialization
        val initListener = c { }
        val settingManager = q9.e()
        // The lock makes the state check and the setting of d one step, so a concurrent caller
        // queues its listener instead of running the setup a second time.
        synchronized<Unit>(settingManager.b) {
            if (settingManager.d) {
                q9.e().a_3.add(initListener)
            } else if (settingManager.e) {
                settingManager.a()
            } else {
                settingManager.d = true
                q9.e().a_3.add(initListener)
                // Only RemoteException is caught and logged here; any other exception thrown
                // during setup propagates out of onCreate.
                try {
                    if (p2.b == null) {
                        p2.b = p2()
                    }
                    p2.b.a(this, null)
                    settingManager.d(this)
                    settingManager.c.F(p9(settingManager, null))
                    settingManager.c.u0(t2())
                    settingManager.c.initialize()
                    val manager: t8 = settingManager.c
                    val initCallback = o9(settingManager, this)
                    manager.W0(null, f.g.b.a.c.c(initCallback))
                    Objects.requireNonNull(settingManager.g)
                    Objects.requireNonNull(settingManager.g)
                    e0.a(this)
                    val flag: u<Boolean> = e0.d
                    if (!a8.i.e.a(flag) && !settingManager.b().endsWith("0")) {
                        AdsUtils.logWarning(
                            "Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time."
                        )
                        settingManager.h = r9(settingManager)
                        u5.a.post(s9(settingManager, initListener))
                    }
                } catch (e: RemoteException) {
                    AdsUtils.logError("MobileAdsSettingManager initialization failed", e)
                }
            }
        }

        // The instance is created for its constructor's effects and is not kept here.
        AppOpenManager(this)


    }


}
