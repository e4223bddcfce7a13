/*
 * Gathers in one listener the layout bound and attached callbacks, refresh state changes, and the
 * header and footer events for moving, release, finish and moved progress. Header and footer
 * events are separate methods with matching parameters, so an implementer handles each side on its
 * own. Methods that take an offset also take the rebound duration.
 */
package app.refresh.listener;

public interface RefreshEventListener extends CompositeRefreshListener, RefreshStateListener {
    void onHeaderMoving(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, int offset, int reboundDuration);
    void onFooterMoving(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, int offset, int reboundDuration);
    void onFooterReleased(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, int offset, int reboundDuration);
    void onHeaderFinish(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, boolean success);
    void onFooterFinish(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, boolean success);
    void onFooterMoved(com.scwang.smart.refresh.layout.api.RefreshFooter refreshFooter, boolean success, float percent, int offset, int footerHeight, int reboundDuration);
    void onHeaderMoved(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, boolean success, float percent, int offset, int headerHeight, int reboundDuration);
    void onHeaderReleased(com.scwang.smart.refresh.layout.api.RefreshHeader refreshHeader, int offset, int reboundDuration);
}
