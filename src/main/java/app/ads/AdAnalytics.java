/*
 * Sends a named analytics event with no parameters through the FirebaseAnalytics instance for the
 * given context.
 */
package app.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs ad events to Firebase Analytics.
 */
public final class AdAnalytics {
    public static void logEvent(Context ctx, String name) {
        FirebaseAnalytics.getInstance(ctx).logEvent(name, new Bundle());
    }
}
