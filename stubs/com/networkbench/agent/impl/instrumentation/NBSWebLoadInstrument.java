// Stand-in for the Tingyun APM agent (com.networkbench), which no registry serves: instrumentation hook; calls hand on what they wrap and do nothing else.
package com.networkbench.agent.impl.instrumentation;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

public final class NBSWebLoadInstrument {
    private NBSWebLoadInstrument() {
    }

    public static void loadUrl(View view, String url) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url);
        }
    }

    public static void loadUrl(View view, String url, Map<String, String> headers) {
        if (view instanceof WebView) {
            ((WebView) view).loadUrl(url, headers);
        }
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
