// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the okhttp interceptor of the agent; it hands requests on.
package com.networkbench.agent.impl.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Passes every request on unchanged. */
public class NBSOkHttp3Interceptor_ implements Interceptor {
    private OkHttpClient client;

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
