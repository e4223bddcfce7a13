/*
 * Wraps one OkHttp request described by a RequestConfig and sends it either synchronously or
 * asynchronously. Before sending, it runs connectivity checks and an optional pre-check. The
 * constructor builds the Call once, on a derived client only when per-request options are
 * configured. Asynchronous results pass through dispatchFailure and dispatchResponse into
 * notifyFailure and notifyResponse, which parse on the delivering thread and call back through a
 * Handler when one is given. execute records start, end, error and network type into
 * config.metrics when present.
 */
package com.selnenor.android.net.http.request;

import android.os.Handler;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.selnenor.android.net.http.callback.ResponseCallback;
import com.selnenor.android.net.http.interceptor.LogInterceptor;

import app.http.Action;
import app.http.RequestCall;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpCall implements RequestCall {

    public RequestConfig config;
    public OkHttpClient client;
    /**
     * Default Handler for enqueue; when null, callbacks run on whatever thread completes the
     * request.
     */
    public Handler handler;
    /**
     * Built once by buildCall; OkHttp lets a Call run only once, so one HttpCall sends its request
     * at most once.
     */
    public Call call;

    /**
     * Optional hook run after the network checks, before every send.
     */
    public Action preCheck;

    /**
     * Instantiates a new Http call.
     *
     * @param config the config
     */
    public HttpCall(RequestConfig config) {
        this.config = config;
        this.client = config.okHttpClient;
        this.handler = config.handler;
        this.preCheck = config.preCheck;
        buildCall();
    }

    public final void buildCall() {
        Request rawReq = config.buildRequest();
        // Plain requests reuse the shared client as is; any per-request option makes a derived
        // builder, which in OkHttp shares the parent's connection pool.
        if (needsCustomClient()) {
            OkHttpClient.Builder builder = client.newBuilder();
            // Values are milliseconds, and zero or below keeps the shared client's setting, e.g.
            // 15000 gives 15 s.
            if (config.connectTimeout > 0) {
                builder.connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS);
            }
            if (config.readTimeout > 0) {
                builder.readTimeout(config.readTimeout, TimeUnit.MILLISECONDS);
            }
            if (config.writeTimeout > 0) {
                builder.writeTimeout(config.writeTimeout, TimeUnit.MILLISECONDS);
            }
            if (!config.retryOnConnect) {
                builder.retryOnConnectionFailure(false);
            }
            if (!TextUtils.isEmpty(config.logTag)) {
                // Added as a network interceptor, so it sees each request as actually sent,
                // including redirects.
                builder.addNetworkInterceptor(new LogInterceptor(config.logTag, config.logContent));
            }
            // Builds the client through the monitoring agent
            call = (builder == null ? builder.build() : NBSOkHttp3Instrumentation.builderInit(builder)).newCall(rawReq);
        } else {
            call = client.newCall(rawReq);
        }
    }

    public final void checkWifiRequirement() throws IOException {
        if (config.needWifi) {
            if (!config.connectivityManager.isWifiConnected()) {
                throw new IOException(" only allow wifi connected");
            }
        }
    }

    public final void checkNetwork() throws IOException {
        if (!config.connectivityManager.isNetworkConnected()) {
            throw new IOException(" no network connected");
        }
    }

    public RequestCall enqueue(final ResponseCallback callback) {
        return enqueueOn(handler, callback);
    }

    /**
     * A failed check is reported through notifyFailure on the given handler and the request is
     * never sent; this is returned either way.
     */
    public RequestCall enqueueOn(final Handler handler, final ResponseCallback callback) {
        try {
            runChecks();
        } catch (IOException e) {
            notifyFailure(handler, callback, e);
            return this;
        }
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                dispatchFailure(HttpCall.this, handler, callback, e);
            }

            @Override
            public void onResponse(Call call, final Response response) {
                dispatchResponse(HttpCall.this, handler, callback, response);
            }
        });
        return this;
    }

    public final void runChecks() throws IOException {
        // No network, then no wifi, then the pre-check; the first exception stops the rest, so the
        // pre-check runs only once connectivity has passed.
        checkNetwork();
        checkWifiRequirement();

        Action action = preCheck;
        if (action != null) {
            action.execute();
        }
    }

    public Response execute() {
        try {
            runChecks();

            // Start time is taken only after the checks pass, so a failed check leaves startTime
            // untouched while error and endTime are still written.
            long s = System.currentTimeMillis();
            if (config.metrics != null) {
                config.metrics.startTime = s;
            }
            return FirebasePerfOkHttpClient.execute(call);
        } catch (IOException | IllegalArgumentException e) {
            if (config.metrics != null) {
                config.metrics.error = e;
            }
            // sneakyThrow never returns; the outer throw only ends this path, and callers receive
            // the original exception unchecked.
            throw sneakyThrow(e);
        } finally {
            // Runs on success and failure alike, so every finished attempt records endTime and the
            // network type at that moment.
            long f = System.currentTimeMillis();
            if (config.metrics != null) {
                config.metrics.endTime = f;
                config.metrics.networkType = config.connectivityManager.getNetworkType();
            }
        }
    }

    public static void dispatchFailure(HttpCall httpCall, Handler handler, ResponseCallback callback, Exception e) {
        httpCall.notifyFailure(handler, callback, e);
    }

    public static void dispatchResponse(HttpCall httpCall, Handler handler, ResponseCallback callback, Response response) {
        httpCall.notifyResponse(handler, callback, response);
    }

    public final void notifyFailure(Handler handler, final ResponseCallback callback, final Exception exception) {
        if (callback == null) {
            return;
        }
        if (handler != null) {
            // Posted so the callback runs on the handler's thread, wrapped in the instrumentation
            // hooks.
            handler.post(new Runnable() {
                public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                @Override
                public void run() {
                    NBSRunnableInstrumentation.preRunMethod(this);
                    callback.onFail(exception);
                    NBSRunnableInstrumentation.sufRunMethod(this);
                }
            });
        } else {
            callback.onFail(exception);
        }
    }

    public final void notifyResponse(Handler handler, final ResponseCallback callback, final Response response) {
        // Without a callback the response is still closed so its connection is released.
        if (callback == null) {
            if (response != null) {
                response.close();
            }
            return;
        }
        try {
            // Parsing happens here, before any posting; a null response fails on code() and is
            // reported through the catch below.
            final Object entity = callback.parseResponse(response, response.code());
            if (handler != null) {
                handler.post(new Runnable() {
                    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

                    @Override
                    public void run() {
                        NBSRunnableInstrumentation.preRunMethod(this);
                        try {
                            // A null parse result becomes an IOException, and an exception from
                            // onSuccess becomes onFail instead of escaping on the handler thread.
                            if (entity != null) {
                                callback.onSuccess(entity, response.code());
                            } else {
                                callback.onFail(new IOException("parse response return null"));
                            }
                        } catch (Exception e) {
                            callback.onFail(e);
                        }
                        NBSRunnableInstrumentation.sufRunMethod(this);
                    }
                });
            } else {
                if (entity != null) {
                    callback.onSuccess(entity, response.code());
                } else {
                    callback.onFail(new IOException("parse response return null"));
                }
            }
        } catch (Throwable e) {
            // Catches Throwable, so errors from parsing or from a direct onSuccess call reach
            // onFail, with non-Exception throwables wrapped.
            notifyFailure(handler, callback, e instanceof Exception ? (Exception) e : new RuntimeException(e));
        }
    }

    public final boolean needsCustomClient() {
        // Must match the options buildCall applies; any one, e.g. readTimeout 5000 with the rest
        // at defaults, selects a derived client.
        return config.metrics != null
                || config.connectTimeout > 0
                || config.writeTimeout > 0
                || config.readTimeout > 0
                || !config.retryOnConnect
                || !TextUtils.isEmpty(config.logTag);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
