/*
 * Handles a long press on a status item. When the adapter has a selection listener, it starts a
 * support action mode on MainActivity with that activity's callback and stores the mode. It then
 * toggles this item's selection and returns true to consume the press. Without a listener it
 * returns false.
 */
package app.status.click

import android.view.View
import app.status.loader.StatusListFragment
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus

class StatusLongClickListener(
        val adapter: StatusAdapter,
        val status: ModelStatus?,
        val position: Int
    ) : View.OnLongClickListener {
        override fun onLongClick(v: View): Boolean {
            val callback = adapter.selectionListener ?: return false
            val listFragment = callback as StatusListFragment
            val activity = listFragment.activity as MainActivity
            val actionModeCallback = activity.actionModeCallback
            activity.actionMode = activity.delegate.startSupportActionMode(actionModeCallback)
            listFragment.toggleSelection(position, status!!)
            return true
        }
    }
