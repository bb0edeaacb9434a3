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
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullExpressionValue(keyEvent, "event");
        // Only key down is handled. Back's other actions are consumed so the dialog's own handling
        // never sees them; other keys keep their normal handling.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
        // Only back is handled. Other keys return false and get the dialog's normal handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (this.activity.howToDialog != null) {
            Dialog dialog = this.activity.howToDialog;
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        return true;
    }
}
