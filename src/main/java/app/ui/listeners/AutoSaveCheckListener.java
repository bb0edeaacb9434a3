/*
 * Reacts to the auto-save checkbox in settings by recording the choice in the "statusSaver"
 * preferences and starting or stopping AutoService. Turning it on also clears the notify checkbox,
 * because the two modes exclude each other. Turning it off keeps the service running only while
 * one of the two boxes is still checked.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.SettingsActivity;
import statussaver.statusdownloader.statusapp.videodownloader.service.AutoService;

public final class AutoSaveCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public AutoSaveCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SharedPreferences preferences = activity.getSharedPreferences("statusSaver", Context.MODE_PRIVATE);
            // These are two separate edits, each applied asynchronously. key_notify is forced to
            // false so that the two stored flags never both read true after this branch.
            preferences.edit().putBoolean("key_notify", false).apply();
            preferences.edit().putBoolean("key_save", true).apply();
            // Auto-saving and notifying exclude each other
            CheckBox notifyCheck = (AppCompatCheckBox) activity.findCachedView(R.id.new_notify_check);
            if (notifyCheck.isChecked()) {
                notifyCheck.setChecked(false);
            }
            activity.startService(new Intent(activity, AutoService.class));
        } else {
            SharedPreferences preferences = activity.getSharedPreferences("statusSaver", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("key_save", false).apply();
            // Which boxes are still checked is read back from the views, not from the stored
            // flags, to decide whether the service is still needed.
            CheckBox autoSaveCheck = (AppCompatCheckBox) activity.findCachedView(R.id.auto_save_check);
            if (autoSaveCheck.isChecked()) {
                activity.startService(new Intent(activity, AutoService.class));
            } else {
                CheckBox notifyCheck = (AppCompatCheckBox) activity.findCachedView(R.id.new_notify_check);
                if (notifyCheck.isChecked()) {
                    activity.startService(new Intent(activity, AutoService.class));
                } else {
                    // With neither box checked the service has no work left, so it is stopped.
                    activity.stopService(new Intent(activity, AutoService.class));
                }
            }
        }
    }
}
