/*
 * Pages through a list of statuses passed in the intent. For the current page it shows an image or
 * video title, a page indicator, and a button that saves the file or, in saved mode, deletes it.
 * onCreate builds a rating dialog, schedules an interstitial load for three seconds later, and
 * reads the list, start position and mode from the intent. It then wires the pager, indicator and
 * buttons to listener classes that receive this activity. currentPosition follows the selected
 * page. Back presses advance a stored counter, and the shared interstitial is shown on every third
 * press if it is loaded.
 */
package statussaver.statusdownloader.statusapp.videodownloader.activities

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.status.viewer.StatusPagerAdapter
import app.ui.listeners.AdCallbackAdapter
import app.ui.listeners.BackClickListener
import app.ui.listeners.BackKeyListener
import app.ui.listeners.BaseActivity
import app.ui.listeners.DeleteOrSaveClickListener
import app.ui.listeners.RateClickListener
import app.ui.listeners.RatingChangeListener
import app.ui.listeners.ShareClickListener
import app.ui.listeners.ShareStatusClickListener
import app.ui.listeners.StatusDialogDismissListener
import app.ads.util.PreferenceStore
import com.chahinem.pageindicator.PageIndicator
import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.loadInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import f.d.a.c
import java.io.File
import statussaver.statusdownloader.statusapp.videodownloader.R
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus
import statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar

open class StatusViewerActivity : BaseActivity() {
    lateinit var viewPager: ViewPager
    lateinit var downloadText: TextView
    /**
     * False only when the intent's atype is "0"; it switches the download button to a delete
     * button.
     */
    @JvmField var isSavedMode: Boolean = false
    lateinit var downloadButton: ImageView
    /**
     * Starts at the intent's itemPosition and is updated on every page selection.
     */
    @JvmField var currentPosition = 0
    /**
     * Set from the intent in onCreate; reading it earlier throws.
     */
    lateinit var statuses: List<ModelStatus>
    lateinit var pagerAdapter: StatusPagerAdapter
    lateinit var ratingDialog: Dialog
    lateinit var viewType: String

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * An inner class, so each instance keeps a reference to this activity; it is used for the
     * delayed interstitial load.
     */
    abstract inner class AdTask : Runnable

