/*
 * Holds one popup layer as read from a server list, plus two values the app keeps up to date
 * itself. id, priority and createTime have only getters, so they are set only when the object is
 * filled by reflection. @Keep stops shrinking from renaming the fields that such a parser matches
 * by name.
 */
package com.selnenor.pulse.manager.operation.layer.bean;

import androidx.annotation.Keep;

/** A popup layer: its plan and template from the backend, and when it was last shown on this device. */
@Keep
public class LayerBean {
    private long id;
    private int priority;
    private long createTime;
    private PlanBean dialogPlan;
    private TemplateConfigBean template;
    /**
     * Has a setter, unlike the fields above, so it can be changed after parsing.
     */
    private long lastShowDateTime;
    /**
     * Paired with lastShowDateTime; both start at zero unless filled or set.
     */
    private int todayShowTimes;

    public long getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public long getCreateTime() {
        return createTime;
    }

    public PlanBean getDialogPlan() {
        return dialogPlan;
    }

    public void setDialogPlan(PlanBean dialogPlan) {
        this.dialogPlan = dialogPlan;
    }

    public TemplateConfigBean getTemplate() {
        return template;
    }

    public void setTemplate(TemplateConfigBean template) {
        this.template = template;
    }

    public long getLastShowDateTime() {
        return lastShowDateTime;
    }

    public void setLastShowDateTime(long lastShowDateTime) {
        this.lastShowDateTime = lastShowDateTime;
    }

    public int getTodayShowTimes() {
        return todayShowTimes;
    }

    public void setTodayShowTimes(int todayShowTimes) {
        this.todayShowTimes = todayShowTimes;
    }
}
