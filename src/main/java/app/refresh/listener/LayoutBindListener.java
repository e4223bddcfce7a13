package app.refresh.listener;

public interface LayoutBindListener {
    /**
     * Receives the same com.scwang.smart.refresh.layout.api.RefreshLayout argument as RefreshLayoutListener.
     */
    void onLayoutBound(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent);
}
