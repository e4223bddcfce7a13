/*
 * Logs the gap between successive frame callbacks, at error level above 50 ms and verbose
 * otherwise.
 */
package com.selnenor.android.runtime.app;

import android.app.Activity;
import android.view.Choreographer;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;

/**
 * 用来跟踪页面帧率
 */

public class FrameTracer implements Choreographer.FrameCallback {
    public long startNanos;

    public FrameTracer(Activity activity) {
        startNanos = System.nanoTime();
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // Truncating nanosecond-to-millisecond division, e.g. a 16,700,000 ns gap logs 16; the
        // first gap is measured from construction.
        long cost = (frameTimeNanos - startNanos) / 1000000;
        startNanos = frameTimeNanos;
        if (cost > 50) {
            frameLogger().error("frame cost: %s", cost);
        } else {
            frameLogger().verbose("frame cost: %s", cost);
        }
    }

    @SuppressWarnings("NonAsciiCharacters")
    public static Logger2 frameLogger() {
        return Logs.getLogger("FrameTrace");
    }
}
