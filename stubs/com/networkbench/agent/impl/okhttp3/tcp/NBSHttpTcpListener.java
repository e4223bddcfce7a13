// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: okhttp event listener (records nothing).
package com.networkbench.agent.impl.okhttp3.tcp;

import okhttp3.EventListener;

public class NBSHttpTcpListener extends EventListener {
    public static final EventListener.Factory FACTORY = call -> new NBSHttpTcpListener();
}
