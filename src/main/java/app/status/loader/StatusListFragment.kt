/*
 * Lists the files of one folder in a grid, puts a native ad or a shimmering grey placeholder above
 * it, and tracks which grid items are selected. loadStatuses empties the shared statuses list,
 * then either hands the folder's files and this fragment to StatusFolderLoader on the IO
 * dispatcher, or shows the empty-state text and gives the empty list to the adapter. The adapter
 * reports selections back through StatusSelectionListener. toggleSelection keeps four things in
 * step: the adapter's selected set, its allSelected flag, the item views, and the title of
 * MainActivity's action mode. onRefresh posts a TaskRunnable on the main looper, and onDestroy
 * removes that post if it is still waiting.
 */
package app.status.loader

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.iterator
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads.AdsUtils
import app.ads.util.NativeAdUtilsKt.loadNativeAdFB
import app.ads.util.NativeAdUtilsKt.loadUnifiedAd
import app.common.SpacingItemDecoration
import app.status.click.StatusAdapter
import app.status.click.StatusSelectionListener
import com.dev.bytes.adsmanager.ADUnitPlacements
import com.dev.bytes.adsmanager.ADUnitType
import com.facebook.ads.MediaView
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.util.Arrays
import statussaver.statusdownloader.statusapp.videodownloader.R
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus
import unnamed.TaskRunnable

/**
 * Shows the files in the folder at `folderPath` as a three-column grid. It reloads on every resume and
 * on swipe-to-refresh, and drives multi-selection through the activity's action mode.
 */
