// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: a diagnosis action built for a task (held locally; nothing is sent).
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.nbsapi.netdiagnosis.task.NBSDiagnosisTask;

import org.json.JSONObject;

public class ServiceInstance {
    public NBSDiagnosisTask task;
    private String taskName;
    private String taskId;
    private String scene;
    private String actionName;
    private JSONObject argument;
    private int version;
    private String host;

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setAction(String taskId, String scene, String actionName, JSONObject argument, int version, String host) {
        this.taskId = taskId;
        this.scene = scene;
        this.actionName = actionName;
        this.argument = argument;
        this.version = version;
        this.host = host;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getScene() {
        return scene;
    }

    public String getActionName() {
        return actionName;
    }

    public JSONObject getArgument() {
        return argument;
    }

    public int getVersion() {
        return version;
    }

    public String getHost() {
        return host;
    }
}
