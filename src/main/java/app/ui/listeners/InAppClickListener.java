/*
 * Starts the one-time in-app purchase from the settings screen when the billing client is ready;
 * otherwise it tells the user with a short toast.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import app.ads.util.PreferenceStore;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.SettingsActivity;

public final class InAppClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public InAppClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The isOutside flag is set before the billing check, so it is stored even when billing is
        // unavailable.
        PreferenceStore.create(activity).putBoolean("isOutside", true);
        if (activity.billingClient.isInitialized() && activity.billingClient.isOneTimePurchaseSupported()) {
            // The product id passed to purchase comes from the in_app_key string resource.
            activity.billingClient.purchase(activity, activity.getString(R.string.in_app_key));
        } else {
            Toast.makeText(activity, "Service initialization failed.. Please try again!", Toast.LENGTH_SHORT).show();
        }
    }
}
