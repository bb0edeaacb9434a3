/*
 * Display names for the languages in AppUtils.languageCodes, in the same order, set once when the
 * class is first initialized.
 */
package app.common;

import android.os.Environment;

public abstract class LanguageNames {
    public static String[] languageNames;

    static {
        // Result is discarded.
        Environment.getExternalStorageDirectory().toString();
        languageNames = new String[]{"English", "العربية", "বাংলা", "汉语", "français", "Deutsch", "हिंदी", "Indonesia", "Italiano", "Melayu", "Nederlands", "русский", "한국어", "Español", "Türkçe", "Українська", "Portuguese", "ไทย", "日本語", "Vietnam"};
    }
}
