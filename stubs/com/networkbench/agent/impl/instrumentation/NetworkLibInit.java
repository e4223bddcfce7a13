// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: instrumentation hook; calls hand on what they wrap and do nothing else.
package com.networkbench.agent.impl.instrumentation;

public final class NetworkLibInit {
    private NetworkLibInit() {
    }

    /** TCP event tracking is never on here. */
    public static boolean checkOkhttpVersionForTcp() {
        return false;
    }
}
