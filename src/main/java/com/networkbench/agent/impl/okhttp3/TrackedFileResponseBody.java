/*
 * Wraps an OkHttp ResponseBody as an RNFetchBlobFileResp, so the body's bytes are read through a
 * QrShape source that also receives the transaction state, the tracked flag and the content
 * length. close and contentType go straight to the wrapped body, and source builds its wrapper
 * lazily and then caches it.
 */
package com.networkbench.agent.impl.okhttp3;

import com.RNFetchBlob.Response.RNFetchBlobFileResp;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.AgentLogManager;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import okio.Okio;
import okio.Source;

public class TrackedFileResponseBody extends RNFetchBlobFileResp {

    private static final AgentLog logger = AgentLogManager.getAgentLog();
    private final ResponseBody responseBody;
    private BufferedSource bufferedSource;
    private NBSTransactionState transactionState;
    private boolean tracked;


    public TrackedFileResponseBody(ResponseBody responseBody, NBSTransactionState transactionState, boolean tracked) {
        this.responseBody = responseBody;
        this.transactionState = transactionState;
        this.tracked = tracked;
    }

    /**
     * The wrapped body's content length is read when the wrapper is built, which source() does at
     * most once.
     */
    private Source wrapSource(BufferedSource source) {
        return new QrShape(transactionState, source, tracked, responseBody.contentLength());
    }

    public void close() {
        responseBody.close();
    }

    public long contentLength() {
        ResponseBody body = responseBody;
        // This is the only method that checks for a null wrapped body; in that case it reports 0.
        return body != null ? body.contentLength() : 0L;
    }

    public MediaType contentType() {
        return responseBody.contentType();
    }

    public BufferedSource source() {
        // The delegate's source is wrapped once, on first access
        if (bufferedSource == null) {
            // The buffered source is cached, so every call to source() returns the same buffer and
            // the delegate is read through a single QrShape.
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }
}
