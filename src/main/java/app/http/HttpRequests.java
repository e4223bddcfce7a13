/*
 * Static helpers that build GET, form POST, JSON body and multipart requests through the
 * HttpManager singleton and enqueue them with a callback, or run a GET synchronously. Most helpers
 * attach the header map from getCommonParams, built fresh on each call from the config header
 * names and the device info provider. URL query strings are assembled by appendQueryParams before
 * the body request is built.
 */
package app.http;

import android.text.TextUtils;

import app.core.AppContext;
import app.core.AppInfoProvider;
import app.core.ConfigProvider;

import com.selnenor.android.net.http.callback.ResponseCallback;
import com.selnenor.android.net.http.request.BodyRequest;
import com.selnenor.android.net.http.request.GetRequest;
import com.selnenor.android.net.http.request.MultipartRequest;
import com.selnenor.android.net.http.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public abstract class HttpRequests {

    public static void postWithTimestamp(String httpUrl, Map<String, String> params,
                                 Map<String, String> headers, ResponseCallback callback) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Writes into the caller's map when one is passed, so the "_t" entry with the current time
        // in milliseconds stays in that map afterwards.
        params.put("_t", String.valueOf(System.currentTimeMillis()));

        PostRequest.Builder postRequest = HttpManager.getInstance(AppContext.getAppContext()).newPostRequest()
                .url(httpUrl)
                .params(params)
                .headers(getCommonParams());
        // Caller headers are applied after the common headers, and only when there is at least one
        // entry.
        if (headers != null && !headers.isEmpty()) {
            postRequest.headers(headers);
        }
        postRequest.build().enqueue(callback);
    }

    public static void get(String httpUrl, ResponseCallback callback) {
        // get and getWithParams feed nulls into getWithHeaders, which does the actual work.
        getWithParams(httpUrl, null, callback);
    }

    public static void getWithParams(String httpUrl, Map<String, String> params, ResponseCallback callback) {
        getWithHeaders(httpUrl, params, null, callback);
    }

    public static void getWithHeaders(String httpUrl, Map<String, String> params,
                                      Map<String, String> headers, ResponseCallback callback) {
        // A null or empty url reports failure through the callback without building a request, so
        // callback must be non-null here.
        if (TextUtils.isEmpty(httpUrl)) {
            callback.onFail(new RuntimeException("url cannot be null"));
            return;
        }
        GetRequest.Builder requestBuilder = HttpManager.getInstance(AppContext.getAppContext())
                .newGetRequest()
                .headers(getCommonParams())
                .headers(headers)
                .url(httpUrl);
        if (params != null) {
            requestBuilder.params(params);
        }
        GetRequest realRequest = requestBuilder.build();
        realRequest.enqueue(callback);
    }

    /**
     * gets common parameters.
     *
     * @return return common parameters.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> headers = new HashMap<>();
        // When no provider is available, every provider-backed header value is an empty string,
        // while the platform header is still "Android".
        AppInfoProvider provider = AppContext.getDeviceInfoProvider();
        headers.put(ConfigProvider.getInstance().getSessionHeaderName(), provider != null ? provider.getToken() : "");
        headers.put(ConfigProvider.getInstance().getPlatformHeaderName(), "Android");
        headers.put("bid", provider != null ? provider.getAppVersion() : "");
        headers.put("adjustId", provider != null ? provider.getLocale() : "");
        headers.put("deviceId", provider != null ? provider.getPlatform() : "");
        headers.put("x-device-info", provider != null ? provider.getDeviceInfo() : "");
        headers.put("accept-language", provider != null ? provider.getUserId() : "");
        return headers;
    }

    public static Response getSync(String httpUrl, Map<String, String> params) {
        GetRequest.Builder requestBuilder = HttpManager.getInstance(AppContext.getAppContext())
                .newGetRequest()
                .headers(getCommonParams())
                .url(httpUrl);
        if (params != null) {
            requestBuilder.params(params);
        }
        GetRequest realRequest = requestBuilder.build();
        // Returns the response directly instead of through a callback, so the calling thread waits
        // for it; the url is not checked here.
        return realRequest.execute();
    }

    public static void put(String httpUrl, Map<String, Object> params, ResponseCallback callback) {
        // No method is set, so the request uses whatever BodyRequest.Builder defaults to.
        BodyRequest.Builder requestBuilder = HttpManager.getInstance(AppContext.getAppContext()).newBodyRequest()
                .url(httpUrl)
                .headers(getCommonParams())
                .body(params);
        BodyRequest bodyRequest = requestBuilder.build();
        bodyRequest.enqueue(callback);
    }

    public static void postJson(String url, Map<String, Object> params,
                                Map<String, String> headers, ResponseCallback callback) {
        // Unlike the other helpers, this one does not add the common headers; only the JSON
        // content type and the caller's headers are set.
        BodyRequest.Builder requestBuilder = HttpManager.getInstance(AppContext.getAppContext()).newBodyRequest()
                .method("POST")
                .url(url)
                .header("Content-Type", "application/json")
                .headers(headers)
                .body(params);
        BodyRequest bodyRequest = requestBuilder.build();
        bodyRequest.enqueue(callback);
    }

    public static void postJsonWithQuery(String url, Map<String, String> queryParams,
                                         Map<String, Object> bodyParams, Map<String, String> headers,
                                         ResponseCallback callback) {
        String fullUrl = appendQueryParams(url, queryParams);
        BodyRequest.Builder requestBuilder = HttpManager.getInstance(AppContext.getAppContext()).newBodyRequest()
                .method("POST")
                .url(fullUrl)
                .headers(getCommonParams())
                .headers(headers)
                .body(bodyParams);
        BodyRequest bodyRequest = requestBuilder.build();
        bodyRequest.enqueue(callback);
    }

    /**
     * Appends the query parameters to the url, then sends the body parameters.
     */
    public static void putWithQuery(String url, Map<String, Object> bodyParams,
                                    Map<String, String> queryParams, ResponseCallback callback) {
        // The query string is added here, then put builds the body request with the common
        // headers.
        String fullUrl = appendQueryParams(url, queryParams);
        put(fullUrl, bodyParams, callback);
    }

    public static void uploadFile(String httpUrl, String fileName, String fileMediaType,
                                  byte[] content, ResponseCallback callback) {
        MultipartRequest.Builder requestBuilder = HttpManager.getInstance(AppContext.getAppContext())
                .newMultipartRequest()
                .url(httpUrl)
                .file(fileName, fileMediaType, content)
                .headers(getCommonParams());
        MultipartRequest multipartRequest = requestBuilder.build();
        multipartRequest.enqueue(callback);
    }

    public static void uploadFileWithParams(String httpUrl, String fileName, String fileMediaType,
                                            byte[] content, Map<String, String> params,
                                            ResponseCallback callback) {
        MultipartRequest.Builder requestBuilder = HttpManager.getInstance(AppContext.getAppContext())
                .newMultipartRequest()
                .url(httpUrl)
                .file(fileName, fileMediaType, content)
                .formParams(params)
                .headers(getCommonParams());
        MultipartRequest multipartRequest = requestBuilder.build();
        multipartRequest.enqueue(callback);
    }

    public static String appendQueryParams(String url, Map<String, String> params) {
        // Null or empty params return the url unchanged.
        if (params == null || params.isEmpty()) return url;
        StringBuilder sb = new StringBuilder(url);
        // Appends "?" regardless of the url's content, then one key=value& per entry in map
        // iteration order without encoding; for example "/p" with a=1 then b=2 gives
        // "/p?a=1&b=2&", trailing ampersand included.
        sb.append("?");
        for (String key : params.keySet()) {
            sb.append(key).append("=").append(params.get(key)).append("&");
        }
        return sb.toString();
    }
}
