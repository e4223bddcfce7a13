package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import java.io.IOException;

import okhttp3.l_2;
import okhttp3.n_2;

/**
 * Callbacks around a tracked request. Every callback may throw, so callers must handle exceptions.
 */
public interface TransactionListener {
    void onRequest(l_2 request, NBSTransactionState state) throws Exception;

    void onError(NBSTransactionState state, IOException e) throws Exception;

    boolean isEnabled();

    boolean isFinished();

    void onResponse(n_2 response, NBSTransactionState state) throws Exception;
}
