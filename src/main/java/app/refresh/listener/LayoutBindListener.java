package app.refresh.listener;

public interface LayoutBindListener {
    /**
     * Receives the same ew.f_2 argument as RefreshLayoutListener.
     */
    void onLayoutBound(ew.f_2 refreshEvent);
}
