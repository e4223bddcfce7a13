/*
 * Builds a url-encoded form POST. The constructor moves the builder's params out of the query
 * string and into the body, so here params() fills form fields while url and headers still come
 * from newRequest.
 */
package com.selnenor.android.net.http.request;

import java.util.Map;

import app.http.AbstractHttpManager;
import okhttp3.FormBody;
import okhttp3.Request;

/** A form POST; the parameters are the form fields. */
public class PostRequest extends RequestConfig {

    PostRequest(Builder builder) {
        super(builder);
        // Clearing the copy made by the superclass stops buildUrl from also putting the fields
        // into the query string.
        params.clear();
        form = builder.params;
    }

    private final Map<String, String> form;

    @Override
    public Request buildRequest() {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        return newRequest().post(body.build()).build();
    }

    public static class Builder extends RequestConfig.Builder<Builder> {
        public Builder(AbstractHttpManager manager) {
            super(manager);
        }

        public PostRequest build() {
            return new PostRequest(this);
        }
    }
}
