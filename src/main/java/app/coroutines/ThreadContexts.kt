/*
 * Switches per-thread state while a coroutine runs. The value that updateThreadContext returns is
 * meant to be passed back to restoreThreadContext. That value is the zero marker when there is
 * nothing to do, a ThreadState that is folded back through the context, or a thread name to put
 * back.
 */
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ThreadContexts {

    /**
     * restoreThreadContext compares against this marker by identity and does nothing when it gets
     * it.
     */
    val zero = Symbol("ZERO")

    fun restoreThreadContext(
        coroutineContext: CoroutineContext,
        oldValue: Any?,
    ) {
        if (oldValue !== zero) {
            if (oldValue is ThreadState) {
                oldValue.kind = 0
                coroutineContext.fold(oldValue, ThreadStateFolds.ZERO)
            } else {
                val threadState = coroutineContext.fold(null, findOne) as ThreadContextElement<Any?>
                // Any other old value is taken to be a thread name and set on the current thread.
                Thread.currentThread().name = oldValue as String
            }
        }
    }

    fun updateThreadContext(
        coroutineContext: CoroutineContext,
        countOrElement: Any?,
    ): Any? {
        // A null countOrElement means the state is found by folding the context from 0 with
        // countAll.
        val threadState = countOrElement ?: coroutineContext.fold(0, countAll)
        return when {
            // A state of 0 becomes the zero marker, so the matching restore is skipped.
            threadState === 0 -> zero
            else -> when (threadState) {
                is Int -> coroutineContext.fold(ThreadState(coroutineContext, threadState), ThreadStateFolds.ONE)
                else -> {
                    // Any state that is not an Int must be a ThreadNameElement, and its result is
                    // what restore later receives.
                    threadState as ThreadContextElement<*> as ThreadNameElement
                    threadState.updateThreadContext(coroutineContext)
                }
            }
        }
    }
}
