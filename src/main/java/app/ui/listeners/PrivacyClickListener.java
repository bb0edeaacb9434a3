/*
 * A settings click listener that opens the fixed privacy policy page in a browser through
 * AppUtils.openInBrowser. It keeps no state beyond the activity.
 */
package app.ui.listeners;

import android.view.View;

import app.common.AppUtils;
import statussaver.statusdownloader.statusapp.videodownloader.activities.SettingsActivity;

public final class PrivacyClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public PrivacyClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openInBrowser(activity, "https://legal.example/2021/01/privacy-policy.html");
    }
}
