/*
 * Listener with two no-argument hooks, one for showing and one for hiding.
 */
package app.picker;

public interface VisibilityListener {
    void onShow();
    void onHide();
}
