// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a repeating CPU task.
package com.networkbench.agent.impl.performance.cpu.collect.schedule;

public abstract class CpuTask implements Runnable {
    private final long delay;
    private final long period;

    public CpuTask(long delay, long period) {
        this.delay = delay;
        this.period = period;
    }

    public long getDelay() {
        return delay;
    }

    public long getPeriod() {
        return period;
    }

    @Override
    public String toString() {
        return "CpuTask delay:" + delay + ", period:" + period;
    }
}
