/*
 * Handler bound to the main looper that catches exceptions thrown while a message is dispatched.
 * It logs each one under its own name, forwards it to the app ErrorReporter when one exists and
 * records it in Crashlytics. It rethrows only when DeviceCapabilities reports a special device;
 * otherwise the failing message is dropped and the looper keeps running.
 */
package app.ui.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.selnenor.android.runtime.log.Logs;

import app.core.AppContext;
import app.core.ErrorReporter;
import app.util2.DeviceCapabilities;

public class MainThreadHandler extends Handler {
    private final String mName;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public MainThreadHandler() {
        // The default name is the current time in milliseconds, giving a name like
        // "MainThreadHandler_<millis>".
        this(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void dispatchMessage(Message message) {
        // Only Exception is caught, so Errors still propagate.
        try {
            super.dispatchMessage(message);
        } catch (Exception e) {
            Logs.getLogger(this.mName).logThrowable(e);
            ErrorReporter errorReporter = AppContext.getErrorReporter();
            if (errorReporter != null) {
                errorReporter.onError("app_exception", "MainThreadHandler, name=" + this.mName, e);
            }
            FirebaseCrashlytics.getInstance().recordException(e);
            if (DeviceCapabilities.isSpecialDevice()) {
                // super.dispatchMessage declares no checked exceptions, so only unchecked
                // exceptions can reach this rethrow.
                throw e;
            }
        }
    }

    public MainThreadHandler(String name) {
        this(name, null);
    }

    public MainThreadHandler(String name, Handler.Callback callback) {
        // Always binds to the main looper, whichever thread creates the handler.
        super(Looper.getMainLooper(), callback);
        this.mName = "MainThreadHandler_" + name;
    }
}
