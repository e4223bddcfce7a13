// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the agent's shared configuration (name as the code writes it).
package com.networkbench.agent.impl.util;

import android.content.Context;

public final class ThreeArgCallback {
    private static final ThreeArgCallback CONFIG = new ThreeArgCallback();

    /** Whether okhttp's TCP events can be tracked; set by the okhttp3 client builders. */
    public boolean tcpSupported;
    private Context context;

    private ThreeArgCallback() {
    }

    public static ThreeArgCallback getConfig() {
        return CONFIG;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