class StatusListFragment(
    val folderPath: String,
    val mPackage: String
) : Fragment(), SwipeRefreshLayout.OnRefreshListener, StatusSelectionListener {
    /**
     * Null until onViewCreated finds rv_status, so each use checks it first.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Set in onAttach; lateinit, so reading it before attach throws.
     */
    lateinit var mContext: Activity

    @JvmField var adapter: StatusAdapter? = null
    /**
     * Holds the runnable from the latest onRefresh; each refresh overwrites it.
     */
    var pendingRunnable: Runnable? = null
    /**
     * Created on the first onRefresh and bound to the main looper.
     */
    var handler: Handler? = null
    /**
     * Created on the first findCachedView call and emptied in onDestroyView.
     */
    var viewCache: HashMap<Int, View?>? = null
    /**
     * Emptied by loadStatuses on every load; toggleSelection compares its size with the selected
     * count to set allSelected.
     */
    @JvmField val statuses: ArrayList<ModelStatus?> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException on attach.
        this.mContext = context as MainActivity

    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_layout, parent, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both are null if the user never refreshed, and then nothing is removed.
        if (pendingRunnable != null && handler != null) {
            handler!!.removeCallbacks(pendingRunnable!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed view tree.
        viewCache?.clear()
    }

    override fun onResume() {
        super.onResume()
        loadStatuses()
    }

    override fun onRefresh() {
        // Reloads through TaskRunnable 1 on the main thread; onDestroy removes it if still pending.
        if (handler == null) handler = Handler(Looper.getMainLooper())
        pendingRunnable = TaskRunnable(1, this)
        handler!!.post(pendingRunnable!!)
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {


        // The adapter exists only from here on, which is why later methods guard every adapter use
        // with a null check.
        adapter = StatusAdapter(mContext)

        recyclerView = v.findViewById(R.id.rv_status)

        // The fragment's view property already returns v here, because onCreateView has returned.
        val swipeRefreshLayout = view?.findViewById<SwipeRefreshLayout>(R.id.contentView)
        swipeRefreshLayout?.setOnRefreshListener(this)


        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(activity, 3)
        if (recyclerView != null) {
            recyclerView!!.layoutManager = layoutManager
        }

        if (recyclerView != null) {
            recyclerView!!.addItemDecoration(
                SpacingItemDecoration(5)
            )
        }

        if (recyclerView != null) {
            recyclerView!!.adapter = adapter
        }

        // Routes the adapter's selection events back to this fragment through the
        // StatusSelectionListener interface.
        if (adapter != null) adapter!!.selectionListener = this


        recyclerView?.addOnScrollListener(
            RecyclerScrollListener(this)
        )


        val appBarLayout = view?.findViewById<AppBarLayout>(R.id.app_bar)
        // The layout must contain app_bar; the !! throws otherwise.
        appBarLayout!!.addOnOffsetChangedListener(AppBarOffsetListener(this))


        val activity = activity as MainActivity
        context?.let<Context, Unit> { ctx ->
            val adPlaceHolder = view?.findViewById<FrameLayout>(R.id.fl_adplaceholder_)
            val unitType: ADUnitType = ADUnitPlacements.MM_TOP_NATIVE_AM
            // Ads are requested only when shouldSkipAds returns false; otherwise the else branch
            // hides the placeholder.
            if (AdsUtils.shouldSkipAds(ctx).not()) {
                // Ordinals 0 and 2 call loadUnifiedAd, and 1 and 3 call loadNativeAdFB. Any other
                // ordinal loads no ad, but the shimmer placeholder below is still added.
                when (unitType.priority.ordinal) {
                    0 -> {
                        loadUnifiedAd(
                            ctx,
                            adPlaceHolder,
                            R.layout.ad_unified_common, unitType, null, null, null
                        )
                    }
                    1 -> {
                        loadNativeAdFB(
                            ctx,
                            adPlaceHolder,
                            R.layout.ad_unified_common, unitType, null, null, null
                        )
                    }
                    2 -> {
                        loadUnifiedAd(
                            ctx,
                            adPlaceHolder,
                            R.layout.ad_unified_common, unitType, null, null, null
                        )
                    }
                    3 -> {
                        loadNativeAdFB(
                            ctx,
                            adPlaceHolder,
                            R.layout.ad_unified_common, unitType, null, null, null
                        )
                    }
                }

                // Only an empty placeholder gets the shimmer; one that already has children is
                // left unchanged.
                if (adPlaceHolder != null) {
                    if (adPlaceHolder.childCount == 0) {
                        adPlaceHolder.removeAllViews()

                        // Shimmering grey copy of the ad layout, shown while the ad loads
                        (ctx as? Activity)?.layoutInflater?.let { inflater ->

                            val inflatedLayout = inflater.inflate(R.layout.ad_unified_common, null)

                            if (inflatedLayout != null) {

                                // Only the direct children of the inflated root are visited. A
                                // root that is not a ViewGroup yields nothing, so it is wrapped
                                // without any recolouring.
                                val childViews: Iterator<View> = if (inflatedLayout !is ViewGroup) {
                                    emptyList<View>().iterator()
                                } else {
                                    inflatedLayout.iterator()
                                }

                                // For example, a TextView child turns grey, an ImageView turns
                                // grey and loses its drawable, a MediaView turns grey, a
                                // ConstraintLayout turns transparent, and any other ViewGroup is
                                // untouched. The children of nested groups are never reached.
                                childViews.forEach { view ->

                                    when (view !is ViewGroup) {
                                        true -> {
                                            view.setBackgroundColor(Color.GRAY)
                                            if (view is ImageView) {
                                                view.setImageDrawable(null)
                                            }
                                        }
                                        else -> {
                                            when (view) {
                                                is MediaView -> {
                                                    view.setBackgroundColor(Color.GRAY)
                                                }
                                                is ConstraintLayout -> {
                                                    view.setBackgroundColor(Color.TRANSPARENT)
                                                }
                                            }
                                        }
                                    }


                                }

                                // The greyed layout goes inside a ShimmerFrameLayout, so a white
                                // highlight sweeps across the grey blocks.
                                ShimmerFrameLayout(ctx).apply {
                                    addView(inflatedLayout)
                                    val shimmerBuilder: Shimmer.ColorHighlightBuilder = Shimmer.ColorHighlightBuilder()
                                    // Grey base colour, keeping the existing alpha bits
                                    shimmerBuilder.setBaseColor(0x888888)
                                    shimmerBuilder.setHighlightColor(Color.WHITE)
                                    setShimmer(shimmerBuilder.build())
                                    startShimmer()
                                    // Starting the shimmer and showing it are separate states; if
                                    // the shimmer is hidden, showShimmer(true) makes it visible.
                                    if (!isShimmerVisible) {
                                        showShimmer(true)
                                    }
                                }.also {
                                    adPlaceHolder.addView(it)
                                }

                            }
                        }

                    }
                }

            } else {
                // When ads are skipped, the placeholder collapses, and TaskRunnable(0, null) is
                // posted through it after 300 ms.
                adPlaceHolder?.visibility = View.GONE
                adPlaceHolder?.postDelayed(TaskRunnable(0, null), 300L)
            }
        }


    }

    fun refreshAdapter() {
        adapter?.refresh()
    }

    /**
     * Looks a view up once and then serves it from viewCache. For example, the first call for an
     * id runs findViewById and stores the result, and a second call returns the stored view. A
     * lookup that finds nothing is not stored, so the next call searches again; with no fragment
     * view the result is null.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        val cached = viewCache!![id]
        if (cached != null) return cached
        val found = view?.findViewById<View>(id) ?: return null
        viewCache!![id] = found
        return found
    }

    /**
     * Returns null when the fragment has no activity; a host that is not an AppCompatActivity
     * makes the cast throw.
     */
    fun getAppCompatActivity(): AppCompatActivity? = activity as AppCompatActivity?

    fun toggleSelection(position: Int, status: ModelStatus?) {
        // Flips one item's selection. For example, with 3 item views and 2 selected, toggling the
        // third adds it, 3 equals 3, and allSelected becomes true; toggling a selected item
        // removes it and clears allSelected. The action mode title then shows the count followed
        // by a space, such as "3 ".
        if (adapter != null) {
            adapter!!.selectedPosition = position
            if (adapter!!.selectedItems.contains(status)) {
                adapter!!.selectedItems.remove(status)
                adapter!!.itemViews.get(position).setSelected(false)
                adapter!!.allSelected = false
            } else {
                adapter!!.selectedItems.add(status)
                adapter!!.itemViews.get(position).setSelected(true)
                if (adapter!!.itemViews.size == adapter!!.selectedItems.size) {
                    adapter!!.allSelected = true
                }
            }
            // Rebinds every item, so all rows redraw their selection state.
            adapter!!.notifyDataSetChanged()
        }

        val activity = activity as MainActivity
        val selectedCount = if (adapter != null) adapter!!.selectedCount() else null
        // selectedCount is null only when there is no adapter. That case and any non-zero count
        // both take the title branch.
        if (selectedCount == null || selectedCount != 0) {
            val title = "$selectedCount "


            if (activity.actionMode != null) {
                activity.actionMode!!.setTitle(title)
            }
            // Recomputes allSelected against the statuses list, which overrides the value set by
            // the item-view comparison above.
            if (adapter!!.selectedStatuses().size == statuses.size) {
                adapter?.allSelected = true
            } else {
                adapter?.allSelected = false
            }
        } else {
            // When nothing is left selected, the title reverts to the app name and the action mode
            // is closed.
            val title: String = getString(R.string.app_name)


            if (activity.actionMode != null) {
                activity.actionMode!!.setTitle(title)
            }
            activity.finishActionMode()
        }
    }

    /**
     * Clears the list first, so a missing or unreadable folder never leaves old entries behind.
     * Sorting uses FileDateComparator before the files go to StatusFolderLoader.
     */
    fun loadStatuses() {
        val folder = File(folderPath)
        statuses.clear()
        if (folder.exists()) {
            // listFiles returns null when the path is not a directory or cannot be read.
            val files = folder.listFiles()

            if (files != null) {
                Arrays.sort(files, FileDateComparator.INSTANCE)
                val folderLoader =
                    StatusFolderLoader(
                        files,
                        folderPath, this
                    )
                // The loader runs on the IO dispatcher, so this method returns before loading
                // finishes and statuses stays empty until then.
                CoroutineScope(Dispatchers.IO).launch(block = {
                    folderLoader.invoke()
                })
            } else {
                // Same empty-state handling as for a missing folder: the hint text is shown and
                // the adapter gets the empty list.
                view?.findViewById<TextView>(R.id.textView)?.visibility = View.VISIBLE
                if (adapter != null) adapter!!.updateStatuses(statuses)
            }
        } else {
            view?.findViewById<TextView>(R.id.textView)?.visibility = View.VISIBLE
            if (adapter != null) adapter!!.updateStatuses(statuses)
        }
    }
}
