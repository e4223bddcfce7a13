/*
 * Holds the push logic shared by the messaging service and the click activity. Received messages
 * with a notification payload are posted through NotificationHelper. A clicked intent that carries
 * an FCM message id or a "sendbird" extra has its extras parked in the static pendingExtras.
 * handlePushClick later consumes them once: Sendbird pushes open the social screen, and others are
 * routed by their "page" and "value" extras.
 */
package com.selnenor.pulse.third.firebase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.RemoteMessage;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.selnenor.pulse.ui.social.SocialTradeMainActivity;

import pulse.router.RouterHelper;

import app.util2.JsonUtils;

public class PushMessageHandler {

    public static PushMessageHandler instance;

    public static final boolean logEnabled = Logs.isDebugEnabled();

    /**
     * A single process-wide slot: a second intercepted click overwrites the first before it is
     * handled, and the value is gone if the process dies.
     */
    public static Bundle pendingExtras;

    public static PushMessageHandler getInstance() {
        if (instance == null) {
            synchronized (PushMessageHandler.class) {
                if (instance == null) {
                    instance = new PushMessageHandler();
                }
            }
        }
        return instance;
    }


    public void handleReceivedMessage(RemoteMessage remoteMessage) {
        if (logEnabled) {
            logger().debug("handleReceivedMsg");
        }

        // Data-only messages stop here and never produce a notification through this path.
        if (remoteMessage == null || remoteMessage.getNotification() == null) {
            return;
        }

        // 符合条件，显示通知栏
        if (logEnabled) {
            logger().debug("showNotification");
        }
        try {
            NotificationHelper.showNotification(remoteMessage);
        } catch (Exception e) {
            if (logEnabled) {
                logger().errorWithThrowable(e, "showNotification error");
            }
        }
    }

    /**
     * 拦截消息点击
     */
    public void interceptPushClick(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        // Launches without either marker, such as a normal app start, leave pendingExtras as it
        // was.
        if (TextUtils.isEmpty(intent.getStringExtra("google.message_id"))&&TextUtils.isEmpty(intent.getStringExtra("sendbird"))) {
            return;
        }
        if (logEnabled) {
            logger().debug("interceptPushClick, intent=%s, extras=%s", intent.toString(), intent.getExtras());
        }
        pendingExtras = intent.getExtras();
    }

    public void handlePushClick(Context context){
        if (logEnabled) {
            logger().debug("handlePushClick, extras=%s", pendingExtras);
        }

        try {
            if (pendingExtras == null){
                return;
            }
            // The slot is cleared before routing, so each parked click is handled at most once,
            // even if routing throws.
            Bundle extras = pendingExtras;
            //清空
            pendingExtras = null;
            //处理
            if (extras.containsKey("sendbird")){
                // Example: extras {"sendbird": "{...}", "page": "x"} open the social screen, and
                // the page key is ignored because of the return below.
                SendbirdPushMsgBean pushMsgBean = JsonUtils.fromJson(extras.getString("sendbird"), SendbirdPushMsgBean.class);
                SocialTradeMainActivity.startWithPush(context, pushMsgBean);
                return;
            }
            if (extras != null){
                String page = extras.getString("page");
                String value = extras.getString("value");
                if (logEnabled) {
                    logger().debug("page=%s, value=%s ", page, value);
                }
                // A missing or empty page leaves the user where they are; value may be null and is
                // passed through as is.
                if (!TextUtils.isEmpty(page)){
                    RouterHelper.jumpPushPage(context, page, value);
                }
            }
        } catch (Exception e) {
            logger().logThrowable(e);
        }
    }

    public final Logger2 logger() {
        return Logs.getLogger("Firebase.MsgHandler");
    }
}
