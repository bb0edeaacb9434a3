/*
 * Maps the language name picked in the settings dialog to a two-letter code. It passes both the
 * list position and that code to SettingsActivity.applyLanguage. The name is read from the
 * dialog's own list adapter, so matching works on the displayed text rather than on the position.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import statussaver.statusdownloader.statusapp.videodownloader.activities.SettingsActivity;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;

    public LanguageSelectListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cast requires the listener to be attached to an AlertDialog list. The adapter item
        // at position which is the name shown in that row.
        String item = (String) ((AlertDialog) dialog).getListView().getAdapter().getItem(which);
        // The comparisons are exact and case-sensitive, so each literal must equal the displayed
        // entry character for character. A name with no match falls through every branch, and no
        // language is applied.
        if ("English".equals(item)) {
            // The position is passed along with the code, so applyLanguage receives both the row
            // index and the language code.
            activity.applyLanguage(which, "en");
        } else if ("fran\u00e7ais".equals(item)) {
            activity.applyLanguage(which, "fr");
        } else if ("Deutsch".equals(item)) {
            activity.applyLanguage(which, "de");
        } else if ("Espa\u00f1ol".equals(item)) {
            activity.applyLanguage(which, "es");
        } else if ("Portuguese".equals(item)) {
            activity.applyLanguage(which, "pt");
        } else if ("Melayu".equals(item)) {
            activity.applyLanguage(which, "ms");
        } else if ("Indonesia".equals(item)) {
            // Indonesian is mapped to the code "in" here, not "id".
            activity.applyLanguage(which, "in");
        } else if ("Italiano".equals(item)) {
            activity.applyLanguage(which, "it");
        } else if ("Nederlands".equals(item)) {
            activity.applyLanguage(which, "nl");
        } else if ("T\u00fcrk\u00e7e".equals(item)) {
            activity.applyLanguage(which, "tr");
        } else if ("\u0440\u0443\u0441\u0441\u043a\u0438\u0439".equals(item)) {
            activity.applyLanguage(which, "ru");
        } else if ("\u0423\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430".equals(item)) {
            activity.applyLanguage(which, "uk");
        } else if ("\u65e5\u672c\u8a9e".equals(item)) {
            activity.applyLanguage(which, "ja");
        } else if ("\u0627\u0644\u0639\u0631\u0628\u064a\u0629".equals(item)) {
            activity.applyLanguage(which, "ar");
        } else if ("\u6c49\u8bed".equals(item)) {
            activity.applyLanguage(which, "zh");
        } else if ("\u0939\u093f\u0902\u0926\u0940".equals(item)) {
            activity.applyLanguage(which, "hi");
        } else if ("\ud55c\uad6d\uc5b4".equals(item)) {
            activity.applyLanguage(which, "ko");
        } else if ("\u09ac\u09be\u0982\u09b2\u09be".equals(item)) {
            activity.applyLanguage(which, "bn");
        } else if ("Vietnam".equals(item)) {
            activity.applyLanguage(which, "vi");
        } else if ("\u0e44\u0e17\u0e22".equals(item)) {
            activity.applyLanguage(which, "th");
        }
    }
}
