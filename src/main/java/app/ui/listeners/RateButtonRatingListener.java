/*
 * Rating-bar listener that relabels a rate button as the stars change. Ratings above 0 up to 3
 * show the feedback text, while 0 or above 3 show the rate-us text, and every branch uses the same
 * text color.
 */
package app.ui.listeners;

import android.graphics.Color;
import android.widget.Button;

import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;
import statussaver.statusdownloader.statusapp.videodownloader.utils.SmartRatingBar;

public final class RateButtonRatingListener implements SmartRatingBar.RatingChangeListener {
    public final Button rateButton;
    public final MainActivity activity;

    public RateButtonRatingListener(Button button, MainActivity mainActivity) {
        this.rateButton = button;
        this.activity = mainActivity;
    }

    @Override
    public final void onRatingChanged(SmartRatingBar smartRatingBar, float rating, boolean fromUser) {
        // Example: 2.5 stars gives the feedback label and 4 stars gives rate us;
        // RateDialogClickListener reads this label to choose its action.
        if (rating == 0.0f) {
            this.rateButton.setText(this.activity.getString(R.string.rate_us));
            this.rateButton.setTextColor(Color.parseColor("#4f9a75"));
        } else if (rating <= 3) {
            this.rateButton.setText(this.activity.getString(R.string.feedback));
            this.rateButton.setTextColor(Color.parseColor("#4f9a75"));
        } else {
            this.rateButton.setText(R.string.rate_us);
            this.rateButton.setTextColor(Color.parseColor("#4f9a75"));
        }
    }
}
