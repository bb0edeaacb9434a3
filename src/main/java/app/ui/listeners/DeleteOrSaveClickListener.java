/*
 * Click handler for StatusViewerActivity's action button that chooses its action by isSavedMode.
 * In saved mode it asks for confirmation and then deletes the current status through
 * DeleteImageClickListener. Otherwise it passes the path of the status at currentPosition, the
 * fixed StatusSaver directory and a SaveResultCallback to AppUtils.copyFileOrDirectory.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.common.AppUtils;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;

public final class DeleteOrSaveClickListener implements View.OnClickListener {
    public final StatusViewerActivity activity;

    @Override
    public final void onClick(View view) {
        if (activity.isSavedMode) {
            String message = activity.getString(R.string.delete_string);
            String yes = activity.getString(R.string.yes);
            String cancel = activity.getString(R.string.cancel);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyDialog);
            // Because the dialog is not cancelable, back and taps outside it do not close it; only
            // its buttons end it.
            builder.setMessage(message).setCancelable(false).setPositiveButton(yes, new DeleteImageClickListener(activity));
            if (cancel != null) {
                builder.setNegativeButton(cancel, DismissDialogListener.instance);
            }
            builder.create().show();
        } else {
            AppUtils.copyFileOrDirectory(activity, activity.statuses.get(activity.currentPosition).getFull_path(), "/storage/emulated/0/StatusSaver/", new SaveResultCallback(activity));
        }
    }

    public DeleteOrSaveClickListener(StatusViewerActivity statusViewerActivity) {
        this.activity = statusViewerActivity;
    }
}
