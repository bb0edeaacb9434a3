/*
 * Receives the Boolean result of saving the current status. On success it marks the download
 * button and shows a toast. For users who have not rated, it also counts saves in swap_counter and
 * shows the rating dialog on every fifth save. On false it reports that the media is already
 * saved.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.WindowManager;

import app.ads.util.PreferenceStore;
import app.common.AppUtils;
import app.log.LogHub;
import kotlin.jvm.functions.Function1;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;

public final class SaveResultCallback implements Function1 {
    public final StatusViewerActivity statusViewer;

    public SaveResultCallback(StatusViewerActivity statusViewer) {
        this.statusViewer = statusViewer;
    }

    @Override
    public final Object invoke(Object result) {
        StatusViewerActivity viewer = this.statusViewer;
        Boolean saved = (Boolean) result;
        if (saved) {
            viewer.downloadButton.setImageResource(R.drawable.ic_check_white_24dp);
            AppUtils.toast(viewer, viewer.getString(R.string.media_saved), 100);
            if (!PreferenceStore.create(viewer).getBoolean("is_Rated", false)) {
                PreferenceStore store = PreferenceStore.create(viewer);
                // An absent counter reads as 1. Saves one to four raise it to 5, and the fifth
                // save reads 5, shows the dialog and writes 1 back.
                int swapCounter = store.prefs.getInt("swap_counter", 1);
                // Ask for a rating every fifth saved status
                if (swapCounter >= 5) {
                    Dialog ratingDialog = viewer.ratingDialog;
                    // The dialog is skipped when it is missing, already showing, or the activity
                    // is finishing. The counter is still reset when the dialog is skipped.
                    if (ratingDialog != null && !ratingDialog.isShowing() && !viewer.isFinishing()) {
                        try {
                            viewer.ratingDialog.show();
                        } catch (WindowManager.BadTokenException e) {
                            LogHub.info(e.toString());
                        }
                    }
                    PreferenceStore.create(viewer).putInt("swap_counter", 1);
                } else {
                    PreferenceStore.create(viewer).putInt("swap_counter", swapCounter + 1);
                }
            }
        } else {
            AppUtils.toast(viewer, viewer.getString(R.string.media_already_saved), 100);
        }
        return null;
    }
}
