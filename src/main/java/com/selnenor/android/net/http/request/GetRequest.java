/*
 * Builds a bodiless GET from a RequestConfig; url, headers and query parameters all come from
 * newRequest, and the nested builder only adds build().
 */
package com.selnenor.android.net.http.request;

import app.http.AbstractHttpManager;
import okhttp3.Request;

/** A GET; the parameters go to the query string. */
public class GetRequest extends RequestConfig {

    GetRequest(Builder builder) {
        super(builder);
    }

    @Override
    public Request buildRequest() {
        // Every entry given to params() ends up in the query string through buildUrl.
        return newRequest().get().build();
    }

    public static class Builder extends RequestConfig.Builder<Builder> {
        public Builder(AbstractHttpManager manager) {
            super(manager);
        }

        public GetRequest build() {
            return new GetRequest(this);
        }
    }
}
