/*
 * Fetches release information for this app from the server and keeps the last successful result in
 * one shared instance. fetchVersion sends the installed version and current app language, stores
 * the parsed reply, then notifies the caller; getVersion returns that stored value.
 */
package app.util4;

import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.manager.setting.item.TVersionResp;

import java.util.HashMap;
import java.util.Map;

import app.config.ApiConfig;

import app.http.HttpRequests;

import app.info.AppInfo2;

import app.info.AppInfoManager;

import app.net.callback.CommonResponseCallback;

import app.net.callback.SelnenorCallback;

import app.util2.JsonUtils;

public class VersionManager {
    public TVersionResp version;
    public static VersionManager instance;

    /**
     * Creates the shared instance lazily, locking only while it is still null.
     */
    public static VersionManager getInstance() {
        if (instance == null) {
            synchronized (VersionManager.class) {
                if (instance == null) {
                    instance = new VersionManager();
                }
            }
        }
        return instance;
    }

    public void fetchVersion(final SelnenorCallback callback) {

        AppInfo2 response = AppInfoManager.getInstance().getAppInfo();
        Map<String, String> params = new HashMap<>();
        params.put("platform", "Android");
        params.put("version", response.appVersion);
        params.put("appName", "Pulse");
        // Sends the language from LocaleUtil, which may be its cached value.
        params.put("lang", LocaleUtil.getAppLanguage());
        String url = ApiConfig.getApiUrl("pulse-user/public/release");
        HttpRequests.getWithParams(url, params, new CommonResponseCallback<TVersionResp>() {
            @Override
            public void onSuccess(TVersionResp data, int httpStatus) {
                handleSuccess(data, httpStatus);
            }

            @Override
            public TVersionResp parseData(String dataJson) {
                return JsonUtils.fromJson(dataJson, TVersionResp.class);
            }

            public void handleSuccess(TVersionResp result, int httpStatus) {
                // Stored before the caller's callback runs, so getVersion inside onSuccess already
                // sees the new result.
                version = result;
                callback.onSuccess(result);
            }

            @Override
            public void handleBusinessError(SelnenorException bizEx) {
                // Business errors go to the caller's onFailure, and version keeps its previous
                // value.
                callback.onFailure(bizEx);
            }
        });
    }

    /**
     * 获取最新的版本信息
     */
    public TVersionResp getVersion() {
        // Null until a fetch has succeeded.
        return version;
    }
}
