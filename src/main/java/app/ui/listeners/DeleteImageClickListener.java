/*
 * Positive-button handler of StatusViewerActivity's delete confirmation. It deletes the file
 * behind the pager's current page and asks the media scanner to rescan its path. It then drops
 * that entry from the activity's statuses list and either updates the pager adapter or finishes
 * the activity when the list is empty.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import app.common.AppUtils;
import app.log.LogHub;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;

public final class DeleteImageClickListener implements DialogInterface.OnClickListener {
    public final StatusViewerActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // An empty list means there is nothing to delete, so the viewer simply closes.
        if (activity.statuses.size() > 0) {
            int currentItem = activity.viewPager.getCurrentItem();
            String fullPath = activity.statuses.get(currentItem).getFull_path();
            File file = new File(fullPath);
            if (file.exists()) {
                if (file.delete()) {
                    // Let the media scanner drop the removed file
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                    AppUtils.toast(activity, activity.getString(R.string.media_file_deleted), 100);
                } else {
                    System.out.println("file not Deleted :" + fullPath);
                }
            } else {
                AppUtils.toast(activity, "file not deleted", 100);
            }
            LogHub.debug("list is as it is: %s", activity.statuses.size());
            // The entry is removed whether or not the file was deleted. Example: with 3 statuses
            // on page 1, index 1 is removed and 2 remain for the adapter; with 1 status, none
            // remain and the activity finishes.
            activity.statuses.remove(currentItem);
            if (activity.statuses.size() > 0) {
                activity.pagerAdapter.updateStatuses(activity.statuses);
            } else {
                activity.finish();
            }
            LogHub.debug("list is as it is: %s", activity.statuses.size());
            activity.pagerAdapter.refresh();
        } else {
            activity.finish();
        }
    }

    public DeleteImageClickListener(StatusViewerActivity statusViewerActivity) {
        this.activity = statusViewerActivity;
    }
}
