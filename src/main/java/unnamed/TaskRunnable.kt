/*
 * Runs deferred UI work chosen by fetchType, and fetchFragment must have the type that fetchType
 * implies, or the cast throws ClassCastException. Type 0 invokes an optional no-argument function,
 * and a null one is skipped. Type 1 refreshes a StatusListFragment's list. Any other value throws
 * NullPointerException.
 */
package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.status.loader.StatusListFragment

import statussaver.statusdownloader.statusapp.videodownloader.R
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity

class TaskRunnable(
    val fetchType: Int,
    val fetchFragment: Any?
) : Runnable {
    override fun run() {
        when (fetchType) {
            // Runs the given callback, if any.
            0 -> {
                (fetchFragment as (() -> Unit)?)?.invoke()
                return
            }
            // Reloads the status list of the given fragment.
            1 -> {
                // The fragment must be hosted by MainActivity, or this cast fails.
                val activity = (fetchFragment as StatusListFragment).getAppCompatActivity()
                    as MainActivity
                val swipeRefreshLayout =
                    fetchFragment.findCachedView(R.id.contentView) as SwipeRefreshLayout?
                if (swipeRefreshLayout != null) {
                    // The refresh spinner stops before reloading, even though the reload follows.
                    swipeRefreshLayout.isRefreshing = false
                }
                // The list is emptied before loadStatuses, then action mode ends and the adapter
                // is notified, which is skipped if the adapter is null.
                fetchFragment.statuses.clear()
                fetchFragment.loadStatuses()
                activity.finishActionMode()
                val mAdapter = fetchFragment.adapter
                mAdapter?.notifyDataSetChanged()
                return
            }
            else -> throw NullPointerException()
        }
    }
}
