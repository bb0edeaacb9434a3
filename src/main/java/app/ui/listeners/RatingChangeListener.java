/*
 * Updates the rating dialog label as the stars change. Zero stars or more than three show the
 * rate-us text, and one to three show the feedback text, all in the same green.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.widget.TextView;

import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar;

public final class RatingChangeListener implements SmartRatingBar.RatingChangeListener {
    public final TextView ratingLabel;

    public RatingChangeListener(TextView ratingLabel) {
        this.ratingLabel = ratingLabel;
    }

    @Override
    public final void onRatingChanged(SmartRatingBar ratingBar, float currentRating, boolean fromUser) {
        int color = Color.parseColor("#4f9a75");
        // For 2.5 stars the second branch applies and the feedback text is shown; for 3.5 stars
        // the rate-us text returns.
        if (currentRating == 0.0f) {
            ratingLabel.setText(R.string.rate_us);
            ratingLabel.setTextColor(color);
        } else if (currentRating <= 3.0f) {
            ratingLabel.setText(R.string.feedback);
            ratingLabel.setTextColor(color);
        } else {
            ratingLabel.setText(R.string.rate_us);
            ratingLabel.setTextColor(color);
        }
    }
}
