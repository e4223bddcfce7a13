/*
 * Defines an ICMP ping diagnosis task for one host, created through its nested Builder. The
 * Builder starts with a repeat of 3 and a payload of 56, and lets callers change the repeat within
 * [3, 100], the frequency and the condition. The constructor stores these values, and argumentJson
 * sends them together with the base class's client condition and execution frequency.
 */
package com.networkbench.agent.impl.nbsapi.netdiagnosis.task;

import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSDiagnosisTaskType;
import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSTaskCondition;
import com.networkbench.agent.impl.util.Logger;

import org.json.JSONObject;

public class NBSICMPPingDiagnosisTask extends NBSDiagnosisTask {
    private final static String TAG = "NBSAgent.NBSICMPPingDiagnosisTask";
    private int repeat;
    private int payload;

    /**
     * The packetSize argument is stored as payload. An execFrequency below 1 leaves the base
     * default of 60 in place.
     */
    private NBSICMPPingDiagnosisTask(String taskName, String host, NBSTaskCondition condition, int execFrequency,
                                     int repeat, int packetSize) {
        super(taskName, host, NBSDiagnosisTaskType.NBSDiagnosisTaskICMPPing, condition);
        this.repeat = repeat;
        this.payload = packetSize;
        if (execFrequency >= 1) {
            this.execFrequency = execFrequency;
        }
    }

    @Override
    public JSONObject argumentJson() {
        JSONObject argumentJson = new JSONObject();
        // The JSON key "count" carries the repeat value. "clientCondition" is an empty object when
        // the condition is ignored or absent.
        try {
            argumentJson.put("host", host);
            argumentJson.put("count", repeat);
            argumentJson.put("payload", payload);
            argumentJson.put("clientCondition", constructClientCondition());
            argumentJson.put("execFrequency", execFrequency);
        } catch (Throwable t) {
            Logger.error(TAG, "construct argument error", t);
        }
        return argumentJson;
    }

    @Override
    public String getActionName() {
        return "ICMPPing";
    }

    public static class Builder {
        protected int execFrequency;
        private String taskName;
        private String host;
        private int repeat;
        private int payload;
        private NBSTaskCondition condition;

        public Builder(String taskName, String host) {
            this(taskName, host, null);
        }

        public Builder(String taskName, String host, NBSTaskCondition condition) {
            this.taskName = taskName;
            this.host = host;
            this.repeat = 3;
            // The Builder has no setter for payload, so every task it builds sends 56.
            this.payload = 56;
            this.condition = condition;
        }

        public NBSICMPPingDiagnosisTask build() {
            // execFrequency is still 0 here unless setExecFrequency received a value of at least
            // 1. In that case the task falls back to 60.
            return new NBSICMPPingDiagnosisTask(taskName, host, condition, execFrequency, repeat, payload);
        }

        public Builder setCondition(NBSTaskCondition condition) {
            // Passing null clears the condition, which makes the base class report "unknown_scene"
            // and match every host and error code.
            this.condition = condition;
            return this;
        }

        public Builder setExecFrequency(int execFrequency) {
            // Values below 1 are ignored. execFrequency then stays 0, and the task keeps the base
            // default of 60.
            if (execFrequency < 1) {
                return this;
            }
            this.execFrequency = execFrequency;
            return this;
        }

        public Builder setRepeat(int repeat) {
            // An out-of-range value is silently ignored and the previous repeat stays, so 2 or 101
            // leave the default 3.
            if (repeat < 3 || repeat > 100) {//repeat范围[3,100]
                return this;
            }

            this.repeat = repeat;
            return this;
        }
    }
}
