// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: collects CPU samples in memory.
package com.networkbench.agent.impl.performance;

import java.util.ArrayList;
import java.util.List;

public class MetricCollector {
    private final String name;
    private final int period;
    private final String type;
    private final List<CpuEventData> metricData = new ArrayList<>();

    public MetricCollector(String name, int period, String type) {
        this.name = name;
        this.period = period;
        this.type = type;
    }

    public List<CpuEventData> getMetricData() {
        return metricData;
    }

    public void reset() {
        metricData.clear();
    }

    public String formatInfo() {
        StringBuilder sb = new StringBuilder();
        for (CpuEventData d : metricData) {
            sb.append(d.getContent());
        }
        return sb.toString();
    }
}
