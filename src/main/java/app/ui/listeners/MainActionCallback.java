/*
 * A zero-argument Kotlin function that holds a MainActivity.ActionHandler. Its invoke does nothing
 * with that owner and just returns Unit.
 */
package app.ui.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import statussaver.statusdownloader.statusapp.videodownloader.activities.MainActivity;

public final class MainActionCallback extends Lambda<Unit> implements Function0<Unit> {
    public final MainActivity.ActionHandler owner;

    public MainActionCallback(MainActivity.ActionHandler owner) {
        // The arity of 0 matches the parameterless invoke.
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
