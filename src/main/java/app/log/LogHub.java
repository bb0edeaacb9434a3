/*
 * Static logging entry point: debug, info and warning pass straight to the shared TREE dispatcher,
 * which then walks the volatile trees array. That array starts as the shared zero-length
 * EMPTY_TREES, so code iterating it never needs a null check.
 */
package app.log;

import java.util.ArrayList;

public abstract class LogHub {
    public static final LogDispatcher[] EMPTY_TREES = new LogDispatcher[0];

    private static final ArrayList<LogDispatcher> forestAsList = new ArrayList<>();
    public static volatile LogDispatcher[] trees = EMPTY_TREES;

    public LogHub() {

    }

    public static final LogDispatcher TREE = new LogDispatcher();


    public static void debug(String message, Object... args) {
        TREE.debug(message, args);
    }


    public static void info(String message, Object... args) {
        TREE.info(message, args);
    }


    public static void warning(String message, Object... args) {
        TREE.warning(message, args);
    }


}
