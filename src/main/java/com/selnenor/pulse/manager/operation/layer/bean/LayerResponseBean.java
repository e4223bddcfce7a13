/*
 * Wraps the returned layers in a rows field. getRows returns null if rows was never filled.
 */
package com.selnenor.pulse.manager.operation.layer.bean;

import androidx.annotation.Keep;

import java.util.List;

/** The layers available now, from pulse-activity/public/dialog/available/list. */
@Keep
public class LayerResponseBean {
    private List<LayerBean> rows;

    public List<LayerBean> getRows() {
        return rows;
    }
}
