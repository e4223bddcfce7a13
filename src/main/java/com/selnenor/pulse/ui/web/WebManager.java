/*
 * Fetches a web token from the "token/exchange/current-site" API and keeps it for the current
 * user. loadToken returns the in-memory token when its userId matches the current user, and
 * otherwise reads the stored JSON. refreshToken skips the request when that token was created
 * today, unless it is forced. A successful response goes through parseData, which stamps
 * createTime, and then through saveToken. The requesting flag blocks a second request while one is
 * outstanding, and it is cleared on success or on a business error.
 */
package com.selnenor.pulse.ui.web;

import androidx.annotation.Keep;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.sendbird.uikit.utils.TextUtils;

import java.util.HashMap;

import app.util2.JsonUtils;
import app.util2.TimeUtils;

import app.net.callback.CommonResponseCallback;

import app.user.UserManager;

import app.config.ApiConfig;

import app.http.HttpRequests;

import prefs.PreferenceStore;

/**
 * Holds one web token per user: it is cached in memory and also stored in the "selnenor_web_token"
 * preferences under "web_token_" plus the user id.
 */
public class WebManager {
    public static final boolean DEBUG = Logs.isDebugEnabled();
    /**
     * Created on the first getInstance call; the second null check inside the lock stops two
     * threads that both passed the first check from each creating an instance.
     */
    public static WebManager instance;
    /**
     * Set just before the request is sent and cleared in onSuccess or handleBusinessError; while
     * it is set, refreshToken returns without sending another request.
     */
    public boolean requesting;
    public WebToken token;

    public static WebManager getInstance() {
        if (instance == null) {
            synchronized (WebManager.class) {
                if (instance == null) {
                    instance = new WebManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns an empty string rather than null when the current user has no stored token.
     */
    public String getTokenValue() {
        WebToken webToken = loadToken();
        if (webToken != null) {
            return webToken.token;
        }
        return "";
    }
    public final Logger2 getLogger() {
        return Logs.getLogger("WebManager");
    }





    public final WebToken loadToken() {
        int uid = UserManager.instance.getCurrentUserInfo().getUserId();
        // The memory copy is reused only for the same user; after a user switch, the new user's
        // stored JSON is read and replaces the cached token.
        if (token != null && token.userId == uid) {
            return token;
        }
        String json = PreferenceStore.get("selnenor_web_token").getString("web_token_" + uid, "");
        // Returning null here leaves the previous user's token in the field; the userId check
        // above keeps it from being returned.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        token = JsonUtils.fromJson(json, WebToken.class);
        return token;
    }

    public void refreshToken(boolean force) {
        if (DEBUG) {
            getLogger().debug("refreshToken, force=%s", force);
        }
        if (!force) {
            WebToken token = loadToken();
            // Validity is judged only by the calendar day of createTime, not by tokenExpireAt; a
            // token fetched yesterday triggers a new request.
            if (token != null && TimeUtils.isToday(token.createTime)) {
                if (DEBUG) {
                    getLogger().debug("local valid");
                }
                return;
            }
        }
        if (requesting) {
            return;
        }
        if (DEBUG) {
            getLogger().debug("requestToken");
        }
        requesting = true;
        String url = ApiConfig.getApiUrl("token/exchange/current-site");
        HashMap<String, String> params = new HashMap<>();
        HttpRequests.getWithParams(url, params, new CommonResponseCallback<WebToken>() {
            @Override
            public WebToken parseData(String response) {
                if (DEBUG) {
                    getLogger().debug("requestToken, parseResponse");
                }
                WebToken token = JsonUtils.fromJson(response, WebToken.class);
                // createTime is the local time of parsing, which the isToday check in refreshToken
                // later compares against.
                token.createTime = System.currentTimeMillis();
                return token;
            }

            @Override
            public void onSuccess(WebToken result, int code) {
                if (DEBUG) {
                    getLogger().debug("requestToken, onSuccess");
                }
                requesting = false;
                saveToken(result);
            }

            @Override
            public void handleBusinessError(SelnenorException exception) {
                if (DEBUG) {
                    getLogger().errorWithThrowable(exception, "requestToken, onError: %s", exception);
                }
                requesting = false;
            }
        });

    }

    public final void saveToken(WebToken token) {
        this.token = token;
        // A null or empty token still replaces the in-memory field, but nothing is written, so a
        // value stored earlier for that user stays in preferences.
        if (token == null || TextUtils.isEmpty(token.token)) {
            return;
        }
        // The key uses the token's own userId, not the current user's id, so it is read back only
        // when loadToken runs for that same user.
        PreferenceStore.get("selnenor_web_token")
                .putString("web_token_" + token.userId, JsonUtils.toJson(token));
    }

    @Keep
    public static class WebToken {
        String token;
        String tokenType;
        int userId;
        long tokenExpireAt;
        long createTime;
    }
}
