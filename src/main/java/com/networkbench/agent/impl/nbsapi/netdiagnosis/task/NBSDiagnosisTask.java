/*
 * Describes a network diagnosis task and turns it into a ServiceInstance action carrying a
 * generated id, a scene string, the subclass's action name, its argument JSON and the host.
 * Subclasses supply argumentJson and getActionName. The base class trims the task name, holds the
 * condition, and derives the scene and client-condition JSON from it. parseSceneAction caches the
 * built action and rebuilds it only on refresh or on first use. Values read while building, such
 * as execFrequency and the ignore flag, are frozen into the cached action until a refresh.
 */
package com.networkbench.agent.impl.nbsapi.netdiagnosis.task;

import com.networkbench.agent.impl.data.action.ServiceInstance;
import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSDiagnosisTaskType;
import com.networkbench.agent.impl.nbsapi.netdiagnosis.NBSTaskCondition;
import com.networkbench.agent.impl.plugin.callback.NBSDiagnosisTaskDelegate;
import com.networkbench.agent.impl.util.StringUtils;

import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public abstract class NBSDiagnosisTask {
    /**
     * Shared by all task instances. Adding it to the clock value makes ids built in the same
     * millisecond differ.
     */
    private static AtomicLong count = new AtomicLong(0);
    private static final int MAX_TASKNAME_LENGTH = 64;
    protected String taskName;
    protected NBSTaskCondition condition;
    protected NBSDiagnosisTaskType taskType;
    protected int execFrequency;
    protected String host;
    private ServiceInstance action;
    private NBSDiagnosisTaskDelegate delegate;
    private boolean isIgnoreCondition;

    public NBSDiagnosisTask(String taskName, String host, NBSDiagnosisTaskType taskType,
                            NBSTaskCondition condition) {
        // A null or empty name becomes "", and a name longer than 64 characters keeps only its
        // first 64.
        this.taskName = checkString(taskName);
        this.condition = condition;
        this.taskType = taskType;
        this.host = host;
        // Default of 60. A subclass constructor overwrites it only with a positive value from its
        // builder.
        this.execFrequency = 60;
    }

    public NBSDiagnosisTask(String taskName, String host, NBSDiagnosisTaskType taskType) {
        // Tasks built through this constructor get a condition object from the builder instead of
        // a null condition.
        this(taskName, host, taskType, new NBSTaskCondition.Builder(null).build());
    }

    private String checkString(String string) {
        if (StringUtils.isEmpty(string)) {
            return "";
        }
        // Example: a 70-character name is cut to characters 0 through 63, while a 10-character
        // name is returned unchanged.
        return string.length() > MAX_TASKNAME_LENGTH ? string.substring(0, MAX_TASKNAME_LENGTH) : string;
    }

    private String constructTaskId() {
        // The id is a sum, not a concatenation. With the clock at 1000 and the counter reaching 5,
        // the id is "1005".
        return String.valueOf(System.currentTimeMillis() + count.incrementAndGet());
    }

    private ServiceInstance newAction() {
        ServiceInstance newAction = new ServiceInstance();
        // Links the action back to this task so the task can be reached from the action.
        newAction.task = this;
        newAction.setTaskName(taskName);
        // argumentJson runs here, at build time, so it captures the current execFrequency and
        // client condition.
        JSONObject argJson = argumentJson();
        newAction.setAction(constructTaskId(), getConditionScene(), getActionName(), argJson, 1, host);
        return newAction;
    }

    public abstract JSONObject argumentJson();

    public JSONObject constructClientCondition() {
        JSONObject clientCondition = new JSONObject();
        // Returns an empty object when there is no condition or when the ignore flag is set.
        if (condition != null && !isIgnoreCondition) {
            clientCondition = condition.constructClientCondition();
        }
        return clientCondition;
    }

    public NBSTaskCondition getCondition() throws NullPointerException {
        return condition;
    }

    public String getConditionScene() {
        // The ignore flag takes precedence over any condition, then the condition's own scene,
        // then the fallback "unknown_scene".
        if (isIgnoreCondition) {
            return "on_task";
        }
        if (condition != null) {
            return condition.getConditionScene();
        } else {
            return "unknown_scene";
        }
    }

    public NBSDiagnosisTaskDelegate getDelegate() {
        return delegate;
    }

    public abstract String getActionName();

    public String getHost() {
        return host;
    }

    public boolean isErrorCodesMatch(int errorCode) {
        // Without a condition every error code matches. Otherwise the code is compared as its
        // decimal string, e.g. 404 becomes "404".
        if (condition == null) {
            return true;
        } else {
            return condition.isErrorCodesMatch(String.valueOf(errorCode));
        }
    }

    public boolean isHostConditionMatch(String host) {
        // Without a condition every host matches. Otherwise the check is delegated to the
        // condition's domain match.
        if (condition == null) {
            return true;
        } else {
            return condition.isDomainMatch(host);
        }
    }

    public ServiceInstance parseSceneAction(boolean isRefresh) {
        // A refresh always builds a new action with a new id. Without a refresh, the first call
        // builds it and later calls return that same instance.
        if (isRefresh) {
            action = newAction();
        } else if (action == null) {
            action = newAction();
        }

        return action;
    }

    public void setDelegate(NBSDiagnosisTaskDelegate delegate) {
        this.delegate = delegate;
    }

    public void setIgnoreCondition(boolean ignoreCondition) {
        // Changes both the scene and the client condition. An already cached action keeps its old
        // values until parseSceneAction(true) rebuilds it.
        isIgnoreCondition = ignoreCondition;
    }

    @Override
    public String toString() {
        return "NBSDiagnosisTask taskName:" + taskName + ", host:" + host + ", taskType:" + taskType;
    }
}
