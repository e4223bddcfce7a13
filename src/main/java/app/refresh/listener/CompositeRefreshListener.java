/*
 * Combines the layout bound and layout attached callbacks into one listener.
 */
package app.refresh.listener;

public interface CompositeRefreshListener extends LayoutBindListener, RefreshLayoutListener {
}
