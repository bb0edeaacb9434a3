/*
 * Forwards every debug, info and warning call, with its message and arguments unchanged, to each
 * dispatcher held in LogHub.trees. While that array is still its initial empty value, each call
 * loops zero times and does nothing.
 */
package app.log;

public final class LogDispatcher {
    private final ThreadLocal<Object> tag = new ThreadLocal<>();

    public void debug(String message, Object... args) {
        for (LogDispatcher tree : LogHub.trees) {
            tree.debug(message, args);
        }
    }

    public void info(String message, Object... args) {
        for (LogDispatcher tree : LogHub.trees) {
            tree.info(message, args);
        }
    }

    public void warning(String message, Object... args) {
        for (LogDispatcher tree : LogHub.trees) {
            tree.warning(message, args);
        }
    }

}
