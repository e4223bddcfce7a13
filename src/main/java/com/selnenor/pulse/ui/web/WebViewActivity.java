/*
 * Shows a web page in a full-screen activity with title, close, back and refresh controls. Callers
 * go through start3, start2 or startChecked. These first offer the URL to SocialLinkHandler and
 * launch the activity only when the URL is not handled; launch passes the title, URL and a
 * business code as intent extras. For business codes 1 and 2, onStop keeps the WebView in static
 * fields with its URL, code and time, and a later activity with the same URL and code reuses it
 * within five minutes instead of loading the page again. A delegate made for each activity hides
 * the progress bar when loading finishes, fills an empty title and sends "wc:" links to an
 * external app.
 */
package com.selnenor.pulse.ui.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.base.BaseActivity;
import com.selnenor.pulse.ui.social.manager.SocialLinkHandler;

import app.webview.filechooser.FileChooserHandler;

import twitterauth.TwitterAuthManager;

import app.util2.AppInstallChecker;

import java.util.concurrent.TimeUnit;

@NBSInstrumented
public class WebViewActivity extends BaseActivity {

    /**
     * Age after which a cached WebView is discarded rather than reused, measured on the
     * elapsedRealtime clock (300000 ms).
     */
    public static final long CACHE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5);

    public WebView webView;
    public TextView titleView;
    public View refreshButton;
    public LinearProgressIndicator progressBar;
    public String url;
    public String title;
    public FileChooserHandler fileChooser;
    public TwitterAuthManager twitterAuthClient;

    /**
     * Static, so it outlives the activity: this holds the WebView last kept by onStop, and the
     * three fields below record its URL, business code and storage time.
     */
    public static WebView cachedWebView;
    public static String cachedUrl;
    public static int cachedBusiness;
    public static long cachedTime;
    /**
     * Read from the "url_business" extra, defaulting to 0; only 1 and 2 turn on caching.
     */
    public int business;




    /**
     * Lets a caller have an object destroyed right before the new activity is started.
     */
    public interface Destroyable {
        void destroy();
    }

    public static Intent createIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url_title", title);
        intent.putExtra("url_address", url);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Uses business code 0, so a page opened this way is never cached.
     */
    public static void start3(Context context, String title, String url) {
        start2(context, title, url, 0);
    }

    public static void start2(
            Context context, String title, String url, int business) {
        startChecked(context, title, url, business, null);
    }

    public static void startChecked(
            Context context, String title, String url, int business, Destroyable destroyable) {
        // When the link handler takes the URL, no activity starts and the destroyable is not
        // destroyed.
        boolean intercepted = SocialLinkHandler.INSTANCE.handleDeepLink(context, url, "unknown");
        if (!intercepted) {
            launch(context, title, url, business, destroyable);
        }
    }

    public static void launch(
            Context context, String title, String url, int business, Destroyable destroyable) {
        // The destroyable is released before the new screen starts; passing null does nothing.
        destroyQuietly(destroyable);
        Intent intent = createIntent(context, title, url);
        intent.putExtra("url_business", business);
        context.startActivity(intent);
    }

    public static void destroyQuietly(Destroyable destroyable) {
        if (destroyable != null) {
            destroyable.destroy();
        }
    }

    /**
     * A view still attached to a window belongs to a visible screen and is left alive.
     */
    private static void destroyIfOrphaned(WebView view) {
        if (view != null && !view.isAttachedToWindow()) {
            view.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        url = getIntent().getStringExtra("url_address");
        // A missing URL becomes an empty string, so the cache comparison and loadUrl never receive
        // null.
        if (url == null) {
            url = "";
        }
        title = getIntent().getStringExtra("url_title");
        business = getIntent().getIntExtra("url_business", 0);
        setContentView(R.layout.activity_web_view);
        initViews();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void initViews() {
        progressBar = findViewById(R.id.loading_progress_bar);
        progressBar.setIndeterminate(true);
        titleView = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                onBackPressed();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        refreshButton = findViewById(R.id.btn_refresh);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                // Resetting the rotation to 0 first lets every click spin a full turn; otherwise a
                // second click would animate from 360 to 360 and not move.
                refreshButton.setRotation(0);
                refreshButton.animate().rotation(360).setDuration(800).start();
                progressBar.setVisibility(View.VISIBLE);
                if (webView != null) {
                    webView.reload();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Reuse a cached web view when one is still valid, otherwise create and load a new one
        ViewGroup container = findViewById(R.id.webview_container);
        // Either a cached view for this URL and business, or null when there is none or it has
        // expired.
        WebView view = findCachedWebView();
        if (view == null) {
            WebView wv = createWebView();
            if (wv == null) {
                wv.loadUrl(url);
            } else {
                NBSWebLoadInstrument.loadUrl((View) wv, url);
            }
            view = wv;
        } else {
            // A reused view may still sit in the layout of the activity that cached it; a view can
            // have only one parent, so it is detached before being added here.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // The old delegate still points at the previous activity's progress bar and title, so
            // a new delegate bound to this activity replaces it.
            if (view instanceof SelnenorWebView) {
                ((SelnenorWebView) view).setCustomDelegate(newDelegate());
            }
        }
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // Both helpers are created only for SelnenorWebView. onDestroy relies on fileChooser being
        // set whenever the view has that type.
        if (view instanceof SelnenorWebView) {
            fileChooser = new FileChooserHandler(this);
            ((SelnenorWebView) view).setFileChoose(fileChooser);
            twitterAuthClient = new TwitterAuthManager(this, this);
            ((SelnenorWebView) view).setTwitterAuthClientCompat(twitterAuthClient);
        }
        webView = view;
    }

    public final WebView findCachedWebView() {
        if (!isCacheableBusiness()) {
            return null;
        }
        // Reuse requires a stored view whose business code and URL both match this activity
        // exactly.
        if (cachedWebView == null || cachedBusiness != business || !TextUtils.equals(url, cachedUrl)) {
            return null;
        }
        // Example: a view stored at 100000 ms and checked at 450000 ms is 350000 ms old, more than
        // 300000, so it is dropped and null is returned.
        if (SystemClock.elapsedRealtime() - cachedTime > CACHE_TIMEOUT_MS) {
            destroyIfOrphaned(cachedWebView);
            cachedWebView = null;
            cachedUrl = null;
        }
        return cachedWebView;
    }

    public final SelnenorWebView createWebView() {
        SelnenorWebView wv = new SelnenorWebView(this);
        wv.setCustomDelegate(newDelegate());
        // A transparent background keeps the layout behind the page visible until content is
        // drawn.
        wv.setBackgroundColor(Color.TRANSPARENT);
        return wv;
    }

    private SelnenorWebView.CustomDelegate newDelegate() {
        return new SelnenorWebView.CustomDelegate() {
            @Override
            public void onPageStarted2(WebView view, String url) {

            }

            @Override
            public void onPageFinished2(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onProgressChanged2(WebView view, int newProgress) {

            }

            @Override
            public void onTitleReceived(WebView view, String title) {
                setTitleIfEmpty(title);
            }

            @Override
            public boolean shouldInterceptUrl(WebView view, WebResourceRequest request) {
                // Returning true stops the WebView from loading the request itself.
                return handleWalletScheme(view, request);
            }

            @Override
            public boolean interceptJsMessage(String message) {
                return false;
            }
        };
    }

    public final boolean isCacheableBusiness() {
        return business == 1 || business == 2;
    }

    public final void setTitleIfEmpty(String t) {
        // A title from the intent always wins; the page title is shown only when none was passed,
        // and an empty page title never clears the view.
        if (TextUtils.isEmpty(title) && !TextUtils.isEmpty(t)) {
            titleView.setText(t);
        }
    }

    /**
     * URLs starting with "wc:" are handed to an external app via ACTION_VIEW, and true is returned
     * so the WebView does not load them. If no app can take the intent, the code falls back to
     * the store page of the wallet app. Any other failure returns false.
     */
    public final boolean handleWalletScheme(WebView view, WebResourceRequest request) {
        try {
            String url = request.getUrl().toString();
            if (!TextUtils.isEmpty(url) && url.startsWith("wc:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // The target is started in its own task, outside this activity's back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    AppInstallChecker.INSTANCE.openMarket(view.getContext(), "io.metamask");
                }
                // True is returned even after the store fallback, so the WebView never tries to
                // load a "wc:" URL itself.
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and closes the activity only when there is no
        // history left.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
        if (isCacheableBusiness()) {
            // Replacing a different cached view destroys the old one unless it is attached to a
            // window; the current view is stored while still attached, and onDestroy then leaves
            // it alive.
            if (cachedWebView != webView) {
                destroyIfOrphaned(cachedWebView);
            }
            cachedUrl = url;
            cachedWebView = webView;
            // The five-minute limit counts from the moment the activity was last stopped, not from
            // when the page was loaded.
            cachedTime = SystemClock.elapsedRealtime();
            cachedBusiness = business;
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        if (webView instanceof SelnenorWebView) {
            ((SelnenorWebView) webView).noOp();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onDestroy() {
        // fileChooser is always set in initViews when the view has this type, so release cannot
        // hit a null here.
        if (webView instanceof SelnenorWebView) {
            ((SelnenorWebView) webView).setFileChoose(null);
            fileChooser.release();
        }
        if (webView != null) {
            // A view held in the cache is kept for the next activity; any other view is destroyed
            // together with this activity.
            if (cachedWebView != webView) {
                webView.destroy();
                destroyQuietly(null);
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The instrumentation sees each touch before normal dispatch, and dispatch's result is
        // returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
}
