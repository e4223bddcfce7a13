/*
 * Gathers CPU error events and CPU metric data into two collectors and turns them into one string.
 * Both collectors are created by setup; before that, the add methods drop their input and
 * formatInfo returns an empty string. formatInfo puts the event text first and the metrics text
 * after it with no separator, and reset empties both collectors.
 */
package com.networkbench.agent.impl.performance.cpu;

import com.networkbench.agent.impl.crash.CrashEventUtils;
import com.networkbench.agent.impl.logging.LogUtils;
import com.networkbench.agent.impl.performance.CpuEventData;
import com.networkbench.agent.impl.performance.MetricCollector;
import com.networkbench.agent.impl.performance.cpu.event.ErrorEvent;
import com.networkbench.agent.impl.performance.cpu.event.ErrorEventCollector;
import com.networkbench.agent.impl.util.ThreeArgCallback;

public class LineAuthClient {
    ErrorEventCollector cpuSampler;
    MetricCollector metrics;

    public void setup(int cpuHarvesterPeriod) {
        cpuSampler = new ErrorEventCollector(cpuHarvesterPeriod);
        // Both collectors are given the same period, the harvest interval passed in.
        metrics = new MetricCollector("cpuMetrics", cpuHarvesterPeriod, "otelMetric");
    }

    public void reset() {
        if (cpuSampler != null) {
            cpuSampler.reset();
            // Both reset and clear are called on the event collector; the metrics collector only
            // gets reset.
            cpuSampler.clear();
        }

        if (metrics != null) {
            metrics.reset();
        }

    }


    public void addErrorEvent(ErrorEvent errorEvent) {
        if (cpuSampler != null && errorEvent != null) {
            // Context details are filled in before logging, so the logged JSON already includes
            // them.
            CrashEventUtils.fillEventInfo(ThreeArgCallback.getConfig().getContext(), errorEvent);
            LogUtils.log("addErrorEvent" + errorEvent.asJsonObject());
            cpuSampler.addEvent(errorEvent);
        }
    }

    public void addCpuEvent(CpuEventData eventData) {
        if (metrics != null && eventData != null) {
            LogUtils.log("addCpuEventData" + eventData.getContent());
            // Appends straight to the metrics collector's list; a null event or a missing
            // collector is dropped.
            metrics.getMetricData().add(eventData);
        }
    }

    public String formatInfo() {
        String result = "";
        if (cpuSampler != null) {
            result = cpuSampler.formatInfo();
        }

        if (metrics != null) {
            result = result + metrics.formatInfo();
        }

        return result;

    }


}
