/*
 * Shares the status shown on the viewer's current page to WhatsApp, choosing the MIME type from
 * the ending of the file path.
 */
package app.ui.listeners;

import android.view.View;

import app.common.AppUtils;
import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final StatusViewerActivity statusViewer;

    public ShareClickListener(StatusViewerActivity statusViewer) {
        this.statusViewer = statusViewer;
    }

    @Override
    public final void onClick(View view) {
        StatusViewerActivity viewer = this.statusViewer;
        int currentItem = viewer.viewPager.getCurrentItem();
        // Endings are checked in the order .jpg, .mp4, then gif. Any other ending, such as .png,
        // shares nothing.
        if (viewer.statuses.get(currentItem).getFull_path().endsWith(".jpg")) {
            AppUtils.shareViaWhatsApp(viewer, "image/jpg", viewer.statuses.get(currentItem).getFull_path(), "com.whatsapp");
        } else if (viewer.statuses.get(currentItem).getFull_path().endsWith(".mp4")) {
            AppUtils.shareViaWhatsApp(viewer, "video/mp4", viewer.statuses.get(currentItem).getFull_path(), "com.whatsapp");
        } else if (viewer.statuses.get(currentItem).getFull_path().endsWith("gif")) {
            try {
                AppUtils.shareViaWhatsApp(viewer, "video/mp4", viewer.statuses.get(currentItem).getFull_path(), "com.whatsapp");
            } catch (Exception ignored) {
            }
        }
    }
}
