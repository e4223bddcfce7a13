/*
 * Opens the chat behind a tapped offline push notification. register adds a push listener whose
 * click handler parses the JSON extras into OfflinePushExtInfo and reads the sender from its
 * business info. If IM login has already succeeded, the chat opens at once. Otherwise an observer
 * on TencentImChat.loginState waits for a successful login, while the app is brought up at
 * SocialTradeMainActivity if one is tracked, or else through the guide screen in a new task.
 * pendingLoginObserver keeps at most one such observer, so a newer tap replaces an older one.
 */
package app.im

import androidx.lifecycle.Observer
import app.core.AppContext
import app.util2.JsonUtils
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.pulse.ui.init.GuideActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.tencent.im.TencentImChat
import com.tencent.qcloud.tim.push.TIMPushListener
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tim.push.TIMPushMessage
import com.tencent.qcloud.tuicore.push.OfflinePushExtBusinessInfo
import com.tencent.qcloud.tuicore.push.OfflinePushExtInfo
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils

internal object PushClickHandler {

    private val pushListener = object : TIMPushListener {
        override fun onRecvPushMessage(message: TIMPushMessage?) {}
        override fun onRevokePushMessage(s: String?) {}
        override fun onNotificationClicked(extras: String?) {
            // Without extras there is no target chat.
            if (extras == null) return

            val extInfo: OfflinePushExtInfo? = JsonUtils.fromJson(extras, OfflinePushExtInfo::class.java)
            // A null parse result or missing business info ends the click quietly.
            val businessInfo: OfflinePushExtBusinessInfo = extInfo?.businessInfo ?: return
            val sender = businessInfo.sender
            if (sender.isEmpty()) return

            if (TencentImChat.isLoginSuccess()) {
                openChatFromPush(businessInfo, sender)
            } else {
                // Dropping the earlier observer means only the latest tapped push opens a chat
                // after login.
                pendingLoginObserver?.let {
                    TencentImChat.loginState.removeObserver(it)
                    pendingLoginObserver = null
                }
                // Opens the chat once the IM login has succeeded.
                val observer = object : Observer<Int> {
                    override fun onChanged(value: Int) {
                        if (TencentImChat.isLoginSuccess()) {
                            openChatFromPush(businessInfo, sender)
                            // It removes itself after the first successful login, so the chat
                            // opens only once.
                            TencentImChat.loginState.removeObserver(this)
                        }
                    }
                }
                // observeForever isn't tied to a lifecycle, so the observer stays attached until
                // it is removed here or by a later tap.
                TencentImChat.loginState.observeForever(observer)
                pendingLoginObserver = observer
                // An existing main activity is reused; otherwise the app starts over from the
                // guide screen.
                if (ActivityTracker.instance().hasActivity(SocialTradeMainActivity::class.java)) {
                    SocialTradeMainActivity.start(AppContext.getContext())
                } else {
                    GuideActivity.startGuideNewTask(AppContext.getContext(), true)
                }
            }
        }
    }

    private var pendingLoginObserver: Observer<Int>? = null

    private fun openChatFromPush(businessInfo: OfflinePushExtBusinessInfo, sender: String) {
        ClassicUIUtils.startChatActivity(businessInfo.sender, businessInfo.chatType, businessInfo.nickname, "")
    }

    fun register() {
        TIMPushManager.getInstance().addPushListener(pushListener)
    }
}
