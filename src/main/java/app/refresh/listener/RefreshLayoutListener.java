package app.refresh.listener;

public interface RefreshLayoutListener {
    /**
     * Receives the same ew.f_2 argument as LayoutBindListener.
     */
    void onLayoutAttached(ew.f_2 refreshEvent);
}
