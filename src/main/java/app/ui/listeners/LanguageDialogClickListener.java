/*
 * Builds and shows the settings language picker as a single-choice dialog. It preselects the saved
 * language index or, if none is saved, the device language. LanguageSelectListener handles the
 * picks, and the created dialog is kept in activity.languageDialog.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import app.common.AppUtils;
import app.common.LanguageNames;
import app.ads.util.PreferenceStore;
import statussaver.statusdownloader.statusapp.videodownloader.R;
import statussaver.statusdownloader.statusapp.videodownloader.activities.SettingsActivity;

public final class LanguageDialogClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public LanguageDialogClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.choose_language));
        // -1 is the stored default meaning no choice has been made yet; a saved value is used
        // directly as a list position.
        int checkedItem = PreferenceStore.create(activity).prefs.getInt("dl_language", -1);
        // No saved choice: preselect the device language
        if (checkedItem == -1) {
            String[] codes = AppUtils.languageCodes;
            // The loop does not stop at a match, so the last matching code wins. If none matches,
            // checkedItem stays -1 and the list opens with nothing selected.
            for (int index = 0; index < codes.length; index++) {
                if (codes[index].equals(Locale.getDefault().getLanguage())) {
                    checkedItem = index;
                }
            }
        }
        String[] languageNames = LanguageNames.languageNames;
        // The position found in AppUtils.languageCodes is used as a position in LanguageNames, so the two
        // arrays must line up entry by entry.
        builder.setSingleChoiceItems(languageNames, checkedItem, new LanguageSelectListener(activity));
        (activity.languageDialog = builder.create()).show();
    }
}
