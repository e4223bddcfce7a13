/*
 * Static entry point that hands named events with JSON payloads to one lazily created DataTracker,
 * swallowing any exception so reporting never throws to callers.
 */
package com.selnenor.pulse.core.data;

import app.util2.DeviceCapabilities;

import org.json.JSONObject;

public class DataReporter {
    /**
     * Shared by DataTracker and DataUploader to switch their debug logging on or off.
     */
    public static final boolean DEBUG = DeviceCapabilities.isLegacyDevice();
    private static DataReporter instance;
    private DataTracker tracker;

    synchronized public static DataReporter getInstance() {
        if(instance == null){
            instance = new DataReporter();
        }
        return instance;
    }
    public DataReporter(){
        tracker =new DataTracker();
    }

    public static void report(String eventName, JSONObject jsonObject){
        try {
            DataReporter.getInstance().tracker.trackEvent(eventName, jsonObject);
        } catch (Exception ignored) {
        }
    }
}
