/*
 * Serves as a fold operation over a coroutine context: as a Function2 from a ThreadState and an
 * element to a ThreadState, folding a context with it leaves the starting state as the result,
 * whatever the context holds. ZERO and ONE are shared instances, so no new object is needed per
 * fold.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Lambda;

public final class ThreadStateFolds extends Lambda<ThreadState> implements kotlin.jvm.functions.Function2<ThreadState, CoroutineContext.Element, ThreadState> {
    public final int kind;
    public static final ThreadStateFolds ZERO = new ThreadStateFolds(0);
    public static final ThreadStateFolds ONE = new ThreadStateFolds(1);

    /**
     * Other kind values construct fine, but invoke then throws NullPointerException.
     */
    public ThreadStateFolds(int kind) {
        // The 2 passed to Lambda is the function's arity.
        super(2);
        this.kind = kind;
    }

    // Both kinds return the first argument unchanged
    @Override
    public final ThreadState invoke(ThreadState result, CoroutineContext.Element element) {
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
