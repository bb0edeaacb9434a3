/*
 * A Runnable that leaves the splash screen for MainActivity. It starts the main screen and then
 * finishes the splash, so back does not return to it.
 */
package app.ui.listeners;

import android.content.Intent;

import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;
import statussaver.statusdownloader.statusapp.videodownloader.activities.SplashScreen;

public class SplashNavigator implements Runnable {
    public final SplashScreen splash;

    public SplashNavigator(SplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        splash.finish();
    }
}
