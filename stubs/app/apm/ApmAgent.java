// Stand-in for the APM (Tingyun) agent, which no registry serves: it keeps the state the app sets
// and sends nothing anywhere.
package app.apm;

import android.content.Context;

public final class ApmAgent {

    private static final ApmAgent INSTANCE = new ApmAgent();

    private volatile boolean started;
    private volatile String userId;

    private ApmAgent() {
    }

    public static ApmAgent getInstance() {
        return INSTANCE;
    }

    /** Starts the agent for the application; later calls do nothing more. */
    public void start4(Context context) {
        started = true;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
