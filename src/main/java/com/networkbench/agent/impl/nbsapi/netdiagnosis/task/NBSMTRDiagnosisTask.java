/*
 * Defines an MTR diagnosis task for one host, created through its nested Builder. The Builder
 * fixes the count at 10 and lets callers change the frequency and the condition. argumentJson
 * sends the host, the count, the base class's client condition and the execution frequency.
 */
package com.networkbench.agent.impl.nbsapi.netdiagnosis.task;

import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSDiagnosisTaskType;
import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSTaskCondition;
import com.networkbench.agent.impl.util.Logger;

import org.json.JSONObject;

public class NBSMTRDiagnosisTask extends NBSDiagnosisTask {
    private final static String TAG = "NBSAgent.NBSMTRDiagnosisTask";
    private int count;

    /**
     * Called only from Builder.build(). execFrequency is applied only when it is at least 1,
     * otherwise the base default of 60 stays.
     */
    private NBSMTRDiagnosisTask(String taskName, String host, NBSTaskCondition condition, int execFrequency, int count) {
        super(taskName, host, NBSDiagnosisTaskType.NBSDiagnosisTaskMTR, condition);
        if (execFrequency >= 1) {
            this.execFrequency = execFrequency;
        }
        this.count = count;
    }

    @Override
    public JSONObject argumentJson() {
        JSONObject argumentJson = new JSONObject();
        // The key "count" holds the count field, which is 10 from the Builder. "clientCondition"
        // is an empty object when the condition is ignored or absent.
        try {
            argumentJson.put("host", host);
            argumentJson.put("count", count);
            argumentJson.put("clientCondition", constructClientCondition());
            argumentJson.put("execFrequency", execFrequency);
        } catch (Throwable t) {
            Logger.error(TAG, "construct argument error", t);
        }
        return argumentJson;
    }

    @Override
    public String getActionName() {
        return "MTR";
    }

    public static class Builder {
        protected int execFrequency;
        private String taskName;
        private String host;
        private int count;
        private NBSTaskCondition condition;

        public Builder(String taskName, String host) {
            this(taskName, host, null);
        }

        public Builder(String taskName, String host, NBSTaskCondition condition) {
            this.taskName = taskName;
            this.host = host;
            // The Builder offers no setter for count, so every MTR task built here sends 10.
            this.count = 10;
            this.condition = condition;
        }

        public NBSMTRDiagnosisTask build() {
            // An execFrequency that was never set is 0 here and leads to the 60 default.
            return new NBSMTRDiagnosisTask(taskName, host, condition, execFrequency, count);
        }

        public Builder setCondition(NBSTaskCondition condition) {
            // A null condition makes the task match every host and error code and report
            // "unknown_scene".
            this.condition = condition;
            return this;
        }

        public Builder setExecFrequency(int execFrequency) {
            // Values below 1 are ignored. execFrequency then stays 0 and the base default of
            // 60 is kept.
            if (execFrequency < 1) {
                return this;
            }
            this.execFrequency = execFrequency;
            return this;
        }
    }
}
