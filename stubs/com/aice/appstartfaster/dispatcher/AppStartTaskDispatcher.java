// Stand-in for AppStartFaster (com.aice.appstartfaster, not served): runs the added start-up tasks once start() is
// called, each on the main thread or on a background thread as the task asks, optionally logging how long each took.
package com.aice.appstartfaster.dispatcher;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.aice.appstartfaster.task.AppStartTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppStartTaskDispatcher {

    private static final String TAG = "AppStartTask";
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private final List<AppStartTask> tasks = new ArrayList<>();
    private boolean showLog;

    private AppStartTaskDispatcher() {
    }

    public static AppStartTaskDispatcher create() {
        return new AppStartTaskDispatcher();
    }

    public AppStartTaskDispatcher setShowLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    public AppStartTaskDispatcher addTask(AppStartTask task) {
        tasks.add(task);
        return this;
    }

    /** Starts every added task in the order added; main-thread tasks are posted to the main looper. */
    public AppStartTaskDispatcher start() {
        Handler main = new Handler(Looper.getMainLooper());
        for (AppStartTask task : tasks) {
            Runnable timed = () -> run(task);
            if (task.isRunOnMainThread()) {
                main.post(timed);
            } else {
                BACKGROUND.execute(timed);
            }
        }
        return this;
    }

    private void run(AppStartTask task) {
        long begin = SystemClock.elapsedRealtime();
        task.run();
        if (showLog) {
            Log.d(TAG, task.getClass().getSimpleName() + " took " + (SystemClock.elapsedRealtime() - begin) + " ms");
        }
    }
}
