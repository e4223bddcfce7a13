/*
 * Wraps one shared Gson instance for converting objects to and from JSON. It bridges to org.json
 * types by serializing with Gson first and then parsing the text again. Every method logs failures
 * through the JsonUtil logger and returns a fallback instead of throwing: null, an empty JSONArray
 * or JSONObject, or "{}".
 */
package app.util2;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class JsonUtils {
    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Untyped numbers, such as those read into Object, Map or List targets, become BigDecimal
        // rather than Double, so 12345678901234567890 keeps all its digits.
        builder.setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL);
        gson = builder.create();
    }


    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        T result;
        try {
            // Parse errors and type mismatches are caught and logged, and Gson itself returns null
            // for null or empty input.
            result = gson.fromJson(jsonStr, cls);
        } catch (Exception e) {
            getLogger().logThrowable(e);
            result = null;
        }
        return result;
    }

    public static Object fromJsonType(String jsonStr, Type type) {
        Object result;
        try {
            result = gson.fromJson(jsonStr, type);
        } catch (Exception e) {
            getLogger().logThrowable(e);
            result = null;
        }
        return result;
    }

    public static Logger2 getLogger() {
        return Logs.getLogger("JsonUtil");
    }


    public static JSONArray toJsonArray(Object o) {
        try {
            // Goes through toJson, so a failed serialization produces "{}". JSONArray rejects that
            // text, and the empty array is returned.
            return new JSONArray(toJson(o));
        } catch (Exception e) {
            getLogger().logThrowable(e);
            return new JSONArray();
        }
    }

    public static JSONObject toJsonObject(Object o) {
        try {
            return new JSONObject(toJson(o));
        } catch (Exception e) {
            getLogger().logThrowable(e);
            return new JSONObject();
        }
    }

    public static String toJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            getLogger().logThrowable(e);
            // The fallback is the text of an empty JSONObject, "{}".
            return new JSONObject().toString();
        }
    }

}
