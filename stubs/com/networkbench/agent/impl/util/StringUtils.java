// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: string helper of the agent.
package com.networkbench.agent.impl.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
