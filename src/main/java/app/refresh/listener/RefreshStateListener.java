/*
 * Reports a refresh layout's state change, passing both the old and new state.
 */
package app.refresh.listener;

import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshStateListener {
    void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout refreshEvent, RefreshState oldState, RefreshState newState);
}
