/*
 * Handler on the log writer thread that drives LogFileWriter through three message codes. Code 1
 * appends a line to the pending buffer, code 2 is the timed flush, and code 3 is the daily
 * cleanup. A flush writes and clears pending and always schedules another code 2 after 300 ms, so
 * flushes keep recurring even with no new lines.
 */
package com.selnenor.android.runtime.log;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.TimeUnit;

public class LogWriterHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;
   final LogFileWriter writer;
    public LogWriterHandler(LogFileWriter socketLogWriter, Looper looper) {
        super(looper);
        nbsHandler = new NBSRunnableInspect();
        this.writer=socketLogWriter;
    }

    @Override
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);

        if (msg.what == 1) {
            // new line; schedule a flush when the buffer was empty
            if (writer.pending.size() == 0) {
                writer.handler.sendEmptyMessageDelayed(2, 300);
            }
            String line = (String) msg.obj;
            // After this add, a size above 50 means 51 lines, which forces an immediate flush
            // below.
            writer.pending.add(line);
        }

        // flush when the buffer grows too large or the delayed flush is due
        if (msg.what == 1 && writer.pending.size() > 50 || msg.what == 2) {
            if (writer.pending.size() > 0) {
                writer.writeLines(writer.pending);
                writer.pending.clear();
            }

            // Removing first keeps a single pending timed flush instead of piling one up on every
            // flush.
            writer.handler.removeMessages(2);
            writer.handler.sendEmptyMessageDelayed(2, 300);
        }

        // daily cleanup of old log files
        if (msg.what == 3) {
            writer.deleteOldFiles();
            // Reschedules itself, so cleanup repeats every 24 hours while the thread lives.
            writer.handler.sendEmptyMessageDelayed(3, TimeUnit.DAYS.toMillis(1));
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
