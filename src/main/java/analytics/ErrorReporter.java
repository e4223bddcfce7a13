package analytics;

import android.util.Log;

import com.sendbird.uikit.utils.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Util for error report
 */
public abstract class ErrorReporter {
    /**
     * Format log error
     *
     * @param eventName app event name
     * @param msg       error message
     * @param exception exception thrown
     */
    public static void logError(String eventName, String msg, Exception exception) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(msg)) map.put("msg", msg);
        if (exception != null)
            map.put("error_stack_trace", Log.getStackTraceString(exception));
        reportEvent(eventName, map);
    }

    /**
     * Send events
     *
     * @param eventName app event name
     * @param map       other data provided
     */
    public static void reportEvent(String eventName, Map<String, Object> map) {
        Tracker.trackEventMap(eventName, map);
    }
}
