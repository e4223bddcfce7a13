/*
 * Gathers app and device identifiers for requests, caching each in a field of one shared instance
 * so later calls reuse the first non-empty value. getAppInfo fills an AppInfo2 from fixed app
 * values plus getDeviceId and getAdjustId. getCommonParams adds getUdid and Build fields to a map,
 * which getHeaderDeviceInfo turns into Base64 JSON. setContext has to run before the first
 * getDeviceId, because getAndroidId reads through the context and otherwise fails into "". The
 * udid and the Adjust ID are kept in preferences as well as in fields.
 */
package app.info;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import com.adjust.sdk.Adjust;
import com.selnenor.pulse.common.util.DeviceIdUtils;
import com.calnotro.core.utils.util.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.util2.PrefsUtils;

import org.json.JSONObject;

import ui.helper.ConfigUtils;

public class AppInfoManager {
    public static AppInfoManager instance;
    public String udid = "";
    public AppInfo2 appInfo = null;
    public String encodedParams = "";
    public String adjustId = "";
    public String androidId = "";
    public Context context;

    public static AppInfoManager getInstance() {
        if (instance == null) {
            instance = new AppInfoManager();
        }
        return instance;
    }

    public synchronized AppInfo2 getAppInfo() {
        // The object is built once; if deviceId or adjustId were still empty at that moment, later
        // calls return those empty values without retrying.
        if (this.appInfo != null) {
            return this.appInfo;
        }
        this.appInfo = new AppInfo2();
        // Any exception here is swallowed, leaving the fields not yet assigned at null or 0.
        try {
            this.appInfo.appId = "com.example.app";
            this.appInfo.appKey = ConfigUtils.toInt("251112");
            this.appInfo.appVersion = "5.6.43";
            this.appInfo.deviceId = AppInfoManager.getInstance().getDeviceId();
            this.appInfo.adjustId = AppInfoManager.getInstance().getAdjustId();
        } catch (Exception unused) {
        }
        return this.appInfo;
    }

    /**
     * Order: cached field, then the stored preference, and only if both are empty a request to
     * Adjust.
     */
    public synchronized String getAdjustId() {
        if (!this.adjustId.isEmpty()) {
            return this.adjustId;
        }
        this.adjustId = PrefsUtils.getString2("pulse_adjust_id", "");
        if (this.adjustId.isEmpty()) {
            // The Adjust SDK hands the ADID over asynchronously; it is stored when it arrives and
            // read from the preferences on a later call. Until then the ID is "".
            Adjust.getAdid(adid -> {
                if (!StringUtils.isEmpty(adid)) {
                    saveAdjustId(adid);
                }
            });
        }
        return this.adjustId;
    }

    public String getAndroidId() {
        try {
            // The same key is read from Settings.Secure, then Settings.System; null from both, or
            // an exception such as one from a null context, gives "".
            String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
            if (androidId == null) {
                androidId = Settings.System.getString(this.context.getContentResolver(), "android_id");
            }
            return androidId == null ? "" : androidId;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public synchronized String getDeviceId() {
        // An empty result is stored but fails this check, so each call retries until a non-empty
        // ID is found.
        if (!StringUtils.isEmpty(this.androidId)) {
            return this.androidId;
        }
        this.androidId = getAndroidId();
        return this.androidId;
    }

    public String getDeviceModel() {
        String str = "";
        // Prefer the marketing name from the hidden SystemProperties API, then the model property, then Build.MODEL
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method declaredMethod = cls.getDeclaredMethod("get", String.class, String.class);
            // The receiver argument is ignored for a static method; str is still "" here, so the
            // default passed is empty.
            str = (String) declaredMethod.invoke(cls, "ro.product.marketname", str);
            if (TextUtils.isEmpty(str)) {
                str = (String) declaredMethod.invoke(cls, "ro.product.model", "");
            }
        } catch (InvocationTargetException | IllegalAccessException | ClassNotFoundException | NoSuchMethodException e) {
            e.printStackTrace();
        }
        return (str == null || str.isEmpty()) ? Build.MODEL : str;
    }

    /**
     * Builds eleven entries on each call; model and name both hold Build.MODEL and series is
     * always "". If a getter throws, the map holds only the entries put before it.
     */
    public Map getCommonParams() {
        AppInfo2 appInfo = getAppInfo();
        Map hashMap = new HashMap(11);
        try {
            hashMap.put("appVer", appInfo.appVersion);
            hashMap.put("appId", appInfo.appId);
            hashMap.put("bid", getUdid());
            hashMap.put("platform", "Android");
            hashMap.put("brand", Build.BRAND);
            hashMap.put("model", Build.MODEL);
            hashMap.put("name", Build.MODEL);
            hashMap.put("systemVer", Build.VERSION.RELEASE);
            hashMap.put("deviceId", getDeviceId());
            hashMap.put("adjustId", getAdjustId());
            hashMap.put("series", "");
        } catch (Exception unused) {
        }
        return hashMap;
    }

    public String getEncodedParams() {
        if (!this.encodedParams.isEmpty()) {
            return this.encodedParams;
        }
        // Only appVer and appId are encoded, once, then cached; flag 2 is NO_WRAP as in
        // getHeaderDeviceInfo.
        AppInfo2 appInfo = getAppInfo();
        Map hashMap = new HashMap(2);
        hashMap.put("appVer", appInfo.appVersion);
        hashMap.put("appId", appInfo.appId);
        this.encodedParams = Base64.encodeToString(new JSONObject(hashMap).toString().getBytes(), 2);
        return this.encodedParams;
    }

    /**
     * Value of the "x-device-info" request header: the common params as JSON, Base64 in one line
     * (flag 2 = NO_WRAP).
     */
    public String getHeaderDeviceInfo() {
        // Rebuilt on every call, unlike getEncodedParams, so IDs that arrive later are included.
        return Base64.encodeToString(new JSONObject(getCommonParams()).toString().getBytes(), 2);
    }

    /**
     * Checks the field, then the "UDID" preference; only when both are empty is a new value
     * generated and stored, so later reads of the preference return the same one.
     */
    public synchronized String getUdid() {
        if (!this.udid.isEmpty()) {
            return this.udid;
        }
        this.udid = PrefsUtils.getString2("UDID", "");
        if (this.udid.isEmpty()) {
            this.udid = DeviceIdUtils.generateUdid();
            PrefsUtils.putString("UDID", this.udid);
        }
        return this.udid;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Updates the preference only; the adjustId field keeps its current value.
     */
    public synchronized void saveAdjustId(String adjustId) {
        PrefsUtils.putString("pulse_adjust_id", adjustId);
    }
}
