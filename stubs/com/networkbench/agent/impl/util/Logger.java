// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the agent's logger, written to android.util.Log.
package com.networkbench.agent.impl.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
