package com.selnenor.pulse.manager.operation.layer.bean;

import androidx.annotation.Keep;

/** When and where a popup layer may show: its time window, the pages it targets and its fatigue rule. */
@Keep
public class PlanBean {
    private long id;
    private long startTime;
    private long endTime;
    private PlatformRoute platformRoute;
    private FatigueRule fatigue;

    public long getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public PlatformRoute getPlatformRoute() {
        return platformRoute;
    }

    public FatigueRule getFatigue() {
        return fatigue;
    }

    /** The app pages (names, comma separated) the layer shows on. */
    @Keep
    public static class PlatformRoute {
        private String APP;

        public String getAPP() {
            return APP;
        }
    }

    /** How often the layer may show: "ONCE", or "MANY" at most totalFatigue times a day, fatigueInterval minutes apart. */
    @Keep
    public static class FatigueRule {
        private String type;
        private long fatigueInterval;
        private int totalFatigue;

        public String getType() {
            return type;
        }

        public long getFatigueInterval() {
            return fatigueInterval;
        }

        public int getTotalFatigue() {
            return totalFatigue;
        }
    }
}
