/*
 * Runs a captcha inside a full-screen web page and returns the page's posted message to whoever
 * started the activity. onCreate reads the business type, binds views (which starts the page
 * load), logs a view event and arms a 45-second timer that logs a timeout event. The timer is
 * disarmed when the page finishes, on a main-frame load error, and in onDestroy. The page calls
 * back through the bridge object, which ignores telemetry and load notices and ends the activity
 * with RESULT_OK for any other message. The remaining overrides wrap the superclass lifecycle and
 * input calls with instrumentation hooks.
 */
package com.selnenor.pulse.third.recaptcha;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.base.BaseActivity;

import app.ui.handler.MainThreadHandler;
import analytics.Tracker;
import app.util2.DeviceCapabilities;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@NBSInstrumented
public class CaptchaActivity extends BaseActivity {

    /**
     * Taken from the "business_type" extra; when the extra is absent this is null, and string
     * concatenation then puts the text "null" into the page address.
     */
    public String businessType;
    /**
     * Runs timeoutRunnable on the main thread; the same handler and runnable pair is used to arm
     * the timer and to cancel it.
     */
    public Handler timeoutHandler = new MainThreadHandler("CaptchaActivity");
    /**
     * Only logs a load_overtime failure event; it neither stops the page load nor closes the
     * activity.
     */
    public Runnable timeoutRunnable = new Runnable() {
        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        @Override
        public void run() {
            NBSRunnableInstrumentation.preRunMethod(this);
            Tracker.trackEventParams("view_captcha_fail", Arrays.asList(new Object[]{"load_overtime", businessType}));
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    };

    /**
     * Hidden only in onPageFinished, so it stays visible after a main-frame error.
     */
    public LinearProgressIndicator progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captcha);
        // Must be read before bindViews, because loadCaptcha builds the page address from it.
        businessType = getIntent().getStringExtra("business_type");
        bindViews();
        Tracker.trackEventParams("view_captcha", Arrays.asList(new Object[]{businessType}));

        // 45 seconds is 45000 ms; the event fires only if neither page finish, a main-frame error
        // nor onDestroy removes the callback first.
        timeoutHandler.postDelayed(timeoutRunnable, TimeUnit.SECONDS.toMillis(45));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings settings) {
        super.onWindowSettingsCreate(settings);
        settings.enableFullScreen();
    }

    private void bindViews() {
        progressBar = findViewById(R.id.progress_bar);
        // Finishing without setResult gives the caller RESULT_CANCELED with no data, which
        // WebRecaptchaClient reports as a mode 0 failure.
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v);
            finish();
            NBSActionInstrumentation.onClickEventExit();
        });
        // Called last, so progressBar is already bound when the web client callbacks run.
        loadCaptcha();
    }

    public final void loadCaptcha() {
        // The business type is appended as the type query parameter, so the page can tailor the
        // captcha to it.
        String url = "https://static.captcha-host.example/s/app/captcha-v2.html?type=" + businessType;
        WebView webView = findViewById(R.id.captcha_webview);
        WebSettings webSettings = webView.getSettings();
        // The page needs script enabled both to run the captcha and to reach the injected bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(new JsBridge(), "Bridge");//Android注入jsBridge对象,暴露给js调用
        NBSWebLoadInstrument.setWebViewClient(webView, new NBSWebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                log().debug("onPageFinished");
                progressBar.setVisibility(View.GONE);
                // Cancels the timeout once the page has loaded, so the timeout event only marks
                // pages that never finish.
                timeoutHandler.removeCallbacks(timeoutRunnable);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                log().debug("onPageStarted");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only main-frame failures count; errors for subresources such as images or
                // scripts are ignored here.
                if (request.isForMainFrame()) {
                    // Error code and description are read only when the capability flag is set;
                    // otherwise only the URL is logged.
                    if (DeviceCapabilities.isKitKatOrLater) {
                        log().error("onReceivedError, code=%s, description=%s, url=%s", error.getErrorCode(), error.getDescription().toString(), request.getUrl());
                    } else {
                        log().error("onReceivedError,  url=%s", request.getUrl());
                    }
                    // Cancels the timer so the same failed load is not reported a second time as a
                    // timeout.
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                    Tracker.trackEventParams("view_captcha_fail", Arrays.asList(new Object[]{"load_fail", businessType}));
                }
            }
        });
        NBSWebLoadInstrument.loadUrl(webView, url);
    }

    public final class JsBridge {

        @JavascriptInterface
        @SuppressLint("JavascriptInterface")
        public void postMessage(String webData) {
            log().debug("webData:" + webData);
            try {
                // webData must be JSON object text; anything else throws, is logged below, and
                // leaves the activity open.
                JSONObject object = new JSONObject(webData);
                // optString returns an empty string for a missing key, so type is never null and
                // the equals checks cannot throw.
                String type = object.optString("type");
                // Example: {"type":"send_sensor_data","event":"e"} only logs "e" and keeps the
                // activity open.
                if (type.equals("send_sensor_data")) {
                    String firebaseEvent = object.optString("event");
                    log().debug("event:" + firebaseEvent);
                    return;
                }

                if (type.equals("captcha_page_loaded")) {
                    return;
                }

                // Any other type, including a missing one, ends the captcha: the raw JSON text,
                // not a parsed field, becomes the "result" extra.
                Intent intent = new Intent();
                intent.putExtra("result", webData);
                intent.putExtra("business_type", businessType);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                log().logThrowable(e);
            }
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Touch events are reported to instrumentation before normal dispatch; the return value
        // comes from the superclass unchanged.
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
        // This and the following lifecycle overrides bracket the superclass call with
        // instrumentation begin and end hooks and add no behavior of their own.
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Removes a pending timeout so it cannot fire after the activity has been destroyed.
        timeoutHandler.removeCallbacks(timeoutRunnable);
        super.onDestroy();
    }

}
