/*
 * Static holder for the application object and three pluggable services, written by
 * AppInitializer's setters and read through the getters here. Each field stays null until its
 * setter runs, so setup must come first.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.selnenor.android.runtime.app.ActivityTracker;

public abstract class AppContext {

    public static Application application;
    public static AppInfoProvider deviceInfoProvider;
    public static StringLookup stringLookup;
    public static ErrorReporter errorReporter;

    /**
     * Returns the current foreground activity if there is one, otherwise the application.
     */
    public static Context getContext() {
        // Prefers the foreground activity reported by ActivityTracker, so callers get an activity
        // context when one exists, and falls back to application otherwise.
        Activity activity = ActivityTracker.instance().currentActivity();
        if (activity != null) {
            return activity;
        }
        return application;
    }

    public static AppInfoProvider getDeviceInfoProvider() {
        return deviceInfoProvider;
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return application;
    }

    public static StringLookup getStringLookup() {
        return stringLookup;
    }

    public static ErrorReporter getErrorReporter() {
        return errorReporter;
    }
}
