/*
 * Handles the new-status notify checkbox in settings by recording the choice in the "statusSaver"
 * preferences and starting or stopping AutoService. Checking it clears the auto-save box,
 * mirroring AutoSaveCheckListener. Unchecking it keeps the service running while either box is
 * still checked.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ads.util.PreferenceStore;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.SettingsActivity;
import statussaver.statusdownloader.statusapp.videodownloader.service.AutoService;

public final class NewNotifyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public NewNotifyCheckListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            SharedPreferences preferences = activity.getSharedPreferences("statusSaver", Context.MODE_PRIVATE);
            // key_save is forced to false alongside key_notify true, so the two flags never both
            // read true after this branch. Each edit is applied on its own.
            preferences.edit().putBoolean("key_notify", true).apply();
            preferences.edit().putBoolean("key_save", false).apply();
            // Notifying and auto-saving exclude each other
            CheckBox autoSaveCheck = (AppCompatCheckBox) activity.findCachedView(R.id.auto_save_check);
            if (autoSaveCheck.isChecked()) {
                autoSaveCheck.setChecked(false);
            }
            activity.startService(new Intent(activity, AutoService.class));
        } else {
            SharedPreferences preferences = activity.getSharedPreferences("statusSaver", Context.MODE_PRIVATE);
            preferences.edit().putBoolean("key_notify", false).apply();
            // Which boxes are still checked is read from the views, not from the preferences, to
            // decide whether the service must keep running.
            CheckBox autoSaveCheck = (AppCompatCheckBox) activity.findCachedView(R.id.auto_save_check);
            if (autoSaveCheck.isChecked()) {
                activity.startService(new Intent(activity, AutoService.class));
            } else {
                CheckBox notifyCheck = (AppCompatCheckBox) activity.findCachedView(R.id.new_notify_check);
                if (notifyCheck.isChecked()) {
                    activity.startService(new Intent(activity, AutoService.class));
                } else {
                    activity.stopService(new Intent(activity, AutoService.class));
                    // Only here, when the service is stopped because both boxes are off, is
                    // isServiceDisable reset to false. The auto-save listener does not touch this
                    // flag.
                    PreferenceStore.create(activity).putBoolean("isServiceDisable", false);
                }
            }
        }
    }
}
