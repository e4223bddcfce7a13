/*
 * Declares callbacks that receive an NBSTransactionState along with a request, a response or an
 * IOException, plus isEnabled and isFinished queries. Every callback may throw any Exception, so
 * callers must handle it.
 */
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public interface TransactionListener {
    void onRequest(Request request, NBSTransactionState state) throws Exception;

    void onError(NBSTransactionState state, IOException e) throws Exception;

    boolean isEnabled();

    boolean isFinished();

    void onResponse(Response response, NBSTransactionState state) throws Exception;
}
