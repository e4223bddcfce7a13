/*
 * Runs on DataTracker's worker thread and turns each what = 1 message into a database insert of
 * the JSON event built by trackEvent; other message codes are ignored.
 */
package com.selnenor.pulse.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import org.json.JSONObject;

class TrackerHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final DataTracker tracker;

    public TrackerHandler(DataTracker tracker, Looper looper) {
        super(looper);
        this.tracker = tracker;
    }

    @Override
    public void handleMessage(Message message) {
        NBSRunnableInstrumentation.preRunMethod(this);
        if (message.what == 1) {
            // insertEvent also calls scheduleUpload, so each handled message restarts the
            // one-second upload debounce.
            tracker.insertEvent((JSONObject) message.obj);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
