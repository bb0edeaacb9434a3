/*
 * Checks that ThreadContexts renames the current thread from a ThreadNameElement, and that passing
 * back the returned old value restores the original name.
 */
package app.coroutines;

import static org.junit.Assert.*;

import org.junit.Test;

public class ThreadContextsTest {
    // An element handed in is updated, and restoring puts the thread's name back.
    @Test
    public void elementPassedInNamesThreadAndRestores() {
        String name = Thread.currentThread().getName();
        ThreadNameElement element = new ThreadNameElement("status-loader");
        Object old = ThreadContexts.INSTANCE.updateThreadContext(element, element);
        assertEquals("status-loader", Thread.currentThread().getName());
        ThreadContexts.INSTANCE.restoreThreadContext(element, old);
        assertEquals(name, Thread.currentThread().getName());
    }
}
