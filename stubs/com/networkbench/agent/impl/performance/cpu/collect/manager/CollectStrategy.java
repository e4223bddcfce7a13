// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: how CPU collect tasks are chosen.
package com.networkbench.agent.impl.performance.cpu.collect.manager;

public class CollectStrategy {
    /** Hands out the one strategy in use. */
    public static final class Provider {
        private static final CollectStrategy DEFAULT = new CollectStrategy();

        private Provider() {
        }

        public static CollectStrategy get() {
            return DEFAULT;
        }
    }
}
