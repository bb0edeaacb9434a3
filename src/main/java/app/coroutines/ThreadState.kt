/*
 * Helpers for coroutine thread-context elements: two fold functions over a CoroutineContext, one
 * counting ThreadContextElement entries and one picking the first, a ThreadState holder for a
 * context and that count, and ThreadNameElement, which renames the current thread for as long as a
 * coroutine runs on it.
 */
package app.coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/** A named marker value, compared by identity. */
class Symbol(val name: String) {
    override fun toString(): String = name
}

/** The state of the thread-context elements updated on one thread: the context and their count. */
class ThreadState(val context: CoroutineContext, val count: Int) {
    var kind: Int = 0
}

/** Counts the ThreadContextElement entries of a context; the fold starts at 0. */
val countAll: (Any?, CoroutineContext.Element) -> Any? = { count, element ->
    if (element is ThreadContextElement<*>) (count as Int) + 1 else count
}

/** Keeps the first ThreadContextElement of a context. */
val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
    found ?: element as? ThreadContextElement<*>
}

/** Names the thread while a coroutine runs on it, then puts the old name back. */
class ThreadNameElement(val name: String) : ThreadContextElement<String> {
    companion object Key : CoroutineContext.Key<ThreadNameElement>

    override val key: CoroutineContext.Key<*> get() = Key

    override fun updateThreadContext(context: CoroutineContext): String {
        val oldName = Thread.currentThread().name
        Thread.currentThread().name = name
        // The old name is returned so the coroutine machinery can pass it back to
        // restoreThreadContext when the coroutine leaves the thread.
        return oldName
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: String) {
        Thread.currentThread().name = oldState
    }
}
