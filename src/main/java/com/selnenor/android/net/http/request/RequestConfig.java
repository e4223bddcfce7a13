/*
 * Holds everything one HTTP request needs and the shared steps that turn it into an OkHttp
 * Request. A subclass builder collects the url, headers and params, and the constructor copies
 * them here together with the manager's client and handler. The subclass's buildRequest calls
 * newRequest for the url and headers, then adds its method and body. Both enqueue and execute pass
 * this object to an HttpCall. The builder's self-referencing generic lets the shared setters
 * return the subclass builder, so calls can be chained.
 */
package com.selnenor.android.net.http.request;

import android.os.Handler;

import com.selnenor.android.net.http.callback.ResponseCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import app.http.AbstractHttpManager;
import app.http.Action;
import app.http.RequestCall;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What one request of an {@link AbstractHttpManager} is made of: url, headers, query parameters and
 * per-request settings. Subclasses add the body and the method.
 */
public abstract class RequestConfig {

    /** Network state as a request sees it. */
    public interface Connectivity {
        boolean isNetworkConnected();

        boolean isWifiConnected();

        String getNetworkType();
    }

    /** Timing of one call, filled in when set. */
    public static class Metrics {
        public long startTime;
        public long endTime;
        public Exception error;
        public String networkType;
    }

    public final OkHttpClient okHttpClient;
    public final Handler handler;
    public final Action preCheck;
    public final Connectivity connectivityManager;
    public String url;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public long connectTimeout;
    public long readTimeout;
    public long writeTimeout;
    public boolean retryOnConnect = true;
    public String logTag;
    public boolean logContent;
    public boolean needWifi;
    public Metrics metrics;

    protected RequestConfig(Builder<?> builder) {
        final AbstractHttpManager manager = builder.manager;
        this.okHttpClient = manager.getClient();
        this.handler = manager.getHandler();
        this.preCheck = null;
        // Each call asks the manager again, so the answers reflect the state at the moment of
        // asking rather than at construction.
        this.connectivityManager = new Connectivity() {
            @Override
            public boolean isNetworkConnected() {
                return manager.isNetworkConnected();
            }

            @Override
            public boolean isWifiConnected() {
                return manager.isWifiConnected();
            }

            @Override
            public String getNetworkType() {
                // Wi-Fi is checked first, so a device on Wi-Fi reports "wifi"; any other
                // connection reports "mobile".
                return manager.isWifiConnected() ? "wifi" : manager.isNetworkConnected() ? "mobile" : "none";
            }
        };
        this.url = builder.url;
        // putAll copies the entries, so later changes to the builder don't reach this request.
        this.headers.putAll(builder.headers);
        this.params.putAll(builder.params);
    }

    /** The url with the query parameters added. */
    protected final HttpUrl buildUrl() {
        // url must be an absolute http or https url, otherwise HttpUrl.get throws
        // IllegalArgumentException when the request is built.
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Parameters are percent-encoded and appended after any already in url; for example
            // ".../a?x=1" with params {y=2} gives ".../a?x=1&y=2".
            b.addQueryParameter(e.getKey(), e.getValue());
        }
        return b.build();
    }

    protected final Request.Builder newRequest() {
        Request.Builder b = new Request.Builder().url(buildUrl());
        for (Map.Entry<String, String> e : headers.entrySet()) {
            // header replaces any header of the same name on the builder; map keys are unique, so
            // each name is sent once.
            b.header(e.getKey(), e.getValue());
        }
        return b;
    }

    /**
     * Implementations start from newRequest and set the method and body.
     */
    public abstract Request buildRequest();

    /** Sends in the background; the callback runs on the manager's handler. */
    public RequestCall enqueue(ResponseCallback callback) {
        return new HttpCall(this).enqueue(callback);
    }

    /** Sends on the calling thread. */
    public Response execute() {
        return new HttpCall(this).execute();
    }

    /** Common builder steps; null maps and null entries are skipped. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final AbstractHttpManager manager;
        String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> params = new LinkedHashMap<>();

        protected Builder(AbstractHttpManager manager) {
            this.manager = manager;
        }

        public B url(String url) {
            this.url = url;
            // The cast holds as long as each subclass builder passes its own type as B.
            return (B) this;
        }

        public B header(String name, String value) {
            // A null name or value is skipped, not handed to OkHttp; headers() uses the same rule
            // for each entry.
            if (name != null && value != null) {
                headers.put(name, value);
            }
            return (B) this;
        }

        public B headers(Map<String, String> headers) {
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    header(e.getKey(), e.getValue());
                }
            }
            return (B) this;
        }

        public B params(Map<String, String> params) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    if (e.getKey() != null && e.getValue() != null) {
                        this.params.put(e.getKey(), e.getValue());
                    }
                }
            }
            return (B) this;
        }
    }
}
