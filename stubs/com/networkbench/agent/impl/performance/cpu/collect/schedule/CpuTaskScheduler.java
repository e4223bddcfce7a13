// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: runs CPU tasks on a scheduled thread.
package com.networkbench.agent.impl.performance.cpu.collect.schedule;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CpuTaskScheduler {
    private static final CpuTaskScheduler INSTANCE = new CpuTaskScheduler();
    private final Map<CpuTask, ScheduledFuture<?>> running = new ConcurrentHashMap<>();
    private ScheduledExecutorService executor;

    private CpuTaskScheduler() {
    }

    public static CpuTaskScheduler getInstance() {
        return INSTANCE;
    }

    /** Runs the task after its delay and then every period (seconds); a period of 0 runs it once. */
    public synchronized void schedule(CpuTask task) {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
        ScheduledFuture<?> f = task.getPeriod() > 0
                ? executor.scheduleAtFixedRate(task, task.getDelay(), task.getPeriod(), TimeUnit.SECONDS)
                : executor.schedule(task, task.getDelay(), TimeUnit.SECONDS);
        running.put(task, f);
    }

    public void cancel(CpuTask task) {
        if (task == null) {
            return;
        }
        ScheduledFuture<?> f = running.remove(task);
        if (f != null) {
            f.cancel(false);
        }
    }
}
