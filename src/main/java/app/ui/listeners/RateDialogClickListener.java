/*
 * Click handler for the rate dialog's button in MainActivity that acts on the label
 * RateButtonRatingListener set and on the current stars. The feedback path shows the feedback_text
 * toast, and the store path opens the app's listing. Both paths record is_Rated as true in
 * PreferenceStore, dismiss the dialog and reset the stars to 0.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import app.common.AppUtils;
import app.ads.util.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;
import statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar;

public final class RateDialogClickListener implements View.OnClickListener {
    public final Button rateButton;
    public final Dialog dialog;
    public final SmartRatingBar ratingBar;
    public final MainActivity activity;

    public RateDialogClickListener(Button button, Dialog dialog, SmartRatingBar smartRatingBar, MainActivity mainActivity) {
        this.rateButton = button;
        this.dialog = dialog;
        this.ratingBar = smartRatingBar;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The label is compared with localized string resources, so it must match one exactly.
        // Example: 0 stars with the rate-us label does nothing, 4 stars with the rate-us label
        // opens the store, and 2 stars with the feedback label shows the toast.
        String label = this.rateButton.getText().toString();
        // The "rate us" label with no stars chosen does nothing. The feedback label shows a message.
        // Any other text opens the store listing.
        if (this.ratingBar.getRating() != 0.0f || !Intrinsics.areEqual(label, this.activity.getString(R.string.rate_us))) {
            if (Intrinsics.areEqual(label, this.activity.getString(R.string.feedback))) {
                AppUtils.toastWithDefault(this.activity, this.activity.getString(R.string.feedback_text), 0, 2);
                this.dialog.dismiss();
                this.ratingBar.setRating(0.0f);
                new PreferenceStore(this.activity).putBoolean("is_Rated", true);
                return;
            }
            String packageName = this.activity.getPackageName();
            try {
                // The market scheme targets an installed store app by this package name.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // No store app installed, fall back to the web page
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            new PreferenceStore(this.activity).putBoolean("is_Rated", true);
            this.dialog.dismiss();
            this.ratingBar.setRating(0.0f);
        }
    }
}
