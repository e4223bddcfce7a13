package com.selnenor.android.net.http.callback;

import okhttp3.Response;

/**
 * Result of one HTTP call: {@link #parseResponse} turns the raw response into the result on the
 * calling thread, then {@link #onSuccess} or {@link #onFail} gets it.
 */
public abstract class ResponseCallback<T> {

    /** Reads the response; a null result counts as a failure. */
    public abstract Object parseResponse(Response response, int statusCode) throws Throwable;

    public abstract void onSuccess(T data, int statusCode);

    public abstract void onFail(Exception e);
}
