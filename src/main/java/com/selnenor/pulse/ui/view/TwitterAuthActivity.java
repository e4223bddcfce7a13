/*
 * Shows a sign-in page in a web view and passes the authorization code from the redirect to
 * WebTwitterAuthHandler. start puts the sign-in and redirect URLs into intent extras. onCreate
 * reads them and calls setupWebView, which installs a navigation delegate and loads the sign-in
 * URL behind a loading indicator. The delegate reloads the sign-in URL for requests under the site
 * prefix; for a request containing the redirect URL it hands over the code, or null, and closes
 * the activity. The other overrides wrap superclass calls with instrumentation hooks.
 */
package com.selnenor.pulse.ui.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.base.BaseActivity;
import com.selnenor.pulse.ui.web.SelnenorWebView;
import com.sendbird.uikit.utils.TextUtils;

import twitterauth.WebTwitterAuthHandler;

@NBSInstrumented
public class TwitterAuthActivity extends BaseActivity {

  /**
   * Read once when the class loads; it gates the debug logging of URLs and codes.
   */
  public static final boolean DEBUG = Logs.isDebugEnabled();

  public SelnenorWebView webView;

  public String redirectUrl;
  public String url;

  public static void start(Context context, String url, String redirectUrl) {
    Intent intent = new Intent(context, TwitterAuthActivity.class);

    // If an instance is already in the task, the activities above it are cleared and that instance
    // is reused instead of a new one being created.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    // These keys must match the ones read in onCreate.
    intent.putExtra("url", url);
    intent.putExtra("redirect_url", redirectUrl);

    context.startActivity(intent);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    NBSAppInstrumentation.activityCreateBeginIns(this);
    super.onCreate(savedInstanceState);

    url = getIntent().getStringExtra("url");
    redirectUrl = getIntent().getStringExtra("redirect_url");

    // The layout must be set before setupWebView looks up the web view in it.
    setContentView(R.layout.activity_twitter_auth);

    setupWebView();
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
    super.onWindowSettingsCreate(windowSettings);

    windowSettings.setStatusBarColor2(Color.WHITE).setFullScreen(false).setStatusBarLightFlag(true);
  }

  // Loads through the NBS agent so the request is tracked.
  private static void loadUrl(SelnenorWebView webView, String url) {
    if (webView == null) {
      webView.loadUrl(url);
    } else {
      NBSWebLoadInstrument.loadUrl((View) webView, url);
    }
  }

  private void setupWebView() {
    webView = findViewById(R.id.web_view);

    // Replaces the default user agent with a fixed mobile browser string for every page request.
    webView.getSettings()
        .setUserAgentString(
            "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/118"
                + ".0.0.0 Mobile Safari/537.36");

    webView.setCustomDelegate(new SelnenorWebView.CustomDelegate() {

      @Override
      public void onProgressChanged2(WebView view, int newProgress) {

      }

      @Override
      public boolean interceptJsMessage(String message) {
        return false;
      }

      @Override
      public boolean shouldInterceptUrl(WebView webView, WebResourceRequest request) {
        String url = request.getUrl().toString();

        if (DEBUG) {
          log().debug("shouldOverrideUrlLoading url: %s", url);
        }

        // The site prefix is checked before the redirect URL, so a redirect under that prefix
        // reloads the sign-in URL instead of finishing.
        if (url.startsWith("https://twitter.com")) {
          if (TwitterAuthActivity.this.url == null) {
            TwitterAuthActivity.this.url = "";
          }
          loadUrl(TwitterAuthActivity.this.webView, TwitterAuthActivity.this.url);

          return true;
        }

        // This is a substring match against the raw redirect_url extra.
        if (url.contains(redirectUrl)) {
          // For a query of code=abc&state=x this yields abc. With no code parameter it yields
          // null.
          String code = Uri.parse(url).getQueryParameter("code");
          if (DEBUG) {
            log().debug("code=%s", code);
          }

          // An empty or missing code becomes null, so the handler gets either a non-empty code or
          // null.
          if (!TextUtils.isEmpty(code)) {
            WebTwitterAuthHandler.setChallenge(code);
          } else {
            WebTwitterAuthHandler.setChallenge(null);
          }

          // The activity closes after the redirect whether or not a code was found, and the method
          // still returns false.
          finish();
        }

        return false;
      }

      @Override
      public void onPageStarted2(WebView webView, String url) {

      }

      @Override
      public void onPageFinished2(WebView webView, String url) {
        // Hides the indicator that setupWebView shows, and does so after every page finish.
        dismissLoading();

        // Adds a style rule that hides the two third-party sign-in elements, matched by their
        // data-testid values.
        webView.evaluateJavascript(
            "document.querySelector('head').insertAdjacentHTML('beforeend', "
                + "'<style>div[data-testid=apple_sign_in_button] {display: none;} "
                + "div[data-testid=google_sign_in_container] {display: none;}</style>');",
            null);

        // Also hides the element that follows the first button. When that button is absent, the
        // lookup yields null in the page script and nothing is hidden.
        webView.evaluateJavascript(
            "document.querySelector('div[data-testid=apple_sign_in_button]').nextElementSibling"
                + ".style = "
                + "'display:none;'",
            null);
      }

      @Override
      public void onTitleReceived(WebView webView, String title) {

      }
    });

    // A missing url extra is loaded as an empty string.
    if (url == null) {
      url = "";
    }
    loadUrl(webView, url);
    showLoading();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Each touch is reported to the instrumentation agent before normal dispatch.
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
    // Begin and end hooks wrap each superclass lifecycle call here and in the next two methods.
    // onStop has only one hook, placed before its call.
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
}
