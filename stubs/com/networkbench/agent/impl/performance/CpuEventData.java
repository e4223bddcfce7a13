// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: one CPU sample.
package com.networkbench.agent.impl.performance;

public class CpuEventData {
    private final String content;

    public CpuEventData(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
