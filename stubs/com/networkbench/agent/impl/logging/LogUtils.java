// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the agent's debug log, written to android.util.Log.
package com.networkbench.agent.impl.logging;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String message) {
        Log.d("NBSAgent", String.valueOf(message));
    }
}
