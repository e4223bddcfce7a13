// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the CPU module's settings, at their defaults.
package com.networkbench.agent.impl.performance.cpu.config;

import com.networkbench.agent.impl.harvest.config.module.ModuleConfig;

public class CpuConfig extends ModuleConfig {
    /** Seconds between CPU interval switches. */
    public long interval = 60L;
    public int stackDepth = 40;
    private long collectInterval = 60L;

    public long getInterval() {
        return interval;
    }

    public int getStackDepth() {
        return stackDepth;
    }

    public long getCollectInterval() {
        return collectInterval;
    }
}
