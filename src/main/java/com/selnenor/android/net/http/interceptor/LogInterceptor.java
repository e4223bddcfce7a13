package com.selnenor.android.net.http.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request's method, url, status and time under a tag; with logContent also the response body (up to 4 KB). */
public class LogInterceptor implements Interceptor {
    private final String tag;
    private final boolean logContent;

    public LogInterceptor(String tag, boolean logContent) {
        this.tag = tag;
        this.logContent = logContent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1_000_000;
        Log.d(tag, request.method() + " " + request.url() + " -> " + response.code() + " (" + ms + " ms)");
        if (logContent) {
            Log.d(tag, response.peekBody(4096).string());
        }
        return response;
    }
}
