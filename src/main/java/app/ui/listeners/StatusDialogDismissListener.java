/*
 * A click listener that closes the status viewer's rating dialog. It reads ratingDialog when
 * clicked, so that field must be set before any click arrives.
 */
package app.ui.listeners;

import android.view.View;

import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;

public final class StatusDialogDismissListener implements View.OnClickListener {
    public final StatusViewerActivity statusViewer;

    public StatusDialogDismissListener(StatusViewerActivity statusViewer) {
        this.statusViewer = statusViewer;
    }

    @Override
    public final void onClick(View view) {
        statusViewer.ratingDialog.dismiss();
    }
}
