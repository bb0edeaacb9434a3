package unnamed;

import g.i.i_2;
import g.k.b.f_2;

import app.coroutines.u;

public final class IdentityFirst extends f_2 implements g.k.a.c<u, i_2, u> {
    public final int kind;
    public static final IdentityFirst ZERO = new IdentityFirst(0);
    public static final IdentityFirst ONE = new IdentityFirst(1);

    /**
     * Other kind values construct fine, but e then throws NullPointerException.
     */
    public IdentityFirst(int kind) {
        super(2);
        this.kind = kind;
    }

    // Both kinds return the first argument unchanged
    @Override
    public final u e(u result, i_2 element) {
        // ZERO and ONE behave identically.
        switch (this.kind) {
            case 0: {
                return result;
            }
            case 1: {
                return result;
            }
            default:
                throw null;
        }
    }

}
