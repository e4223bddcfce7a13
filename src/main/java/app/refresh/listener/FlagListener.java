package app.refresh.listener;

/**
 * 刷新框架的Flag监听器
 */
public interface FlagListener {
    /**
     * Flag标记的enabled变化回调
     *
     * @param enabled   是否启用
     * @param isHeader  是否为header
     */
    void onEnabledChanged(boolean enabled, boolean isHeader);
}
