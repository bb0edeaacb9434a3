/*
 * Handles a tap on a status list item. While any item is selected, the tap toggles that item's
 * selection. Otherwise it builds an intent for StatusViewerActivity that carries the file path, a
 * folder flag, the whole status list and the position. It stores that intent as MainActivity's
 * pendingAction. If an interstitial ad is loaded and the user is not premium, it shows the ad and
 * leaves the launch pending; otherwise it starts the viewer at once.
 */
package app.status.click

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import app.status.loader.StartIntentAction
import app.status.loader.StatusListFragment
import com.dev.bytes.adsmanager.InterAdPair
import statussaver.statusdownloader.statusapp.videodownloader.R
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity
import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity
import statussaver.statusdownloader.statusapp.videodownloader.models.ModelStatus

class StatusClickListener(
        val adapter: StatusAdapter,
        val status: ModelStatus?,
        val position: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // With no selection listener the tap is ignored. The listener is cast to
            // StatusListFragment, so any other listener type throws here.
            val callback = adapter.selectionListener ?: return
            val listFragment = callback as StatusListFragment
            val selectedCount = listFragment.adapter?.selectedCount()
            if (selectedCount!! > 0) {
                // While items are selected, a click toggles the selection
                listFragment.toggleSelection(position, status!!)
            } else {
                // A null adapter gives a null item, and then nothing happens.
                val item = listFragment.adapter?.let { it.items[position] }
                if (item != null) {
                    val intent = Intent(listFragment.mContext, StatusViewerActivity::class.java)
                    val fullPath = item.full_path
                    if (fullPath != null) {
                        // Only a .jpg suffix, in either case, counts as an image; every other file
                        // is passed as video.
                        if (fullPath.endsWith(".jpg", ignoreCase = true)) {
                            intent.putExtra("image", fullPath)
                        } else {
                            intent.putExtra("video", fullPath)
                        }
                    }
                    // The match is exact: with this folder the flag is "1", and with any other
                    // path it is "0", including this same path without its trailing slash.
                    if (listFragment.folderPath == "/storage/emulated/0/StatusSaver/") {
                        intent.putExtra("atype", "1")
                    } else {
                        intent.putExtra("atype", "0")
                    }
                    // The viewer gets the full list and the tapped index, not just this one item.
                    intent.putParcelableArrayListExtra("statusData", listFragment.statuses)
                    intent.putExtra("itemPosition", position)
                    val activity = listFragment.activity as MainActivity
                    // The launch is stored before the ad check, so it is still kept when the ad is
                    // shown instead.
                    activity.pendingAction = StartIntentAction(intent, listFragment, position)
                    val interAd: InterAdPair? = activity.interAd
                    if (interAd != null) {
                        // The ad is shown only if it is loaded and the premium flag is false or
                        // unset; in that case the method returns without starting the activity.
                        if (interAd.isLoaded()) {
                            // Default shared preferences of the app
                            val sharedPreferences: SharedPreferences =
                                activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)
                            val key = listFragment.getString(R.string.is_premium)
                            if (!sharedPreferences.getBoolean(key, false)) {
                                interAd.showAd(listFragment.mContext)
                                return
                            }
                        }
                        // If the ad is not loaded, or the user is premium, the viewer starts right
                        // away.
                        listFragment.startActivity(intent)
                    } else {
                        listFragment.startActivity(intent)
                    }
                }
            }
        }
    }
