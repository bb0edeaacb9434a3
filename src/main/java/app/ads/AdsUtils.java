/*
 * Static helpers for the ad code: a null check that throws, warning and error logging under one
 * tag, and a premium check read from shared preferences. No method keeps state, so they can be
 * called in any order from any class.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import statussaver.statusdownloader.statusapp.videodownloader.R;

/**
 * Checks and logging shared by the ad code, and the premium check that decides whether ads are
 * shown at all.
 */
public final class AdsUtils {
    private static final String TAG = "Ads";

    /** Throws NullPointerException with msg when o is null. */
    public static void checkNotNull(Object o, String msg) {
        if (o == null) {
            throw new NullPointerException(msg);
        }
    }

    public static void logWarning(String msg) {
        Log.w(TAG, msg);
    }

    public static void logWarning(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void logError(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }

    /**
     * True when the user has bought premium: the is_premium flag in the app's default preferences,
     * which only a purchase sets.
     */
    public static boolean shouldSkipAds(Context ctx) {
        // Reads the preference file named after the package plus "_preferences", the same file
        // LanguageCodes opens; a missing key counts as not premium.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(ctx.getString(R.string.is_premium), false);
    }
}
