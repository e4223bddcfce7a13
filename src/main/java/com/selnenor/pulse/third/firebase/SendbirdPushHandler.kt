/*
 * Shows Android notifications for Sendbird chat pushes that arrive as JSON strings. handleMessage
 * parses the payload and optionally reports it to analytics. If the push has a sender and is
 * addressed to the last logged-in user, it loads the sender's avatar with Glide. Once the load
 * succeeds or fails, showLoadedNotification posts the notification, using the avatar as the large
 * icon when it loaded. The tap intent carries the raw JSON to FirebasePushClickActivity. A shared
 * atomic counter gives each PendingIntent its own request code.
 */
package com.selnenor.pulse.third.firebase

import analytics.Tracker
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.chat2.SendbirdManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.R
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.selnenor.pulse.common.util.StringUtil
import app.core.AppContext
import app.util2.JsonUtils
import org.json.JSONObject
import app.chat.redpacket.getMessageDisplayText
import text.formatNickname
import java.util.concurrent.atomic.AtomicInteger

internal object SendbirdPushHandler {

    private val debugEnabled = Logs.isDebugEnabled()

    /**
     * Seeded from elapsed time truncated to Int and incremented per intent, so each PendingIntent
     * gets a distinct request code and does not overwrite another's extras.
     */
    private val notificationIdCounter = AtomicInteger(SystemClock.elapsedRealtime().toInt())

    private fun getLogger() = Logs.getLogger("SendbirdPushHandler")

    private fun nextNotificationId() = notificationIdCounter.incrementAndGet()

    /**
     * Android 12 and later requires a mutability flag on PendingIntents.
     */
    private fun addImmutableFlag(i: Int) = i or PendingIntent.FLAG_IMMUTABLE

    /**
     * Parses a Sendbird push payload (JSON) and shows a notification when it is
     * addressed to the currently logged-in user.
     */
    fun handleMessage(data: String?) {

        val uid = SendbirdManager.getLastLoginUserId()

        if (debugEnabled) {
            getLogger().debug("handleMessage， lastUid=%s, msg=%s", uid, data)
        }

        if (TextUtils.isEmpty(data)) {
            return
        }

        val msg = JsonUtils.fromJson(data, SendbirdPushMsgBean::class.java) ?: return

        // Reporting runs before the recipient check, so pushes meant for another user are still
        // logged when logging is enabled.
        reportPushEvent(msg)

        // The !! cannot throw here, because a null data returned early at the isEmpty check.
        if (msg.sender != null && uid == msg.recipient.id) {
            prepareNotification(msg, data!!)
            return
        }

        if (debugEnabled) {
            getLogger().debug("handleMessage，intercept")
        }
    }

    private fun prepareNotification(msg: SendbirdPushMsgBean, data: String) {
        getLogger().debug("prepareNotification")
        val uri = Uri.parse(msg.sender.profile_url)
        // submit() loads the image with no view target, so the listener callbacks are the only
        // path that shows the notification.
        Glide.with(AppContext.getAppContext())
            .asBitmap()
            .load(uri)
            .addListener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    getLogger().debug("onResourceReady")
                    // The notification is posted once the avatar bitmap loads. On load
                    // failure it is posted without a large icon. Returning false leaves Glide's
                    // normal target handling in place.
                    if (resource != null) {
                        showLoadedNotification(resource, msg, data)
                    }
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean,
                ): Boolean {
                    getLogger().debug("onLoadFailed")
                    showLoadedNotification(null, msg, data)
                    return false
                }
            })
            .transform(CircleCrop())
            .submit()
    }

    fun reportPushEvent(msg: SendbirdPushMsgBean) {
        try {
            // Any exception while building or sending the event is swallowed, so reporting never
            // stops the notification from showing.
            if (RemoteConfigManager.isSendbirdChatPushLogEnabled()) {
                val params = JSONObject()
                params.put("channel_name", msg.channel.name)
                params.put("channel_url", msg.channel.channel_url)
                params.put("sender_name", msg.sender.name)
                params.put("sender_uid", msg.sender.id)
                params.put("login_uid", SendbirdManager.getLastLoginUserId())
                params.put("recipient_uid", msg.recipient.id)
                params.put("msg_content", msg.message)
                if (debugEnabled) {
                    getLogger().debug("reportPushEvent: %s", params.toString())
                }
                Tracker.trackRawEvent("sendbird_push_receive", params)
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    private fun showLoadedNotification(largeIcon: Bitmap?, msg: SendbirdPushMsgBean, data: String) {
        getLogger().debug("showNotification")
        val context = AppContext.getAppContext()

        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from Android O on; creating an existing channel again does
        // not reset settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel(
                "sendbird",
                "My Notifications",
                NotificationManager.IMPORTANCE_DEFAULT,
            ).apply {
                description = "Channel description"

                nm.createNotificationChannel(this)
            }
        }

        // For "pulse_dm" channels the title is built from the sender's nickname, shortened to at
        // most 10 characters; other channels use the server-supplied push title.
        val title = if (msg.channel.customType == "pulse_dm") {
            StringUtil.getFormattedString(R.string.sentYouAnEncryptedMessage, formatNickname(msg.sender.name, limit = 10))
        } else {
            msg.push_title
        }

        // "pulse_dm" pushes hide the message and show a fixed prompt. Others show "nickname:
        // text", with the nickname shortened to at most 15 characters and the text built from the
        // message type.
        val content = when (msg.channel.customType) {
            "pulse_dm" -> String.format("%s!", context.getString(R.string.pulse_swap_check_now))
            else -> String.format("%s: %s", formatNickname(msg.sender.name, limit = 15), getMessageDisplayText(msg.customType, msg.message))
        }

        val builder = NotificationCompat.Builder(context, "sendbird")

        builder
            .setAutoCancel(true)
            .setDefaults(-1)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(title)
            .setContentText(content)
            .setLargeIcon(largeIcon)
            .setContentIntent(createContentIntent(context, msg, data))
            .setPriority(0)

        // The tag is the channel URL and the id is fixed at 0, so a new push from the same channel
        // replaces that channel's visible notification instead of stacking.
        nm.notify(
            msg.channel.channel_url,
            0,
            builder.build(),
        )
    }

    private fun createContentIntent(context: Context, msg: SendbirdPushMsgBean, data: String?): PendingIntent {
        val intent = Intent()
        intent.setComponent(
            ComponentName(
                context,
                FirebasePushClickActivity::class.java,
            ),
        )
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The whole JSON payload is forwarded so the click activity can parse the target channel
        // itself.
        intent.putExtra("sendbird", data)

        // FLAG_ONE_SHOT makes the intent usable for a single tap.
        return PendingIntent.getActivity(context, nextNotificationId(), intent, addImmutableFlag(PendingIntent.FLAG_ONE_SHOT))
    }
}
