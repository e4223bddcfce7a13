// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: keeps the debug float button's listeners (no button is shown).
package com.networkbench.agent.impl.floatbtnmanager;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FloatBtnManager {
    private static final FloatBtnManager INSTANCE = new FloatBtnManager();
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    private FloatBtnManager() {
    }

    public static FloatBtnManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Object listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }
}
