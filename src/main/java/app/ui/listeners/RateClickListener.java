/*
 * Handles the submit button of the rating dialog in the status viewer, choosing a path by the
 * label text that RatingChangeListener sets. A feedback label thanks the user, and any other label
 * with stars sends the user to the app's store page. Both paths reset the bar and store is_Rated,
 * which SaveResultCallback checks before offering the dialog again.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.ads.util.PreferenceStore;
import app.common.AppUtils;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;
import statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar;

public final class RateClickListener implements View.OnClickListener {
    public final StatusViewerActivity statusViewer;
    public final TextView feedbackText;
    public final SmartRatingBar ratingBar;

    public RateClickListener(StatusViewerActivity statusViewer, TextView feedbackText, SmartRatingBar ratingBar) {
        this.statusViewer = statusViewer;
        this.feedbackText = feedbackText;
        this.ratingBar = ratingBar;
    }

    @Override
    public final void onClick(View view) {
        StatusViewerActivity viewer = this.statusViewer;
        String labelText = feedbackText.getText().toString();
        // The "rate us" label with no stars chosen only closes the dialog.
        if (ratingBar.getRating() != 0.0f || !labelText.equals(viewer.getString(R.string.rate_us))) {
            // The label is compared with the literal "Feedback", not with the feedback string
            // resource. For example, 2 stars set that label and take this branch, while 4 stars
            // keep the rate-us label and go to the store.
            if (labelText.equals("Feedback")) {
                AppUtils.toast(viewer, "Thank you for your Feedback", 50);
                viewer.ratingDialog.dismiss();
                ratingBar.setRating(0.0f);
                PreferenceStore.create(viewer).putBoolean("is_Rated", true);
            } else {
                String packageName = viewer.getPackageName();
                // The market: link needs a store app. Without one, ActivityNotFoundException is
                // thrown and the code falls back to the web page for the same package.
                try {
                    viewer.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    viewer.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                viewer.ratingDialog.dismiss();
                ratingBar.setRating(0.0f);
                PreferenceStore.create(viewer).putBoolean("is_Rated", true);
            }
        }
        // This runs on every path. After the branches above it repeats an earlier dismiss, which
        // has no further effect.
        viewer.ratingDialog.dismiss();
    }
}
