// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: instrumentation hook; calls hand on what they wrap and do nothing else.
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
    public NBSRunnableInspect() {
    }
}
