// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the agent's log sink, written to android.util.Log.
package com.networkbench.agent.impl.logging;

import android.util.Log;

public final class AgentLogManager {
    private static final AgentLog LOG = new AgentLog() {
        @Override
        public void debug(String message) {
            Log.d("NBSAgent", message);
        }

        @Override
        public void error(String message, Throwable cause) {
            Log.e("NBSAgent", message, cause);
        }
    };

    private AgentLogManager() {
    }

    public static AgentLog getAgentLog() {
        return LOG;
    }
}
