/*
 * Shares an active or inactive flag both as a Kotlin state flow and as a plain static boolean,
 * switched by activate and deactivate.
 */
package app.state;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ActiveStateHolder {
    public static final ActiveStateHolder instance = new ActiveStateHolder();
    public static final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(ActiveState.Inactive.INSTANCE);
    public static final int MAX_COUNT = 8;
    public static boolean isActive;

    public final void deactivate() {
        // compareAndSet changes the flow only from the opposite state, so a repeated call emits
        // nothing new; the boolean is set either way.
        stateFlow.compareAndSet(ActiveState.Active.INSTANCE, ActiveState.Inactive.INSTANCE);
        isActive = false;
    }

    public final void activate() {
        stateFlow.compareAndSet(ActiveState.Inactive.INSTANCE, ActiveState.Active.INSTANCE);
        isActive = true;
    }
}
