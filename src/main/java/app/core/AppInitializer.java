/*
 * Setters that publish the application and services into AppContext's static fields; they are
 * meant to run at startup, before any AppContext getter is relied on.
 */
package app.core;

import android.app.Application;

import com.selnenor.android.runtime.app.ActivityTracker;

public abstract class AppInitializer {

    public static void setApplication(Application application) {
        // Starts activity tracking before storing the application, which getContext then uses as
        // its fallback.
        ActivityTracker.instance().init(application);
        AppContext.application = application;
    }

    public static void setDeviceInfoProvider(AppInfoProvider deviceInfoProvider) {
        AppContext.deviceInfoProvider = deviceInfoProvider;
    }

    public static void setStringLookup(StringLookup stringLookup) {
        AppContext.stringLookup = stringLookup;
    }

    public static void setErrorReporter(ErrorReporter errorReporter) {
        AppContext.errorReporter = errorReporter;
    }
}
