/*
 * Click listener that makes a view behave like the back key in StatusViewerActivity: each click
 * calls onBackPressed on the activity given to the constructor.
 */
package app.ui.listeners;

import android.view.View;

import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;

public final class BackClickListener implements View.OnClickListener {
    public final StatusViewerActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }

    public BackClickListener(StatusViewerActivity statusViewerActivity) {
        this.activity = statusViewerActivity;
    }
}
