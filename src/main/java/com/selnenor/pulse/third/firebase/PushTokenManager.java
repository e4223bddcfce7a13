/*
 * Links the app's user and device to Firebase. init must run first: it creates the
 * FirebaseAnalytics instance that syncUser and setAnalyticsUserId use, and starts fetching the app
 * instance id. syncUser then tags analytics and APM with the logged-in user and asks FCM for the
 * current token. handleTokenTask posts that token to the backend through uploadDeviceToken.
 */
package com.selnenor.pulse.third.firebase;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.selnenor.pulse.common.util.ApiRequest2;

import java.util.HashMap;

import app.apm.ApmAgent;

import app.user.UserManager;

import app.util4.LocaleUtil;

public class PushTokenManager {

    public static PushTokenManager instance;

    public FirebaseAnalytics analytics;

    /**
     * Stays null until the asynchronous lookup started in init succeeds.
     */
    public static String appInstanceId;

    public static PushTokenManager getInstance(){
        if (instance == null){
            synchronized (PushTokenManager.class){
                if (instance == null){
                    instance = new PushTokenManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context){
        analytics = FirebaseAnalytics.getInstance(context);
        analytics.getAppInstanceId().addOnSuccessListener(s -> {
            appInstanceId = s;
        });
        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(true);
    }


    public final void handleTokenTask(Task<String> task) {
        // Failed or cancelled token requests are dropped without a retry.
        if (task.isSuccessful()) {
            // 获取到device token，上传给服务端
            uploadDeviceToken(task.getResult());
        }
    }

    // 同步用户登录，deviceToken
    public void syncUser(){
        int userId = UserManager.INSTANCE.getUserId();
        // A user id of 0 means no one is logged in, so the analytics and APM user ids are left
        // unchanged.
        if (userId != 0){
            analytics.setUserId(String.valueOf(userId));
            ApmAgent.getInstance().setUserId(String.valueOf(userId));
        }

        //get device token
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> handleTokenTask(task));
    }


    public void setAnalyticsUserId(String userId){
        try {
            analytics.setUserId(userId);
        }catch (Exception ignore){

        }
    }


    public void uploadDeviceToken(String deviceToken) {
        if (TextUtils.isEmpty(deviceToken)) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("deviceId", deviceToken);
        params.put("source", "firebase");
        params.put("lang", LocaleUtil.getAppLanguage());//传国际化key,方便后台服务推送不同语种
        // A millisecond timestamp, so the value changes on each upload.
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        ApiRequest2.post("pulse-activity/public/push-device/device/update")
                .params(params)
                .responseType(String.class)
                .build()
                .execute();
    }
}
