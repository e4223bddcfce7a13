/*
 * Listener with three no-argument hooks for open, close and reset events.
 */
package app.picker;

public interface LifecycleListener {
    void onOpen();

    void onClose();

    void onReset();
}
