/*
 * Dialog key listener that keeps the back key from reaching a dialog's default handling, so back
 * cannot dismiss the dialog, while presses of other keys return false and proceed normally.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

// Consumes every key event except non-back key presses
public final class BackKeyBlocker implements DialogInterface.OnKeyListener {
    /**
     * The listener holds no state, so one instance is shared.
     */
    public static final BackKeyBlocker INSTANCE = new BackKeyBlocker();

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
