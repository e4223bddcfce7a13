/*
 * Turns a raw HTTP response into parsed data for subclasses. parseResponse reads the body as a
 * BaseEntity, reports failed responses as analytics events, and turns a missing entity or a
 * non-zero business code into a SelnenorException. Before throwing on session codes it starts the
 * login page. On success it stores any new session token from the header and hands the entity's
 * data, as a JSON string, to parseData. onFail sends every failure to handleBusinessError as a
 * SelnenorException, wrapping other exceptions with code -1.
 */
package app.net.callback;

import android.text.TextUtils;

import com.selnenor.android.net.http.callback.ResponseCallback;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.common.bean.BaseEntity;
import com.selnenor.pulse.common.exception.SelnenorException;
import com.selnenor.pulse.common.util.StringUtil;
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import analytics.Tracker;

import app.core.ConfigProvider;
import app.user.UserManager;
import app.util2.DeviceCapabilities;
import app.util2.JsonUtils;

import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import okio.Buffer;

/**
 * Turns a raw HTTP response into parsed data. HTTP and business errors are thrown as
 * SelnenorException. Subclasses supply parseData and handleBusinessError.
 */
public abstract class CommonResponseCallback<T> extends ResponseCallback<T> {

    /**
     * Looks the logger up by tag on every call; nothing is cached.
     */
    public final Logger2 getLogger() {
        return Logs.getLogger("CommonResponseCallback");
    }

    /**
     * Hook that does nothing by default. It runs before any error check, with the raw body and an
     * entity that may be null.
     */
    public void onRawResponse(int statusCode, Response response, String json, BaseEntity entity) {

    }

    @Override
    public Object parseResponse(Response response, int statusCode) throws Throwable {
        //raw
        String json = Objects.requireNonNull(response.body()).string();
        BaseEntity entity = parseEntity(json, statusCode);
        onRawResponse(statusCode, response, json, entity);

        String errorMsg;
        // && binds tighter than ||. Status 200 with code 0 reports nothing; status 500 is reported
        // even when the entity could not be parsed.
        if (statusCode != 200 || entity != null && entity.code != 0) {
            //http error
            reportHttpError("http error", statusCode, response, json, entity);
        }
        // An unparseable body ends as code -2, after any report above.
        if (entity == null) {
            throw SelnenorException.create(-2);
        }
        //business error
        if (entity.code != 0) {
            JSONObject jsonObject = null;
            String errStatusCode = "";
            // HTTP 401 takes priority. Otherwise codes 39991 to 39993 become the string sent with
            // the logout event; any other code leaves it empty.
            if (statusCode == 401) {
                errStatusCode = String.valueOf(statusCode);
            } else if (entity.code == 39991 || entity.code == 39992 || entity.code == 39993) {
                errStatusCode = String.valueOf(entity.code);
            }
            // isIgnoredCode is given the HTTP status, not the business code. By default nothing is
            // ignored.
            if (!isIgnoredCode(statusCode)) {
                if (statusCode == 401) {
                    Tracker.trackEventParams("user_logout", Arrays.asList(response.request().url().toString(), errStatusCode));
                    PulseMarchLoginActivity.Companion.startIfNotOnPage();
                } else if (entity.code == 39991 || entity.code == 39992 || entity.code == 39993) {
                    Tracker.trackEventParams("user_logout", Arrays.asList(response.request().url().toString(), errStatusCode));
                    PulseMarchLoginActivity.Companion.startIfNotOnPage();
                }
            }
            try {
                //补充data为JSONObject的错误解析
                jsonObject = new JSONObject(json).getJSONObject("data");
            } catch (Exception ignore) {
            }

            errorMsg = "";
            // Only filled for a non-200 status with entity code -1. For example, 502 gives "Http
            // error, code=502, body=<json>".
            if (statusCode != 200 && entity.code == -1) {
                errorMsg = StringUtil.formatString("Http error, code=%s, body=%s", statusCode, json);
            }
            throw SelnenorException.create(entity.code, entity.msg, errorMsg, jsonObject);
        }

        // The session header is read only on the success path, so a new token from an error
        // response is not stored.
        String newToken = response.header(ConfigProvider.Companion.getInstance().getSessionHeaderName());
        if (!TextUtils.isEmpty(newToken)) {
            UserManager.INSTANCE.setUserToken(newToken);
        }

        //data
        Object data;
        try {
            // Null or empty data is turned into "{}" so that parseData always gets a JSON string;
            // other data is serialised again with JsonUtils.
            if (entity.data == null || TextUtils.isEmpty(entity.data.toString())) {
                data = parseData("{}");
            } else {
                data = parseData(JsonUtils.toJson(entity.data));
            }
        } catch (Exception e) {
            reportHttpError("parse error", statusCode, response, json, entity);
            throw SelnenorException.create(-2);
        } catch (OutOfMemoryError error) {
            reportHttpError("parse oom error", statusCode, response, json, entity);
            throw SelnenorException.create(-2);
        }
        // A null result from parseData becomes code -3.
        if (data == null) {
            reportHttpError("result is null", statusCode, response, json, entity);
            throw SelnenorException.create(-3);
        }
        return data;
    }

    public abstract void handleBusinessError(SelnenorException error);

    public abstract Object parseData(String data);

    public boolean isIgnoredCode(int code) {
        return false;
    }

    @Override
    public void onFail(Exception e) {
        getLogger().logThrowable(e);
        if (e instanceof SelnenorException) {
            handleBusinessError((SelnenorException) e);
        } else {
            // A non-Selnenor exception becomes code -1 with an empty message, and its own message
            // becomes the error text.
            handleBusinessError(SelnenorException.create(-1, "", e.getMessage(), null));
        }
    }

    /**
     * httpCode is not used here; subclasses can override this to parse differently.
     */
    public BaseEntity parseEntity(String json, int httpCode) {
        return JsonUtils.fromJson(json, BaseEntity.class);
    }

    public final void reportHttpError(String message, int statusCode, Response response, String json, BaseEntity entity) {
        if (!DeviceCapabilities.isSupported()) {
            return;
        }
        // A status-200 response whose entity is null or has code 0 is not reported. Any other
        // status, or any non-zero code, is reported.
        boolean isErrorRes = !(statusCode == 200 && (entity == null || entity.code == 0));
        if (!isErrorRes) {
            return;
        }

        try {
            Map map = new HashMap();
            map.put("url", response.request().url());
            map.put("statusCode", statusCode);
            // A body that is not a JSON object throws here, and the catch below then drops the
            // whole report.
            JSONObject jsonObject = new JSONObject(json);
            map.put("response_data", jsonObject);
            RequestBody body = response.request().body();
            // Only request bodies of known length from 1 to 999 bytes are added, and their
            // "password" key is removed first.
            if (body != null && body.contentLength() < 1000 && body.contentLength() > 0) {
                Buffer sink = new Buffer();
                body.writeTo(sink);
                String str = sink.readUtf8();
                JSONObject bodyObject = new JSONObject(str);
                bodyObject.remove("password");
                map.put("request_body", bodyObject);
            }
            int code = entity != null ? entity.code : -1;
            // Codes 31108, 30020 and 30019 send no event. 401 and 100303 go to http_error_ignore,
            // and every other code, including -1 for a missing entity, goes to http_error.
            if (!(code == 31108 || code == 30020 || code == 30019)) {
                if (!(code == 401 || code == 100303)) {
                    Tracker.trackEventMap("http_error", map);
                    return;
                }
                Tracker.trackEventMap("http_error_ignore", map);
            }
        } catch (Exception e) {
        }
    }
}
