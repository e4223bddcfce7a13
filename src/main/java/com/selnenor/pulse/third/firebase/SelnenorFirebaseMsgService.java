/*
 * Receives FCM traffic for the app. handleIntent reports a "received" analytics event for incoming
 * message intents before the base class dispatches them. onMessageReceived sends Sendbird payloads
 * to SendbirdPushHandler and all other messages to PushMessageHandler. onNewToken stores the new
 * token in preferences. The static reportPushEvent is shared with the click activity, which
 * reports "open" events through it.
 */
package com.selnenor.pulse.third.firebase;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.Logs;
import com.sendbird.uikit.utils.TextUtils;

import java.util.Map;

import org.json.JSONObject;

import prefs.PreferenceStore;

import analytics.Tracker;

import app.info.AppInfoManager;

public class SelnenorFirebaseMsgService extends FirebaseMessagingService {

    public static final boolean logEnabled = Logs.isDebugEnabled();

    public static Logger2 logger() {
        return Logs.getLogger("Firebase.MsgService");
    }


    /**
     * Type 1 maps to "client_push_received" and type 2 to "client_push_open"; any other value
     * leaves eventName null. The payload starts from the "eventRecord" extra parsed as JSON, then
     * gains "bid1" and, if present, "pushType". Invalid eventRecord JSON throws, the exception is
     * caught, and nothing is reported.
     */
    public static void reportPushEvent(int type, Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            String eventName = null;
            if (type == 1) {
                eventName = "client_push_received";
            } else if (type == 2) {
                eventName = "client_push_open";
            }

            String eventRecord = intent.getStringExtra("eventRecord");
            JSONObject jsonObject = TextUtils.isEmpty(eventRecord) ? new JSONObject() : new JSONObject(eventRecord);
            jsonObject.put("bid1", AppInfoManager.getInstance().getUdid());

            String pushType = intent.getStringExtra("pushType");
            if (!TextUtils.isEmpty(pushType)) {
                jsonObject.put("pushType", pushType);
            }


            if (logEnabled) {
                logger().debug("reportPushEvent, eventName=%s, params=%s", eventName, jsonObject);
            }

            //过滤 pushType 为空的事件
            if (!TextUtils.isEmpty(pushType)) {
                Tracker.trackRawEvent(eventName, jsonObject);
            }
        } catch (Exception e) {
            if (logEnabled) {
                logger().error("reportPushEvent, error=%s", e);
            }
        }
    }

    public static void saveDeviceToken(String deviceToken){
        // Only stores the token locally; the backend upload in PushTokenManager uses its own
        // getToken request.
        PreferenceStore.get("selnenor_app_settings").putString("firebase_message_token", deviceToken);
    }

    @Override
    public void handleIntent(Intent intent) {
        if (logEnabled) {
            logger().debug("handleIntent, intent=%s, extras=%s", intent, intent.getExtras());
        }
        String intentAction = intent.getAction();
        // This action marks a delivered message; other intents that reach the service are not
        // reported.
        if ("com.google.android.c2dm.intent.RECEIVE".equals(intentAction)) {
            reportPushEvent(1, intent);
        }
        // Reporting comes before super, so the received event is recorded whatever the base class
        // then does with the message.
        super.handleIntent(intent);
    }

    @Override
    public void onDeletedMessages() {
        if (logEnabled) {
            logger().debug("onDeletedMessages");
        }

    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        if (logEnabled) {
            logger().debug("onMessageReceived: id=%s, data=%s", remoteMessage.getMessageId(), remoteMessage.toIntent().getExtras().toString());

            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification != null) {
                logger().debug("notification, title=%s, body=%s, img=%s,  action=%s", notification.getTitle(), notification.getBody(), notification.getImageUrl(), notification.getClickAction());
            }
        }

        try {
            Map<String, String> messageMap = remoteMessage.getData();
            // Sendbird messages are recognised by a "sendbird" key in the data map and never reach
            // PushMessageHandler.
            if (messageMap.containsKey("sendbird")) {
                SendbirdPushHandler.INSTANCE.handleMessage(messageMap.get("sendbird"));
                return;
            }
            PushMessageHandler.getInstance().handleReceivedMessage(remoteMessage);
        } catch (Exception e) {
            logger().logThrowable(e);
        }
    }

    @Override
    public void onMessageSent(@NonNull String s) {
        if (logEnabled) {
            logger().debug("onMessageSent\uff1a %s", s);
        }
    }

    @Override
    public void onNewToken(@NonNull String deviceToken) {
        super.onNewToken(deviceToken);
        if (logEnabled) {
            logger().debug("onNewToken: %s", deviceToken);
        }
        saveDeviceToken(deviceToken);
    }

    @Override
    public void onSendError(@NonNull String s, @NonNull Exception e) {
        if (logEnabled) {
            logger().errorWithThrowable(e, "onSendError: %s", s);
        }
    }
}
