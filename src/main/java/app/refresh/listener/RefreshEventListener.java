package app.refresh.listener;

/**
 * One listener for header and footer moving, released, moved and finish events. It also inherits
 * the layout and state callbacks.
 */
public interface RefreshEventListener extends CompositeRefreshListener, RefreshStateListener {
    void onHeaderMoving(ew.c_2 refreshHeader, int offset, int reboundDuration);
    void onFooterMoving(ew.d_2 refreshFooter, int offset, int reboundDuration);
    void onFooterReleased(ew.d_2 refreshFooter, int offset, int reboundDuration);
    void onHeaderFinish(ew.c_2 refreshHeader, boolean success);
    void onFooterFinish(ew.d_2 refreshFooter, boolean success);
    void onFooterMoved(ew.d_2 refreshFooter, boolean success, float percent, int offset, int footerHeight, int reboundDuration);
    void onHeaderMoved(ew.c_2 refreshHeader, boolean success, float percent, int offset, int headerHeight, int reboundDuration);
    void onHeaderReleased(ew.c_2 refreshHeader, int offset, int reboundDuration);
}
