// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: fills context info into an error event.
package com.networkbench.agent.impl.crash;

import android.content.Context;

import com.networkbench.agent.impl.performance.cpu.event.ErrorEvent;

public final class CrashEventUtils {
    private CrashEventUtils() {
    }

    /** Adds the app's package name to the event. */
    public static void fillEventInfo(Context context, ErrorEvent event) {
        if (context != null && event != null) {
            event.put("packageName", context.getPackageName());
        }
    }
}
