// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the agent entry point, with local default settings.
package com.networkbench.agent.impl;

import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;

public final class NBSAgent {
    private static final NBSAgent IMPL = new NBSAgent();
    private final RemoteConfig remoteConfig = new RemoteConfig();

    private NBSAgent() {
    }

    public static NBSAgent getImpl() {
        return IMPL;
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    /** The agent's settings; with no server they keep their defaults. */
    public static final class RemoteConfig {
        private final CpuConfig cpuConfig = new CpuConfig();

        public CpuConfig getCpuConfig() {
            return cpuConfig;
        }
    }
}
