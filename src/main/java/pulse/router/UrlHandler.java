/*
 * Callback that receives a URL with its context and web view and returns a boolean.
 */
package pulse.router;

import android.content.Context;

import com.selnenor.pulse.ui.web.SelnenorWebView;

public interface UrlHandler {
    boolean handle(Context context, String url, SelnenorWebView webView);
}
