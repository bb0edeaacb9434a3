/*
 * Wraps a fragment and an intent in a no-argument function, so the activity launch can be passed
 * around and run later.
 */
package app.status.loader;

import android.content.Intent;

public final class StartIntentAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Intent intent;
    public final StatusListFragment fragment;

    public StartIntentAction(Intent intent, StatusListFragment statusListFragment, int position) {
        // Arity 0 matches Function0.
        super(0);
        this.intent = intent;
        this.fragment = statusListFragment;
    }

    @Override
    public kotlin.Unit invoke() {
        // When invoked, passes the intent captured at construction to the fragment's startActivity.
        this.fragment.startActivity(this.intent);
        // A Function0 must return a value, so Unit stands in for none.
        return kotlin.Unit.INSTANCE;
    }
}
