package app.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Thin wrapper over one SharedPreferences file. Writes use apply(), so a value is visible to reads
 * at once while the disk write happens later.
 */
public final class PreferenceStore {
    public final Context appContext;
    public SharedPreferences prefs;

    public PreferenceStore(Context context) {
        g.k.b.e_2.e(context, "appContext");
        this.appContext = context;
        // Same file as the app's default shared preferences
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName()
                + "_preferences", 0);
        g.k.b.e_2.d(defaultSharedPreferences, "PreferenceManager.getDef\u2026edPreferences(appContext)");
        this.prefs = defaultSharedPreferences;
    }

    public static final PreferenceStore create(Context context) {
        g.k.b.e_2.e(context, "context");
        return new PreferenceStore(context);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        g.k.b.e_2.e(key, "key");
        return this.prefs.getBoolean(key, defaultValue);
    }

    public final void putBoolean(String key, boolean value) {
        g.k.b.e_2.e(key, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public final void putInt(String key, int value) {
        g.k.b.e_2.e(key, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }
}
