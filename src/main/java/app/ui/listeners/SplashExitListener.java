/*
 * A dialog button listener for the splash screen that finishes the activity, whichever button was
 * pressed. It does not call dismiss on the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import statussaver.statusdownloader.statusapp.videodownloader.activities.SplashScreen;

public final class SplashExitListener implements DialogInterface.OnClickListener {
    public final SplashScreen splash;

    public SplashExitListener(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        splash.finish();
    }
}
