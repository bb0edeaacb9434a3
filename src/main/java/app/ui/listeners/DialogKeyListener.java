package app.ui.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;

/**
 * Key listener for the how-to dialog. Back dismisses it instead of the default handling.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;

    public DialogKeyListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullExpressionValue(keyEvent, "event");
        // Action 0 is key down. Back's other actions are consumed so the dialog's own handling never
        // sees them; other keys keep their normal handling.
        if (keyEvent.getAction() != 0) {
            return i == 4;
        }
        // Only back (code 4) is handled. Other keys return false and get the dialog's normal
        // handling.
        if (i != 4) {
            return false;
        }
        MainActivity mainActivity = this.activity;
        if (mainActivity.howToDialog != null) {
            Dialog dialog = mainActivity.howToDialog;
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                Dialog dialog2 = this.activity.howToDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
        }
        return true;
    }
}
