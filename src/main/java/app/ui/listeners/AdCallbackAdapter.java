/*
 * A Kotlin one-argument function bound to a StatusViewerActivity.AdTask. Its invoke ignores both
 * its argument and the owner, and returns null.
 */
package app.ui.listeners;

import kotlin.jvm.functions.Function1;
import statussaver.statusdownloader.statusapp.videodownloader.activities.StatusViewerActivity;

public final class AdCallbackAdapter implements Function1 {
    public final StatusViewerActivity.AdTask owner;

    public AdCallbackAdapter(StatusViewerActivity.AdTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object adPair) {
        return null;
    }
}
