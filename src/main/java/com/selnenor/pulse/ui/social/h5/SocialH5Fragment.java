/*
 * Hosts a SelnenorWebView inside a SmartRefreshLayout with a linear progress bar on top, and loads
 * the page held in url. onCreate builds the file chooser and the TwitterAuthManager, and
 * initViews, run from onRootViewCreated, hands both to the web view and installs a custom
 * delegate. That delegate ties page start and finish to the progress bar and the refresh
 * indicator, passes page and title events to an optional H5Listener, and sends JS messages to
 * handleJsData. loadPage may run before or after the views exist: it stores url and
 * refreshEnabled, and whichever of it and initViews runs second applies them.
 */
package com.selnenor.pulse.ui.social.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.util.StringUtil;
import com.selnenor.pulse.ui.base.BaseFragment;
import com.selnenor.pulse.ui.web.SelnenorWebView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.webview.filechooser.FileChooserHandler;

import twitterauth.TwitterAuthManager;

import org.json.JSONObject;

@NBSInstrumented
public class SocialH5Fragment extends BaseFragment {

    public TwitterAuthManager authClient;
    public LinearProgressIndicator progressBar;
    public SmartRefreshLayout refreshLayout;
    public SelnenorWebView webView;
    public String url;
    /**
     * Applied to refreshLayout in both initViews and loadPage, so pull-to-refresh is on unless a
     * caller turns it off.
     */
    public Boolean refreshEnabled = true;
    /**
     * Optional; every call through it is null-checked.
     */
    public H5Listener listener;
    public FileChooserHandler fileChooser;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_social_pulse_h5;
    }

    private void initViews() {
        Context context = requireContext();
        refreshLayout = (SmartRefreshLayout) findView(R.id.smart_refresh);
        progressBar = (LinearProgressIndicator) findView(R.id.loading_progress_bar);
        progressBar.setTrackColor(context.getColor(R.color.background0));
        progressBar.setIndicatorColor(context.getColor(R.color.main));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        webView = (SelnenorWebView) findView(R.id.webView);
        webView.setTwitterAuthClientCompat(authClient);
        // The web view is made transparent unless the arguments carry key_has_background set to
        // true, which includes the case of no arguments at all.
        if (getArguments() == null || !getArguments().getBoolean("key_has_background", false)) {
            webView.setBackgroundColor(Color.TRANSPARENT);
        }
        setWebViewDelegate();

        // A null or empty url loads nothing here; a later loadPage call can supply one.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
        refreshLayout.setEnableRefresh(refreshEnabled);
    }

    private void setWebViewDelegate() {
        webView.setFileChoose(fileChooser);
        webView.setCustomDelegate(new SelnenorWebView.CustomDelegate() {
            @Override
            public void onPageStarted2(WebView view, String url) {
                // A pull-to-refresh ends once the reloaded page starts, with a 500 ms delay before
                // the indicator closes.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh(500);
                }
                if (listener != null) {
                    // onPageLoaded fires when loading starts, not when it finishes.
                    listener.onPageLoaded();
                }
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTitleReceived(WebView view, String title) {
                if (listener != null) {
                    // The page title is passed to onUrlOverride, even though that callback's
                    // parameter is named url.
                    listener.onUrlOverride(title);
                }
            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            // Progress values are ignored; the bar is only shown on page start and hidden on page
            // finish.
            @Override
            public void onProgressChanged2(WebView view, int newProgress) {
            }

            @Override
            public boolean interceptJsMessage(String jsData) {
                return handleJsData(jsData);
            }

            @Override
            public boolean shouldInterceptUrl(WebView webView, WebResourceRequest webResourceRequest) {
                // No URL is intercepted by this fragment.
                return false;
            }
        });
    }

    /**
     * Returns true only for a "JSON:" message whose type is loadUrl, after opening its URL. For
     * example, JSON:{"type":"loadUrl","url":"u","loadMethod":"SystemBrowser"} matches
     * systemBrowser without regard to case and fires an ACTION_VIEW intent. A detached fragment,
     * any other message or any exception gives false.
     */
    public final boolean handleJsData(String jsData) {
        if (debugLogging) getLogger().debug("handleJSData: %s", jsData);
        Context activity = getActivity();
        if (activity == null) return false;

        try {
            boolean ret = false;
            // Messages prefixed with "JSON:" carry a JSON payload
            if (jsData.startsWith("JSON:")) {
                // substring(5) drops the five characters of the "JSON:" prefix.
                JSONObject data = new JSONObject(jsData.substring(5));
                if (data.optString("type").equals("loadUrl")) {
                    // optString gives "" for a missing url, so such a message is still opened and
                    // reported as handled.
                    String url = data.optString("url");
                    if (StringUtil.isEqualIgnoreCase("systemBrowser", data.optString("loadMethod"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        activity.startActivity(intent);
                    } else {
                        // Any loadMethod other than systemBrowser, including a missing one, opens
                        // the URL in SocialWebActivity.
                        SocialWebActivity.Companion.open(activity, url, "");
                    }
                    ret = true;
                }
            }
            return ret;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The progress bar is shown at once, and onPageStarted2 later closes the refresh indicator.
     */
    public final void onRefresh(RefreshLayout refreshEvent) {
        progressBar.setVisibility(View.VISIBLE);
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created here so that initViews can pass them to the web view.
        fileChooser = new FileChooserHandler(this.getContext(), this);
        authClient = new TwitterAuthManager(requireContext(), this);
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed and the file chooser released before the base class tears
        // down.
        if (webView != null) {
            webView.destroy();
        }
        if (fileChooser != null) {
            fileChooser.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the page's refresh() script on every resume; the views must already exist.
        webView.runScript("refresh()");
        webView.noOp();
    }

    @Override
    public void onRootViewCreated(View rootView) {
        initViews();
    }

    /**
     * Values are stored before the null check, so that initViews applies them if the views are not
     * built yet.
     */
    public void loadPage(String url, boolean refreshEnabled) {
        this.url = url;
        this.refreshEnabled = refreshEnabled;
        if (webView == null) return;
        webView.loadUrl(this.url);
        refreshLayout.setEnableRefresh(refreshEnabled);
    }

    /**
     * Returns true only when a history step was taken, so callers can handle back themselves
     * otherwise.
     */
    public boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void reload() {
        webView.reload();
    }

    public interface H5Listener {
        void onPageLoaded();

        void onUrlOverride(String url);
    }

    public void setListener(H5Listener listener) {
        this.listener = listener;
    }
}
