/*
 * Builds a request whose body is the builder's map serialized as JSON, and whose method defaults
 * to PUT. The builder copies entries into its own insertion-ordered map. Repeated body calls
 * merge, with later keys overwriting earlier ones, and the JSON keeps that order.
 */
package com.selnenor.android.net.http.request;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import app.http.AbstractHttpManager;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A request with a JSON body: PUT by default, or the method set on the builder. */
public class BodyRequest extends RequestConfig {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String method;
    private final Map<String, Object> body;

    BodyRequest(Builder builder) {
        super(builder);
        this.method = builder.method;
        this.body = builder.body;
    }

    @Override
    public Request buildRequest() {
        // newRequest comes from RequestConfig. An empty map is sent as {}.
        return newRequest().method(method, RequestBody.create(new Gson().toJson(body), JSON)).build();
    }

    public static class Builder extends RequestConfig.Builder<Builder> {
        String method = "PUT";
        final Map<String, Object> body = new LinkedHashMap<>();

        public Builder(AbstractHttpManager manager) {
            super(manager);
        }

        public Builder method(String method) {
            this.method = method;
            return this;
        }

        public Builder body(Map<String, Object> body) {
            // A null map is ignored. Example: body({a:1}) followed by body({a:2, b:3}) sends
            // {"a":2,"b":3}.
            if (body != null) {
                this.body.putAll(body);
            }
            return this;
        }

        public BodyRequest build() {
            return new BodyRequest(this);
        }
    }
}
