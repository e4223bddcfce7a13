// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: keeps the CPU collect settings (no sampling is done).
package com.networkbench.agent.impl.performance.cpu.collect.manager;

import com.networkbench.agent.impl.harvest.config.module.ModuleConfig;

public class CpuCollectTaskManager {
    private ModuleConfig config;
    private CollectStrategy strategy;
    private boolean stopped;

    public void applyConfig(ModuleConfig config) {
        this.config = config;
        this.stopped = false;
    }

    public void updateCollectTasks(CpuCollectTaskManager manager, CollectStrategy strategy) {
        manager.strategy = strategy;
    }

    public void stop() {
        stopped = true;
    }
}
