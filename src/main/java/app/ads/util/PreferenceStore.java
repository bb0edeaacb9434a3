/*
 * Reads booleans from, and writes booleans and ints to, the app's default SharedPreferences file,
 * keyed by string.
 */
package app.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    /**
     * Kept as passed; only the constructor uses it.
     */
    public final Context appContext;
    public SharedPreferences prefs;

    public PreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        this.appContext = context;
        // Same file as the app's default shared preferences
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(context.getPackageName()
                + "_preferences", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "PreferenceManager.getDef\u2026edPreferences(appContext)");
        this.prefs = defaultSharedPreferences;
    }

    public static final PreferenceStore create(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new PreferenceStore(context);
    }

    /**
     * Returns defaultValue when the key is absent.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.prefs.getBoolean(key, defaultValue);
    }

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    public final void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Same apply() behaviour as putBoolean.
     */
    public final void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }
}
