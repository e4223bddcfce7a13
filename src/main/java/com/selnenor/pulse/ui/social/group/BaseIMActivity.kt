/*
 * Builds the activity's chat description from launch intent extras and keeps it in one field that
 * subclasses read through getChatInfo(). onCreate parses the starting intent, and onNewIntent
 * parses each newly delivered one, replacing the stored value. When the new intent yields null, a
 * warning is shown and the activity finishes. getChatInfo(intent) picks a one-to-one or group
 * object by the integer chatType extra, fills the shared fields from further extras, and returns
 * null for an unknown type or an empty chat id.
 */
package com.selnenor.pulse.ui.social.group

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.ui.SnackbarHelper
import app.util2.KeyboardUtils
import com.selnenor.pulse.ui.base.BaseActivity
import com.tencent.imsdk.v2.V2TIMGroupAtInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.C2CChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder

abstract class BaseIMActivity : BaseActivity() {

    /**
     * Null until initChat runs, and null again after any intent that fails to parse.
     */
    private var chatInfo: ChatInfo? = null

    fun getChatInfo(): ChatInfo? {
        return chatInfo
    }

    fun getChatInfo(intent: Intent): ChatInfo? {
        // 获取入参
        val chatType = intent.getIntExtra("chatType", 0)
        // 解析参数
        val chatInfo: ChatInfo = when (chatType) {
            1 -> C2CChatInfo()
            2 -> GroupChatInfo().apply {
                groupName = intent.getStringExtra("groupName")
                groupType = intent.getStringExtra("groupType")
                notice = intent.getStringExtra("notice")
            }
            else -> return null
        }
        chatInfo.type = chatType
        chatInfo.id = intent.getStringExtra("chatId")
        chatInfo.chatName = intent.getStringExtra("chatName")
        // A fresh DraftInfo is attached even without draft extras; then draftText is null and
        // draftTime is 0.
        chatInfo.draft = DraftInfo().also {
            it.draftText = intent.getStringExtra("draftText")
            it.draftTime = intent.getLongExtra("draftTime", 0)
        }
        chatInfo.isTopChat = intent.getBooleanExtra("isTopChat", false)
        // The cast is nullable, so a missing extra reaches buildMessage as null, while an extra of
        // another type throws ClassCastException.
        chatInfo.locateMessage = ChatMessageBuilder.buildMessage(
            intent.getSerializableExtra("locateMessage") as V2TIMMessage?
        )
        // The safe cast yields null for an absent or non-list extra, and the element type is not
        // checked at runtime.
        chatInfo.atInfoList = (intent.getSerializableExtra("atInfoList") as? MutableList<V2TIMGroupAtInfo>)
        chatInfo.faceUrl = intent.getStringExtra("faceUrl")
        // Audio, video and room features stay enabled unless the intent explicitly passes false.
        chatInfo.isEnableAudioCall = intent.getBooleanExtra("enableAudioCall", true)
        chatInfo.isEnableVideoCall = intent.getBooleanExtra("enableVideoCall", true)
        chatInfo.isEnableRoom = intent.getBooleanExtra("enableRoom", true)

        // The id is checked only after every field is filled, so a missing or empty chatId
        // discards the whole object.
        if (TextUtils.isEmpty(chatInfo.id)) {
            return null
        }
        return chatInfo
    }

    fun initChat(intent: Intent) {
        chatInfo = getChatInfo(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = getIntent()
        initChat(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.release(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This overwrites chatInfo unconditionally, so an unparsable new intent clears the
        // previous chat before finish() runs.
        initChat(intent)
        if (getChatInfo() == null) {
            SnackbarHelper.showWarning("init chat failed , chatInfo is empty.")
            finish()
        }
    }
}
