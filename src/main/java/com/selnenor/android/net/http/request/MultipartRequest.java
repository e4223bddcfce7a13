/*
 * Builds a multipart/form-data POST from a RequestConfig: text fields from formParams come first
 * in the body, then at most one file part set through file(). The builder collects the parts, the
 * constructor moves them into final fields, and buildRequest assembles the body and attaches it to
 * the url and headers that newRequest supplies. Anything given to params() still goes into the
 * query string, not into the body.
 */
package com.selnenor.android.net.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

import app.http.AbstractHttpManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A multipart POST with one file part and text form fields. Its callers (HttpRequests.uploadFile and
 * uploadFileWithParams, for avatars and cast images) hand on the part's name ("file") and then the file's name.
 */
public class MultipartRequest extends RequestConfig {
    private final String partName;
    private final String fileName;
    private final byte[] content;
    private final Map<String, String> form;

    MultipartRequest(Builder builder) {
        super(builder);
        this.partName = builder.partName;
        this.fileName = builder.fileName;
        this.content = builder.content;
        // The map is the builder's own instance, not a copy, so a later formParams call on the
        // same builder also changes this request's fields.
        this.form = builder.form;
    }

    @Override
    public Request buildRequest() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        // When file() was never called, content is null and the body holds only the text fields.
        if (content != null) {
            // A null media type leaves the part without a Content-Type header of its own.
            body.addFormDataPart(partName, fileName, RequestBody.create(content, (MediaType) null));
        }
        return newRequest().post(body.build()).build();
    }

    public static class Builder extends RequestConfig.Builder<Builder> {
        String partName;
        String fileName;
        byte[] content;
        /**
         * Insertion order is the order of the parts; a repeated key keeps its first position but
         * takes the last value.
         */
        final Map<String, String> form = new LinkedHashMap<>();

        public Builder(AbstractHttpManager manager) {
            super(manager);
        }

        /**
         * A second call replaces the first file, so only one file part is ever sent.
         */
        public Builder file(String partName, String fileName, byte[] content) {
            this.partName = partName;
            this.fileName = fileName;
            this.content = content;
            return this;
        }

        public Builder formParams(Map<String, String> params) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Entries with a null key or a null value are dropped silently.
                    if (e.getKey() != null && e.getValue() != null) {
                        form.put(e.getKey(), e.getValue());
                    }
                }
            }
            return this;
        }

        public MultipartRequest build() {
            return new MultipartRequest(this);
        }
    }
}
