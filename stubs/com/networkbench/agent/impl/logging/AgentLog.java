// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the agent's log sink.
package com.networkbench.agent.impl.logging;

public interface AgentLog {
    void debug(String message);

    void error(String message, Throwable cause);
}
