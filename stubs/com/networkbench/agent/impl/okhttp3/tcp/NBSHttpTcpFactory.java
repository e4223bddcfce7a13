// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: okhttp event listener factory; it hands on to the wrapped one.
package com.networkbench.agent.impl.okhttp3.tcp;

import okhttp3.Call;
import okhttp3.EventListener;

/** Hands each call to the factory it was given (or to none). */
public class NBSHttpTcpFactory implements EventListener.Factory {
    private EventListener.Factory factory;

    public void setFactory(EventListener.Factory factory) {
        this.factory = factory;
    }

    @Override
    public EventListener create(Call call) {
        return factory != null ? factory.create(call) : EventListener.NONE;
    }
}
