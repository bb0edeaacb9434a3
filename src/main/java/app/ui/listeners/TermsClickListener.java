/*
 * A settings click listener that opens the fixed terms and conditions page in a browser through
 * AppUtils.openInBrowser. It keeps only the activity it was built with.
 */
package app.ui.listeners;

import android.view.View;

import app.common.AppUtils;
import statussaver.statusdownloader.statusapp.videodownloader.activities.SettingsActivity;

public final class TermsClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public TermsClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppUtils.openInBrowser(activity, "https://legal.example/2021/01/terms-conditions.html");
    }
}
