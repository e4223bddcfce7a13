package com.selnenor.android.net.http.request;

import java.util.LinkedHashMap;
import java.util.Map;

import app.http.AbstractHttpManager;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/** A multipart POST with one file part named "file" and text form fields. */
public class MultipartRequest extends RequestConfig {
    private final String fileName;
    private final String fileMediaType;
    private final byte[] content;
    private final Map<String, String> form;

    MultipartRequest(Builder builder) {
        super(builder);
        this.fileName = builder.fileName;
        this.fileMediaType = builder.fileMediaType;
        this.content = builder.content;
        this.form = builder.form;
    }

    @Override
    public Request buildRequest() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : form.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        if (content != null) {
            body.addFormDataPart("file", fileName,
                    RequestBody.create(content, fileMediaType == null ? null : MediaType.parse(fileMediaType)));
        }
        return newRequest().post(body.build()).build();
    }

    public static class Builder extends RequestConfig.Builder<Builder> {
        String fileName;
        String fileMediaType;
        byte[] content;
        final Map<String, String> form = new LinkedHashMap<>();

        public Builder(AbstractHttpManager manager) {
            super(manager);
        }

        public Builder file(String fileName, String fileMediaType, byte[] content) {
            this.fileName = fileName;
            this.fileMediaType = fileMediaType;
            this.content = content;
            return this;
        }

        public Builder formParams(Map<String, String> params) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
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
