// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: collects error events in memory.
package com.networkbench.agent.impl.performance.cpu.event;

import java.util.ArrayList;
import java.util.List;

public class ErrorEventCollector {
    private final int period;
    private final List<ErrorEvent> events = new ArrayList<>();

    public ErrorEventCollector(int period) {
        this.period = period;
    }

    public synchronized void addEvent(ErrorEvent event) {
        events.add(event);
    }

    public synchronized void reset() {
        events.clear();
    }

    public synchronized void clear() {
        events.clear();
    }

    public synchronized String formatInfo() {
        StringBuilder sb = new StringBuilder();
        for (ErrorEvent e : events) {
            sb.append(e.asJsonObject());
        }
        return sb.toString();
    }
}
