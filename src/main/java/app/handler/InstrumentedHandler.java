/*
 * Handler subclass whose three constructors pass straight to Handler's constructors. Each instance
 * also creates an inspection object and stores the main thread's Looper when it is constructed.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public class InstrumentedHandler extends Handler {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private final Looper mainLooper = Looper.getMainLooper();

    public InstrumentedHandler() {
        super();
    }

    public InstrumentedHandler(Looper looper) {
        super(looper);
    }

    public InstrumentedHandler(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
