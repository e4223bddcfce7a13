/*
 * Callback with one no-argument notification that something has finished.
 */
package app.picker;

public interface ActionListener {
    void onFinished();
}
