/*
 * Defines a download diagnosis task aimed at a single URL, which is also passed to the base class
 * as the host. Its argument JSON holds only the URL and the execution frequency, with no client
 * condition, although the condition still decides the scene through the base class. Instances are
 * created only through the nested Builder.
 */
package com.networkbench.agent.impl.nbsapi.netdiagnosis.task;

import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSDiagnosisTaskType;
import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSTaskCondition;
import com.networkbench.agent.impl.util.Logger;

import org.json.JSONObject;

public class NBSDownloadDiagnosisTask extends NBSDiagnosisTask {
    private final static String TAG = "NBSAgent.NBSDownloadDiagnosisTask";
    private String url;

    private NBSDownloadDiagnosisTask(String taskName, String url, NBSTaskCondition condition, int execFrequency) {
        super(taskName, url, NBSDiagnosisTaskType.NBSDiagnosisTaskDownload, condition);
        this.url = url;
        // Only a positive value replaces the base default of 60. The Builder assigns no
        // execFrequency, so it arrives as 0 and 60 is kept.
        if (execFrequency > 0) {
            this.execFrequency = execFrequency;
        }
    }

    @Override
    public JSONObject argumentJson() {
        JSONObject argumentJson = new JSONObject();
        // If a put fails, the error is logged and the partly filled object is still returned.
        try {
            argumentJson.put("url", url);
            argumentJson.put("execFrequency", execFrequency);
        } catch (Throwable t) {
            Logger.error(TAG, "construct argument error", t);
        }
        return argumentJson;
    }

    @Override
    public String getActionName() {
        // This name is passed to the action in newAction as the action name.
        return "download";
    }

    public static class Builder {
        protected int execFrequency;
        private String taskName;
        private String host;
        private String url;
        private NBSTaskCondition condition;

        public Builder(String taskName, String url) {
            this(taskName, url, null);
        }

        public Builder(String taskName, String url, NBSTaskCondition condition) {
            this.taskName = taskName;
            this.url = url;
            // The host mirrors the URL, and build() passes only the URL on.
            this.host = url;
            this.condition = condition;
        }

        public NBSDownloadDiagnosisTask build() {
            return new NBSDownloadDiagnosisTask(taskName, url, condition, execFrequency);
        }

    }
}
