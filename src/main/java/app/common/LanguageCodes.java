/*
 * Stores a language code and applies it in two ways: wrapContext returns a new context built on an
 * updated configuration, while applyLanguage and setLocale change the given context's resources in
 * place. Both paths also set the JVM default locale, so formatting across the process follows the
 * chosen language. The code is read on every call, so a newly saved code takes effect on the next
 * one.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the chosen language under "language_key" in the app's default preferences and applies it
 * to contexts. With no saved language the device language stays.
 */
public final class LanguageCodes {
    public final SharedPreferences preferences;

    public LanguageCodes(Context context) {
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * A context whose configuration uses the saved language, or the given one when none is saved.
     */
    public Context wrapContext(Context context) {
        String code = preferences.getString("language_key", null);
        // With no code saved the same context comes back and the default locale is left alone.
        if (code == null) {
            return context;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        // The configuration is copied so the original context's own configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * Re-applies the saved language to the context's resources.
     */
    public void applyLanguage(Context context) {
        String code = preferences.getString("language_key", null);
        if (code != null) {
            setLocale(context, code);
        }
    }

    public void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
