package app.refresh.listener;

public interface RefreshLayoutListener {
    /**
     * Receives the same com.scwang.smart.refresh.layout.api.RefreshLayout argument as LayoutBindListener.
     */
    void onLayoutAttached(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent);
}
