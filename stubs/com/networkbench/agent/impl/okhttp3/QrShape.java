// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: the tracked response source (named as the code names it); it hands reads on.
package com.networkbench.agent.impl.okhttp3;

import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import okio.ForwardingSource;
import okio.Source;

/** Source wrapper of a tracked response body; reads go straight to the wrapped source. */
public class QrShape extends ForwardingSource {
    private final NBSTransactionState transactionState;
    private final boolean tracked;
    private final long contentLength;

    public QrShape(NBSTransactionState transactionState, Source delegate, boolean tracked, long contentLength) {
        super(delegate);
        this.transactionState = transactionState;
        this.tracked = tracked;
        this.contentLength = contentLength;
    }
}
