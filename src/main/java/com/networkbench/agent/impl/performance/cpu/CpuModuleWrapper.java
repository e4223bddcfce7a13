/*
 * A lazily created singleton that plugs CPU monitoring into the agent's module system. initModule
 * stores the CpuConfig, registers a float-button listener, creates a LineAuthClient sized by the
 * harvest interval, and overwrites the config's interval and stack depth from remote settings. It
 * then applies the config to the task manager and schedules a repeating CpuTask that refreshes the
 * collect tasks using the current CollectStrategy. getModuleData hands out the collector's text
 * and resets it, and harvestStop cancels the task and stops the manager. harvestRestart reuses the
 * stored config, so initModule must have succeeded first.
 */
package com.networkbench.agent.impl.performance.cpu;

import android.content.Context;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.floatbtnmanager.FloatBtnManager;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.config.module.ModuleConfig;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.LogUtils;
import com.networkbench.agent.impl.module.AgentModule;
import com.networkbench.agent.impl.performance.cpu.collect.manager.CollectStrategy;
import com.networkbench.agent.impl.performance.cpu.collect.manager.CpuCollectTaskManager;
import com.networkbench.agent.impl.performance.cpu.collect.schedule.CpuTask;
import com.networkbench.agent.impl.performance.cpu.collect.schedule.CpuTaskScheduler;
import com.networkbench.agent.impl.performance.cpu.config.CpuConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class CpuModuleWrapper implements AgentModule {
    private CpuFloatBtnListener floatListener;
    private LineAuthClient collector;

    /**
     * Set only after a task has been scheduled and never cleared here, so harvestStop acts only
     * once a task exists.
     */
    private AtomicBoolean started = new AtomicBoolean(false);
    private CpuCollectTaskManager taskState = new CpuCollectTaskManager();
    private static CpuModuleWrapper instance;
    private CpuTask cpuTask;
    CpuConfig config;

    private CpuModuleWrapper() {
    }

    /**
     * Static accessors used by the anonymous CpuTask bodies to reach this instance's task and
     * manager.
     */
    public static CpuTask cpuTaskOf(CpuModuleWrapper wrapper) {
        return wrapper.cpuTask;
    }

    public static CpuCollectTaskManager taskStateOf(CpuModuleWrapper wrapper) {
        return wrapper.taskState;
    }

    /**
     * Falls back to a depth of 40 if any step of the remote-config chain throws.
     */
    private int readStackDepth() {
        try {
            return NBSAgent.getImpl().getRemoteConfig().getCpuConfig().getStackDepth();
        } catch (Throwable e) {
            return 40;
        }
    }

    /**
     * When the harvest interval is 0, it returns 60 without reading remote config; otherwise it
     * returns the remote CPU interval as is. Nothing is caught here, so a failure aborts
     * initModule before scheduling.
     */
    private long readInterval() {
        if (Harvest.getInstance().getConfiguration().getInterval() != 0L) {
            long configFileSwitchInterval = NBSAgent.getImpl().getRemoteConfig().getCpuConfig().getInterval();
            LogUtils.log("CpuModuleWrapper checkIntervalTime time:" + configFileSwitchInterval);
            return configFileSwitchInterval;
        } else {
            return 60L;
        }
    }

    public CpuTask getCpuTask() {
        return cpuTask;
    }

    public LineAuthClient getCollector() {
        return collector;
    }

    @Override
    public String getModuleData() {
        // Formats before resetting, so each batch is returned once; if formatInfo throws, nothing
        // is reset and the data stays for the next call.
        try {
            if (collector != null) {
                String otelData = collector.formatInfo();
                collector.reset();
                return otelData;
            }
        } catch (Throwable throwable) {
            LogUtils.log("CpuModuleWrapper getModuleData error:" + throwable.getMessage());
        }
        return "";
    }

    @Override
    public String getModuleName() {
        return "cpu";
    }

    @Override
    public void harvestRestart() {
        // Needs config from initModule; unlike initModule, any exception here reaches the caller.
        CpuTaskScheduler.getInstance().schedule(cpuTask = new CpuTask(0L, config.getCollectInterval()) {
            @Override
            public void run() {
                try {
                    LogUtils.log("cpuTask--->CpuModuleWrapper initModule cpuOnlineConfigManager  run---->" + cpuTaskOf(CpuModuleWrapper.this).toString());
                    // The strategy is fetched on every run, so a change in
                    // CollectStrategy.Provider takes effect at the next tick.
                    taskStateOf(CpuModuleWrapper.this).updateCollectTasks(taskStateOf(CpuModuleWrapper.this), CollectStrategy.Provider.get());
                } catch (Throwable e) {
                    LogUtils.log("CpuModuleWrapper updateCpuCollectTasks error:" + e.getMessage());
                }
            }
        });
        started.set(true);
    }

    @Override
    public void harvestStop() {
        if (started.get()) {
            // Cancels future runs before stopping the manager's current collection.
            CpuTaskScheduler.getInstance().cancel(cpuTask);
            taskState.stop();
        }
    }

    @Override
    public void initModule(Context context, AgentLog logger, ModuleConfig config, int platformValue) {
        try {
            // A ModuleConfig that is not a CpuConfig throws here, and the catch below leaves the
            // module unstarted.
            this.config = (CpuConfig) config;
            this.floatListener = new CpuFloatBtnListener();
            FloatBtnManager.getInstance().addListener(this.floatListener);
            collector = new LineAuthClient();
            collector.setup((int) Harvest.getInstance().getConfiguration().getInterval());
            // Both values are set before applyConfig, which receives this same object, so the
            // manager sees the remote interval and depth.
            this.config.interval = this.readInterval();
            this.config.stackDepth = this.readStackDepth();
            taskState.applyConfig(config);
            // The assignment runs before schedule is called, so cpuTask always refers to the
            // scheduled task that harvestStop cancels.
            CpuTaskScheduler.getInstance().schedule(cpuTask = new CpuTask(0L, this.config.getCollectInterval()) {
                @Override
                public void run() {
                    try {
                        LogUtils.log("cpuTask--->CpuModuleWrapper initModule cpuOnlineConfigManager  run---->" + cpuTaskOf(CpuModuleWrapper.this).toString());
                        taskStateOf(CpuModuleWrapper.this).updateCollectTasks(taskStateOf(CpuModuleWrapper.this), CollectStrategy.Provider.get());
                    } catch (Throwable e) {
                        LogUtils.log("CpuModuleWrapper updateCpuCollectTasks error:" + e.getMessage());
                    }
                }
            });
            // Reached only if every step above succeeded; an exception earlier leaves started
            // false.
            started.set(true);
        } catch (Throwable e) {
            LogUtils.log("CpuModuleWrapper initModule error:" + e.getMessage());
        }

    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized CpuModuleWrapper getInstance() {
        if (instance == null) {
            instance = new CpuModuleWrapper();
        }
        return instance;
    }

    public CpuFloatBtnListener getFloatListener() {
        return floatListener;
    }
}
