package app.status.loader;

import android.content.Intent;

public final class StartIntentAction extends g.k.b.f_2 implements g.k.a.a<g.g_2> {
    public final Intent $intent;
    public final StatusListFragment fragment;

    public StartIntentAction(Intent intent, StatusListFragment statusListFragment, int i2) {
        super(0);
        this.$intent = intent;
        this.fragment = statusListFragment;
    }

    @Override
    public g.g_2 a() {
        // When invoked, passes the intent captured at construction to the fragment's s0.
        this.fragment.s0(this.$intent);
        return g.g_2.a;
    }
}
