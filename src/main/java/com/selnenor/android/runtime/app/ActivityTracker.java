/*
 * Tracks live activities and foreground state for the process through the single instance returned
 * by instance(). Nothing is recorded until init registers the lifecycle callbacks, and only those
 * callbacks write activities, resumedActivity and lastCreatedActivity. Foreground begins when an
 * activity resumes while none is marked resumed, and ends when that marked activity stops. Each
 * change posts an EventBus event and calls every listener. finishOthers and hasActivity scan a
 * copy of the live set.
 */
package com.selnenor.android.runtime.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import event.ActivityResumedEvent;
import event.ActivityStoppedEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashSet;
import java.util.Set;

public class ActivityTracker {
    @SuppressWarnings("unused")
    public Application application;
    /**
     * Time at which this object was created, which is the first use of Holder.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Activities from onCreate until onDestroy, held strongly until then.
     */
    public Set<Activity> activities = new HashSet<>();
    /**
     * Null means the app counts as in the background.
     */
    public Activity resumedActivity;
    public Activity lastCreatedActivity;
    /**
     * A set, so adding an equal listener twice keeps one entry.
     */
    public Set<ForegroundListener> listeners = new HashSet<>();

    public ActivityTracker() {

    }

    public abstract static class Holder {
        public static ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker get() {
            return INSTANCE;
        }
    }

    /**
     * Instance activity tracker.
     *
     * @return the activity tracker
     */
    public static ActivityTracker instance() {
        return Holder.get();
    }

    /**
     * Add listener.
     *
     * @param listener the listener
     */
    public void addListener(ForegroundListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    /**
     * Finish others.
     *
     * @param ignorePageClazz the ignore page clazz
     */
    public void finishOthers(Class ignorePageClazz) {
        // Loops over a copy so changes to activities during the loop cannot break iteration; the
        // class test is exact, so subclasses of ignorePageClazz are finished too.
        Set<Activity> copies = new HashSet<>();
        copies.addAll(activities);
        for (Activity act : copies) {
            if (!act.isDestroyed() && !act.isFinishing()) {
                if (act.getClass() != ignorePageClazz) {
                    act.finish();
                }
            }
        }
    }

    /**
     * Current activity activity.
     *
     * @return the activity
     */
    public Activity currentActivity() {
        // Falls back to the last created activity, which may also be null.
        if (resumedActivity != null) {
            return resumedActivity;
        } else {
            return lastCreatedActivity;
        }
    }

    /**
     * Gets resumed activity.
     *
     * @return the resumed activity
     */
    public Activity getResumedActivity() {
        return resumedActivity;
    }

    /**
     * Init.
     *
     * @param application the application
     */
    public void init(Application application) {
        this.application = application;
        registerLifecycle(application);
    }

    /**
     * Has activity boolean.
     *
     * @param cls the cls
     * @return the boolean
     */
    public boolean hasActivity(Class cls) {
        Set<Activity> copies = new HashSet<>();
        copies.addAll(activities);
        for (Activity act : copies) {
            // Exact class match only; activities already finishing or destroyed do not count.
            if (!act.isDestroyed() && !act.isFinishing() && act.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    /**
     * Is in foreground boolean.
     *
     * @return the boolean
     */
    public boolean isInForeground() {
        return resumedActivity != null;
    }

    public final void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
                lastCreatedActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Read before overwriting: moving from A to B resumes B while A is still marked,
                // so no foreground event fires, and A's later stop is ignored because B is now
                // marked.
                boolean isForeground = resumedActivity == null;
                resumedActivity = activity;
                if (isForeground) {
                    EventBus.getDefault().post(new ActivityResumedEvent());
                    for (ForegroundListener listener : listeners) {
                        listener.onForeground();
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only the stop of the marked activity counts as going to the background.
                if (resumedActivity == activity) {
                    resumedActivity = null;
                    EventBus.getDefault().post(new ActivityStoppedEvent());
                    for (ForegroundListener listener : listeners) {
                        listener.onBackground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                // Not moved back to an earlier activity, so currentActivity can return null while
                // other activities live.
                if (lastCreatedActivity == activity) {
                    lastCreatedActivity = null;
                }
            }
        });
    }
}
