/*
 * Bridges JSON messages posted from a web page in a ScriptRunner to wallet operations, and answers
 * each one by running a named JavaScript callback with a JSON string. JsWalletBridge is a
 * process-wide singleton kept in InstanceHolder, and createHandler gives each ScriptRunner its own
 * WalletJsHandler. handleJsonMessage parses a "JSON:"-prefixed message and maps its type to
 * connect, sign, disconnect or watch-account. The asynchronous wallet calls then reply through the
 * JSON builders and evaluateJs. A registered handler re-sends the stored connection on each
 * AccountChangeEvent, but only after a watchWalletAccount message has stored a callback name.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.config.ApiConfig;
import app.config.SocialLinks;
import app.net.callback.SelnenorCallback;
import app.wallet.WalletUtils;

import com.selnenor.android.runtime.app.ActivityTracker;
import com.selnenor.pulse.R;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.StringUtil;
import com.selnenor.pulse.manager.wallet.data.ConnectData;
import com.selnenor.pulse.third.auth.WalletConnectAuthClient;
import com.selnenor.pulse.ui.social.h5.SocialWebActivity;

import app.account.AccountChangeEvent;
import script.ScriptRunner;
import network.UrlUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsWalletBridge {

    /**
     * Returns the same instance on every call; InstanceHolder creates it once, when that class is
     * first initialized.
     */
    public static JsWalletBridge getInstance() {
        return JsWalletBridge.InstanceHolder.getInstance();
    }

    /**
     * Each call creates a new handler bound to webView that is not yet subscribed; the caller owns
     * pairing register with unregister.
     */
    public WalletJsHandler createHandler(ScriptRunner webView) {
        return new WalletJsHandler(webView);
    }

    public abstract static class InstanceHolder {
        public static final JsWalletBridge instance = new JsWalletBridge();

        public static JsWalletBridge getInstance() {
            return instance;
        }
    }

    /**
     * Per-page handler: webView is fixed at construction, while callbackName is set only by
     * watchWalletAccount messages and is then reused for account-change pushes.
     */
    public static class WalletJsHandler {

        public final ScriptRunner webView;
        /**
         * Name of the JavaScript function that receives account updates; it stays null until the
         * first watchWalletAccount message, and each later one overwrites it.
         */
        public String callbackName;

        public WalletJsHandler(ScriptRunner webView) {
            this.webView = webView;
        }

        /**
         * These static helpers only forward to the instance methods; the anonymous wallet
         * callbacks below call them with WalletJsHandler.this.
         */
        public static void sendConnectResult(WalletJsHandler handler, ScriptRunner webView, String callback, Object token) {
            handler.deliverConnectResult(webView, callback, token);
        }

        public static String buildErrorResult(WalletJsHandler handler, int code, String msg, Object token) {
            return handler.buildErrorJson(code, msg, token);
        }

        public static String buildSignResult(WalletJsHandler handler, ConnectData data, Object token) {
            return handler.buildSignJson(data, token);
        }

        public static void sendResult(WalletJsHandler handler, ScriptRunner webView, String callback, String data) {
            handler.evaluateJs(webView, callback, data);
        }

        public void register() {
            EventBus.getDefault().register(this);
        }

        public void unregister() {
            EventBus.getDefault().unregister(this);
        }

        /**
         * Pushes the currently saved connection to the watched callback; the token is an empty
         * string because an unsolicited update has no request token to echo.
         */
        @Subscribe
        public void onAccountChange(AccountChangeEvent event) {
            if (webView == null || TextUtils.isEmpty(callbackName)) {
                return;
            }
            sendAccountResult(webView, "");
        }

        /**
         * Returns true only when the message has the "JSON:" prefix, parses as a JSON object and
         * names one of the four known types; malformed JSON is swallowed and gives false. Example:
         * a message with type "walletSign", callback "cb", message "hi" and token 7 maps to action
         * 2, starts signing "hi", and 7 is echoed in the later reply.
         */
        public boolean handleJsonMessage(Context context, String jsonMessage) {
            if (jsonMessage == null || !jsonMessage.startsWith("JSON:")) {
                return false;
            }
            try {
                // substring(5) removes exactly the five characters of "JSON:".
                JSONObject json = new JSONObject(jsonMessage.substring(5));
                String type = json.optString("type");
                String callback = json.optString("callback", "");
                // The token is kept as whatever JSON value the page sent, or null when it is
                // absent, and every reply echoes it unchanged so the page can match answers to
                // requests.
                Object token = json.opt("token");
                // An unknown or missing type leaves action at -1, which the second switch rejects
                // through its default branch.
                int action = -1;
                switch (type) {
                    case "walletConnect":
                        action = 1;
                        break;
                    case "walletSign":
                        action = 2;
                        break;
                    case "walletDisconnect":
                        action = 3;
                        break;
                    case "watchWalletAccount":
                        action = 0;
                        break;
                }
                switch (action) {
                    case 0:
                        // The callback is stored before the reply is sent, so later
                        // AccountChangeEvent pushes go to the same function.
                        this.callbackName = callback;
                        this.sendAccountResult(webView, token);
                        break;
                    case 1:
                        String walletName = json.optString("walletName");
                        this.connectWallet(context, webView, walletName, callback, token);
                        break;
                    case 2:
                        String message = json.optString("message", "");
                        this.signMessage(context, webView, message, callback, token);
                        break;
                    case 3:
                        this.disconnectWallet(webView, callback, token);
                        break;
                    default:
                        return false;
                }
                return true;
            } catch (JSONException ignored) {
            }
            return false;
        }

        public final void sendAccountResult(ScriptRunner webView, Object token) {
            deliverConnectResult(webView, callbackName, token);
        }

        /**
         * On success the connection is saved first, and sendConnectResult then reads it back, so
         * the reply shows the saved state; on failure the exception's code and message are
         * returned as the error JSON. Both paths answer the given callback, not callbackName.
         */
        public final void connectWallet(Context context, ScriptRunner webView, String walletName, String callback, Object token) {
            SelnenorCallback<ConnectData> callback2 = new SelnenorCallback<ConnectData>() {
                @Override
                public void onSuccess(ConnectData connectData) {
                    WalletConnectAuthClient.getInstance().saveConnectData(connectData);
                    WalletJsHandler.sendConnectResult(WalletJsHandler.this, webView, callback, token);
                }

                @Override
                public void onFailure(SelnenorException exception) {
                    WalletJsHandler.sendResult(WalletJsHandler.this, webView, callback, WalletJsHandler.buildErrorResult(WalletJsHandler.this, exception.errorCode, exception.errorMsg, token));
                }
            };
            WalletConnectAuthClient.getInstance().connectWallet(resolveActivity(context), walletName, callback2);
        }

        /**
         * Success replies with the address, signed message and code taken from the returned data;
         * failure replies with the error JSON. Unlike connectWallet, nothing is saved.
         */
        public final void signMessage(Context context, ScriptRunner webView, String message, String callback, Object token) {
            SelnenorCallback<ConnectData> callback2 = new SelnenorCallback<ConnectData>() {
                @Override
                public void onSuccess(ConnectData connectData) {
                    WalletJsHandler.sendResult(WalletJsHandler.this, webView, callback, WalletJsHandler.buildSignResult(WalletJsHandler.this, connectData, token));
                }

                @Override
                public void onFailure(SelnenorException exception) {
                    WalletJsHandler.sendResult(WalletJsHandler.this, webView, callback, WalletJsHandler.buildErrorResult(WalletJsHandler.this, exception.errorCode, exception.errorMsg, token));
                }
            };
            WalletConnectAuthClient.getInstance().signLoginMessage(resolveActivity(context), message, callback2);
        }

        /**
         * Reads the stored connection on each call instead of taking one as a parameter, so it
         * reports whatever is saved at that moment; with nothing stored, the wallet fields are
         * empty strings.
         */
        public final void deliverConnectResult(ScriptRunner webView, String callback, Object token) {
            ConnectData data = WalletConnectAuthClient.getInstance().loadConnectData();
            String json = buildConnectJson(data, token);
            evaluateJs(webView, callback, json);
        }

        /**
         * Logs out first and then checks the store, so the reply reports result 1 when no
         * connection remains afterward and 0 when one does.
         */
        public final void disconnectWallet(ScriptRunner webView, String callback, Object token) {
            WalletConnectAuthClient.getInstance().logout();
            String json = buildDisconnectJson(WalletConnectAuthClient.getInstance().loadConnectData() == null, token);
            evaluateJs(webView, callback, json);
        }

        /**
         * Uses the given context when it is an Activity, and otherwise falls back to the activity
         * the tracker reports as current.
         */
        public final Activity resolveActivity(Context context) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                return ActivityTracker.instance().currentActivity();
            }
        }

        public final void evaluateJs(ScriptRunner webView, String callback, String data) {
            // Escape the payload so it stays inside the single-quoted JS string
            String escaped = data == null ? null : data.replace("\\", "\\\\").replace("'", "\\'");
            // Produces a call of the form cb('...'). Backslashes are doubled before quotes are
            // escaped, so the backslashes added for quotes are not doubled again. Example: a'b\c
            // becomes a\'b\\c.
            webView.runScript(callback + "('" + escaped + "')");
        }

        /**
         * The envelope is code 0, a shared success message, and a data object with walletName,
         * walletSource, address and token; a null ConnectData gives empty strings. The name goes
         * through getWalletDisplayName, so "X Wallet" becomes "X".
         */
        public final String buildConnectJson(ConnectData data, Object token) {
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("code", 0);
            root.put("msg", StringUtil.getFormattedString(R.string.depositSuccess));
            Map<String, Object> dataMap = new LinkedHashMap<>();
            dataMap.put("walletName", data != null ? WalletUtils.getWalletDisplayName(data.wallet) : "");
            dataMap.put("walletSource", data != null ? data.source : "");
            dataMap.put("address", data != null ? data.getAddress() : "");
            dataMap.put("token", token);
            root.put("data", dataMap);
            return new JSONObject(root).toString();
        }

        /**
         * Uses the same envelope as a connect reply, with data.result set to 1 or 0 from success.
         */
        public final String buildDisconnectJson(boolean success, Object token) {
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("code", 0);
            root.put("msg", StringUtil.getFormattedString(R.string.depositSuccess));
            Map<String, Object> dataMap = new LinkedHashMap<>();
            dataMap.put("result", success ? 1 : 0);
            dataMap.put("token", token);
            root.put("data", dataMap);
            return new JSONObject(root).toString();
        }

        /**
         * Adds signedMessage and the data's own code to the connect fields; the inner "code" comes
         * from the wallet result, while the outer "code" stays 0.
         */
        public final String buildSignJson(ConnectData data, Object token) {
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("code", 0);
            root.put("msg", StringUtil.getFormattedString(R.string.depositSuccess));
            Map<String, Object> dataMap = new LinkedHashMap<>();
            dataMap.put("walletName", data != null ? WalletUtils.getWalletDisplayName(data.wallet) : "");
            dataMap.put("walletSource", data != null ? data.source : "");
            dataMap.put("address", data != null ? data.getAddress() : "");
            dataMap.put("signedMessage", data != null ? data.signedMessage : "");
            dataMap.put("code", data != null ? data.code : "");
            dataMap.put("token", token);
            root.put("data", dataMap);
            return new JSONObject(root).toString();
        }

        /**
         * The outer code and msg come from the failure, and data carries only the token.
         */
        public final String buildErrorJson(int code, String msg, Object token) {
            Map<String, Object> root = new LinkedHashMap<>();
            root.put("code", code);
            root.put("msg", msg);
            Map<String, Object> dataMap = new LinkedHashMap<>();
            dataMap.put("token", token);
            root.put("data", dataMap);
            return new JSONObject(root).toString();
        }
    }

    /**
     * Builds the localized web URL for the path from SocialLinks and adds logType=entrance only
     * when entrance is non-empty, then opens that URL in the in-app web activity with a fixed
     * title.
     */
    public void openSoulPass(Context context, String entrance) {
        String url = ApiConfig.getLocalizedWebUrl(SocialLinks.INSTANCE.getSoulPassPath());
        if (!TextUtils.isEmpty(entrance)) {
            Map<String, String> params = new HashMap<>();
            params.put("logType", entrance);
            url = UrlUtils.INSTANCE.appendQueryParams(url, params);
        }
        SocialWebActivity.Companion.open(context, url, "Pulse Soul Pass");
    }
}
