/*
 * Click listener that closes MainActivity's howToDialog, reading the field at click time so it
 * acts on whichever dialog the activity holds then.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DismissDialogClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Nothing happens when no dialog is set or the dialog is already hidden.
        if (this.activity.howToDialog != null) {
            Dialog dialog = this.activity.howToDialog;
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
