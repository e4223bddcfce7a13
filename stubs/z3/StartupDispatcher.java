// Stand-in for AppStartFaster's task dispatcher (not served), under the name the code uses (z3.StartupDispatcher).
// It runs the added tasks for real: main-thread tasks in order on the main thread, the others on background
// threads.
package z3;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.aice.appstartfaster.task.AppStartTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StartupDispatcher {
    private static final String TAG = "StartupDispatcher";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "app-start-task");
        t.setDaemon(true);
        return t;
    });

    private final List<AppStartTask> tasks = new ArrayList<>();
    private boolean showLog;

    private StartupDispatcher() {
    }

    public static StartupDispatcher create() {
        return new StartupDispatcher();
    }

    public StartupDispatcher setShowLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    public StartupDispatcher addTask(AppStartTask task) {
        if (task != null) {
            tasks.add(task);
        }
        return this;
    }

    public StartupDispatcher start() {
        List<AppStartTask> onMain = new ArrayList<>();
        for (AppStartTask task : tasks) {
            if (task.isRunOnMainThread()) {
                onMain.add(task);
            } else {
                EXECUTOR.execute(() -> runTask(task));
            }
        }
        if (!onMain.isEmpty()) {
            Runnable runMain = () -> {
                for (AppStartTask task : onMain) {
                    runTask(task);
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runMain.run();
            } else {
                new Handler(Looper.getMainLooper()).post(runMain);
            }
        }
        return this;
    }

    private void runTask(AppStartTask task) {
        long begin = SystemClock.elapsedRealtime();
        try {
            task.run();
        } catch (RuntimeException e) {
            Log.e(TAG, task.getClass().getSimpleName() + " failed", e);
        }
        if (showLog) {
            Log.d(TAG, task.getClass().getSimpleName() + " on " + Thread.currentThread().getName()
                    + " took " + (SystemClock.elapsedRealtime() - begin) + " ms");
        }
    }
}
