// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the harvest (upload) settings; nothing is uploaded.
package com.networkbench.agent.impl.harvest;

public final class Harvest {
    private static final Harvest INSTANCE = new Harvest();
    private final Configuration configuration = new Configuration();

    private Harvest() {
    }

    public static Harvest getInstance() {
        return INSTANCE;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    /** Harvest settings; the interval is in seconds, 0 when no server has set one. */
    public static final class Configuration {
        private long interval;

        public long getInterval() {
            return interval;
        }

        public void setInterval(long interval) {
            this.interval = interval;
        }
    }
}
