/*
 * A Kotlin one-argument function, shared as a single instance, that stores whatever InterAdPair it
 * receives in the static MyApp.interAd field and returns Unit.
 */
package app.ui.listeners;

import com.dev.bytes.adsmanager.InterAdPair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MyApp;

public final class AdPairSetter extends Lambda<Unit> implements Function1<InterAdPair, Unit> {
    public static final AdPairSetter instance = new AdPairSetter();

    public AdPairSetter() {
        // The arity of 1 passed to Lambda matches the single parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(InterAdPair adPair) {
        MyApp.interAd = adPair;
        return Unit.INSTANCE;
    }
}
