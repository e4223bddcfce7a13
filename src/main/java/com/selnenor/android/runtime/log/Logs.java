package com.selnenor.android.runtime.log;

import android.util.Log;

import app.util2.DeviceCapabilities;

public abstract class Logs {

    public static final DefaultLogger defaultLogger = new DefaultLogger();

    public static boolean isDebugEnabled() {
        // Debug logging is on for special or legacy devices, or when the selnenor_dev tag is
        // loggable at DEBUG, e.g. after adb shell setprop log.tag.selnenor_dev DEBUG.
        return DeviceCapabilities.isSpecialDevice() ||
            DeviceCapabilities.isLegacyDevice() ||
            Logs.isLoggable("selnenor_dev");
    }

    public static boolean isLoggable(String tag) {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public static Logger2 getLogger(String tag) {
        // All tags share one logger; the tag is stored per thread and applies to the next call
        // only.
        return defaultLogger.withTag(tag);
    }

    public static void setLevel(int level) {
        defaultLogger.setLevel(level);
    }

}
