/*
 * One callback method, showNotification, taking an int source.
 */
package app.status.observer;

/**
 * Told by a StatusObserver when a new status arrives in a watched folder.
 */
public interface StatusEventListener {
    void showNotification(int source);
}
