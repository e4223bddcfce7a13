// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: state of one tracked request (holds nothing here).
package com.networkbench.agent.impl.instrumentation;

public class NBSTransactionState {
    public NBSTransactionState() {
    }
}