    /**
     * super.onBackPressed runs first; the counter logic below runs after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        val preferenceStore = PreferenceStore.create(this@StatusViewerActivity)

        val mediaCounter = preferenceStore.prefs.getInt("media_counter", 1)
        // The counter defaults to 1 and grows by one per back press: 1 becomes 2, and 2 becomes 3.
        // When the stored value is 3, the ad is shown and the counter goes back to 1. The value
        // lives in preferences, so presses in different viewer sessions add up.
        if (mediaCounter >= 3) {

            // If interAd is null or not loaded, nothing is shown, but the counter is still reset.
            MyApp.interAd?.run {
                if (isLoaded()) {
                    showAd(this@StatusViewerActivity, false)
                    FirebaseAnalytics.getInstance(this@StatusViewerActivity).logEvent("Back_Media_Ad_shown", Bundle())
                }
            }

            PreferenceStore.create(this@StatusViewerActivity).putInt("media_counter", 1)

        } else {
            PreferenceStore.create(this@StatusViewerActivity).putInt("media_counter", mediaCounter + 1)
        }


    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(R.layout.activity_status_viewer)

        // The dialog cannot be cancelled by touch or by default back handling; BackKeyListener
        // receives the key events instead.
        ratingDialog = Dialog(this, R.style.customDialogNative)
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        ratingDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        ratingDialog.setContentView(R.layout.rating_dialog)
        ratingDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        ratingDialog.window!!.setDimAmount(0.8f)
        ratingDialog.setCancelable(false)
        ratingDialog.setOnKeyListener(BackKeyListener.instance)

        val dialogCancelBt = ratingDialog.findViewById<TextView>(R.id.cancel)
        val dialogOkBt = ratingDialog.findViewById<TextView>(R.id.ok)
        val smartRatingBar = ratingDialog.findViewById<SmartRatingBar>(R.id.rating_bar)

        // The rating listener gets the OK button so it can react to rating changes.
        smartRatingBar.setOnRatingBarChangeListener(RatingChangeListener(dialogOkBt))

        dialogCancelBt.setOnClickListener(StatusDialogDismissListener(this@StatusViewerActivity))
        dialogOkBt.setOnClickListener(RateClickListener(this@StatusViewerActivity, dialogOkBt, smartRatingBar))

        val pageIndicator = findViewById<PageIndicator>(R.id.pageIndicator)

        // Runs 3000 ms after onCreate on the main looper. Inside the object, this is the AdTask
        // itself, and that is what AdCallbackAdapter receives.
        Handler(Looper.getMainLooper()).postDelayed(object : AdTask() {
            override fun run() {
                loadInterstitialAd(
                    this@StatusViewerActivity,
                    ADUnitPlacements.MM_INTER_AD,
                    true,
                    AdCallbackAdapter(this),
                    null, null
                )
            }
        }, 3000)


        viewPager = findViewById(R.id.view_pager)


        val textTitle: TextView = findViewById(R.id.text_title_status)

        var receivedPosition = INITIAL_INDEX
        if (intent != null) {
            // statusData and atype are required; a missing one makes the !! throw. itemPosition
            // falls back to INITIAL_INDEX.
            statuses = intent.getParcelableArrayListExtra("statusData")!!
            receivedPosition = intent.getIntExtra("itemPosition", INITIAL_INDEX)
            viewType = intent.getStringExtra("atype")!!

            intent.getStringExtra("image")

            pagerAdapter = StatusPagerAdapter(supportFragmentManager)
            pagerAdapter.updateStatuses(statuses)

            viewPager.adapter = pagerAdapter

            // Attach the page indicator to the pager
            // The indicator's previous listener is removed first, so one pager never drives it
            // twice.
            val oldListener = pageIndicator.t
            if (oldListener != null) {
                viewPager.removeOnPageChangeListener(oldListener)
            }
            val adapter = viewPager.adapter
                ?: throw TypeCastException("null cannot be cast to non-null type androidx.viewpager.widget.PagerAdapter")
            // The indicator's count comes from the adapter that was just attached to the pager.
            pageIndicator.count = adapter.count
            val pageChangeListener = c(pageIndicator)
            pageIndicator.t = pageChangeListener
            viewPager.addOnPageChangeListener(pageChangeListener)
            pageIndicator.b(0)


            // This is set before the page-change listener further down is added, so the starting
            // page's title and download icon are set by hand in this method.
            viewPager.currentItem = receivedPosition

            // The pager's state is left out of its parent's saved state, so on recreation the
            // intent's itemPosition alone decides the page.
            viewPager.isSaveFromParentEnabled = false
            // Keeps up to three pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 3

            // A path ending in ".jpg", in either case, is titled as an image. Anything else,
            // including other image extensions, is titled as a video.
            if (statuses[receivedPosition].full_path != null) {
                textTitle.text = getString(
                    if (statuses[receivedPosition].full_path!!.endsWith(".jpg", ignoreCase = true)) R.string.image else R.string.video
                )
            }

            currentPosition = receivedPosition

        }


        findViewById<ImageView>(R.id.btn_back).setOnClickListener(BackClickListener(this@StatusViewerActivity))

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Only currentPosition is updated for every page; the title and button change only
                // when the status has a full_path.
                currentPosition = position
                if (statuses[position].full_path != null) {
                    textTitle.text = getString(
                        if (statuses[position].full_path!!.endsWith(".jpg", ignoreCase = true)) {
                            R.string.image
                        } else {
                            R.string.video
                        }
                    )
                    // For example, a full_path of "/a/b/clip.mp4" checks for
                    // "/storage/emulated/0/StatusSaver/clip.mp4"; if that file exists, the check
                    // icon replaces the download icon.
                    val destFile = File("/storage/emulated/0/StatusSaver/", File(statuses[position].full_path).name)

                    // In saved mode the delete icon and text are shown whether or not the file
                    // exists.
                    if (isSavedMode) {
                        downloadButton.setImageResource(R.drawable.ic_baseline_delete_24)
                        downloadText.text = getString(R.string.delete)
                    } else {
                        if (destFile.exists()) {
                            downloadButton.setImageResource(R.drawable.ic_check_white_24dp)
                        } else {
                            downloadButton.setImageResource(R.drawable.ic_download_white_24dp)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        // A viewType of "0" means browse mode; any other value means saved mode. It is fixed here
        // before any page change can reach the listener.
        if (viewType == "0") {
            isSavedMode = false
        } else {
            isSavedMode = true
        }
        // The page-change listener reads these views, so they must be assigned here in onCreate,
        // before any later page change.
        downloadButton = findViewById(R.id.btn_download)
        downloadText = findViewById(R.id.download_txt)

        downloadButton.setOnClickListener(DeleteOrSaveClickListener(this@StatusViewerActivity))


        findViewById<ImageView>(R.id.img_btn_share).setOnClickListener(ShareStatusClickListener(this@StatusViewerActivity))
        findViewById<ImageView>(R.id.img_re_post).setOnClickListener(ShareClickListener(this@StatusViewerActivity))

        // Repeats the onPageSelected button logic for the starting page, since setting the pager's
        // current item earlier did not reach that listener.
        val destFile: File = File("/storage/emulated/0/StatusSaver/", File(statuses[receivedPosition].full_path).name)
        if (isSavedMode) {
            downloadButton.setImageResource(R.drawable.ic_baseline_delete_24)
            downloadText.text = getString(R.string.delete)
        } else {
            if (destFile.exists()) {
                downloadButton.setImageResource(R.drawable.ic_check_white_24dp)
            } else {
                downloadButton.setImageResource(R.drawable.ic_download_white_24dp)
            }
        }
    }


}
