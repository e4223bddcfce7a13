/*
 * Dispatches DataUploader's timed messages on the upload HandlerThread: 17 is the debounced
 * trigger from scheduleUpload, and 34 ends the five-second wait for a small batch.
 */
package com.selnenor.pulse.core.data;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

class UploadHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final DataUploader uploader;
    public UploadHandler(DataUploader uploader, Looper looper) {
        super(looper);
        this.uploader = uploader;

    }

    @Override
    public void handleMessage(Message message) {
        NBSRunnableInstrumentation.preRunMethod(this);
        int i = message.what;
        if (i == 17) {
            // A normal trigger sends only a batch that reached its limit; a smaller batch starts
            // the wait instead.
            uploader.uploadBatch(false);
        } else if (i == 34) {
            // lowBuffer must be cleared first because uploadBatch returns at once while it is set;
            // the forced send then uploads whatever rows exist.
            uploader.lowBuffer = false;
            uploader.uploadBatch(true);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
