/*
 * Click handler that shares the status on the pager's current page, choosing the MIME type from
 * the end of its path; a path that matches none of the checks is not shared.
 */
package app.ui.listeners;

import android.view.View;

import app.common.AppUtils;
import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;

public final class ShareStatusClickListener implements View.OnClickListener {
    public final StatusViewerActivity activity;

    @Override
    public final void onClick(View view) {
        int currentItem = activity.viewPager.getCurrentItem();
        // Example: a path ending .jpg is shared as image/jpg and one ending .mp4 as video/mp4; a
        // path ending gif is also sent as video/mp4, with any exception ignored.
        if (activity.statuses.get(currentItem).getFull_path().endsWith(".jpg")) {
            AppUtils.shareImage(activity, "image/jpg", activity.statuses.get(currentItem).getFull_path());
        } else if (activity.statuses.get(currentItem).getFull_path().endsWith(".mp4")) {
            AppUtils.shareImage(activity, "video/mp4", activity.statuses.get(currentItem).getFull_path());
        } else if (activity.statuses.get(currentItem).getFull_path().endsWith("gif")) {
            try {
                AppUtils.shareImage(activity, "video/mp4", activity.statuses.get(currentItem).getFull_path());
            } catch (Exception ignored) {
            }
        }
    }

    public ShareStatusClickListener(StatusViewerActivity statusViewerActivity) {
        this.activity = statusViewerActivity;
    }
}
