/*
 * Defines a TCP ping diagnosis task for one host and port, created through its nested Builder. The
 * Builder starts with a repeat of 3, accepts repeats in [3, 100], and lets callers change the
 * frequency and the condition. argumentJson sends the host, port, repeat, the base class's client
 * condition and the execution frequency. The action name is "tcpPing".
 */
package com.networkbench.agent.impl.nbsapi.netdiagnosis.task;

import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSDiagnosisTaskType;
import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSTaskCondition;
import com.networkbench.agent.impl.util.Logger;

import org.json.JSONObject;

public class NBSTCPPingDiagnosisTask extends NBSDiagnosisTask {
    private final static String TAG = "NBSAgent.NBSTCPPingDiagnosisTask";
    private int port;
    private int repeat;

    /**
     * The port is stored without a range check. An execFrequency below 1 keeps the base default of
     * 60.
     */
    private NBSTCPPingDiagnosisTask(String taskName, String host, int port, NBSTaskCondition condition,
                                    int execFrequency, int repeat) {
        super(taskName, host, NBSDiagnosisTaskType.NBSDiagnosisTaskTCPPing, condition);
        this.port = port;
        this.repeat = repeat;
        if (execFrequency >= 1) {
            this.execFrequency = execFrequency;
        }
    }

    @Override
    public JSONObject argumentJson() {
        JSONObject argumentJson = new JSONObject();
        // Unlike the ICMP task, the repeat value goes under the key "repeat" rather than "count".
        try {
            argumentJson.put("host", host);
            argumentJson.put("port", port);
            argumentJson.put("repeat", repeat);
            argumentJson.put("clientCondition", constructClientCondition());
            argumentJson.put("execFrequency", execFrequency);
        } catch (Throwable t) {
            Logger.error(TAG, "construct argument error", t);
        }
        return argumentJson;
    }

    @Override
    public String getActionName() {
        return "tcpPing";
    }

    public static class Builder {
        protected int execFrequency;
        private String taskName;
        private String host;
        private int port;
        private int repeat;
        private NBSTaskCondition condition;

        public Builder(String taskName, String host, int port) {
            this(taskName, host, port, null);
        }

        public Builder(String taskName, String host, int port, NBSTaskCondition condition) {
            this.taskName = taskName;
            this.host = host;
            this.port = port;
            // Default repeat of 3, the lowest value setRepeat accepts.
            this.repeat = 3;
            this.condition = condition;
        }

        public NBSTCPPingDiagnosisTask build() {
            // An execFrequency still at 0 here makes the task use 60.
            return new NBSTCPPingDiagnosisTask(taskName, host, port, condition, execFrequency, repeat);
        }

        public Builder setCondition(NBSTaskCondition condition) {
            // A null condition makes the task match every host and error code and report
            // "unknown_scene".
            this.condition = condition;
            return this;
        }

        public Builder setExecFrequency(int execFrequency) {
            // Values below 1 are ignored. execFrequency then stays 0 and the base
            // default of 60 is kept.
            if (execFrequency < 1) {
                return this;
            }
            this.execFrequency = execFrequency;
            return this;
        }

        public Builder setRepeat(int repeat) {
            // Example: setRepeat(50) is stored, while setRepeat(0) or setRepeat(200) returns the
            // builder unchanged.
            if (repeat < 3 || repeat > 100) {//repeat范围[3,100]
                return this;
            }

            this.repeat = repeat;
            return this;
        }
    }
}
