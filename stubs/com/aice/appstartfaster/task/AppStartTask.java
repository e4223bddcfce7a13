// Stand-in for AppStartFaster (com.aice.appstartfaster, not served): a start-up task, run by the dispatcher
// on the main thread or on a background thread as the task asks.
package com.aice.appstartfaster.task;

public abstract class AppStartTask implements Runnable {

    @Override
    public abstract void run();

    /** true: the dispatcher runs this task on the main thread; false: on a background thread. */
    public abstract boolean isRunOnMainThread();
}
