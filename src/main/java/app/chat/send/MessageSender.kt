/*
 * Sends chat messages and reports each result through callbacks and broadcast events.
 * sendMessageInternal checks the login state, then routes to a one-to-one or group dispatcher. The
 * dispatcher sends any extra text first, then picks a text, image or custom message builder by the
 * type of the shared bean. Every path ends in sendMessage, which hands the message to the shared
 * ChatProvider with a SendCallback and announces it as new. The callback later marks the message
 * sent or failed, broadcasts the change and the outcome, and only then runs the caller's callback.
 */
package app.chat.send

import app.wallet.ui.createErrorWithMessage
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.messenger.bean.ImageShareMessageData
import com.selnenor.pulse.ui.social.messenger.bean.TextShareMessageData
import com.tencent.im.TencentImChat
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.timcommon.util.ImageUtil
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import json.JsonBean

object MessageSender {
    private val chatProvider = ChatProvider()

    /**
     * Sends to a one-to-one chat. Given extraText "hi" and a TextShareMessageData holding "link",
     * it sends "hi". That send's success callback then calls this method again with extraText
     * null, so "link" goes out second and onSuccess runs once, after both. If "hi" fails, "link"
     * is never sent and onFail runs once.
     */
    private fun dispatchShare(
        id: String,
        sendBean: JsonBean,
        extraText: String?,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The extra text goes out first; the shared content follows once it was sent.
        if (!extraText.isNullOrEmpty()) {
            sendTextMessage(id, extraText, { dispatchShare(id, sendBean, null, onSuccess, onFail) }, onFail)
            return
        }
        // Text and image beans get their own message types; any other bean is sent as a custom
        // message built from its content.
        when (sendBean) {
            is TextShareMessageData -> sendTextMessage(
                id,
                sendBean.text,
                onSuccess,
                onFail
            )

            is ImageShareMessageData -> sendImageMessage(
                id,
                sendBean.filePath,
                onSuccess,
                onFail
            )

            else -> sendCustomMessage(id, sendBean, onSuccess, onFail)
        }
    }

    /**
     * Same order and recursion as dispatchShare, but every message is sent with isGroup true and
     * chatName passed on for the offline push info.
     */
    private fun dispatchShareWithChat(
        id: String,
        chatName: String,
        sendBean: JsonBean,
        extraText: String?,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The extra text goes out first; the shared content follows once it was sent.
        if (!extraText.isNullOrEmpty()) {
            sendTextMessageWithChat(
                id,
                extraText,
                chatName,
                { dispatchShareWithChat(id, chatName, sendBean, null, onSuccess, onFail) },
                onFail
            )
            return
        }
        when (sendBean) {
            is TextShareMessageData -> sendTextMessageWithChat(
                id,
                sendBean.text,
                chatName,
                onSuccess,
                onFail
            )

            is ImageShareMessageData -> sendImageMessageWithChat(
                id,
                sendBean.filePath,
                chatName,
                onSuccess,
                onFail
            )

            else -> sendCustomMessageWithChat(id, sendBean, chatName, onSuccess, onFail)
        }
    }

    /**
     * onFail receives no error details, so callers build their own error.
     */
    fun sendMessage(
        message: TUIMessageBean,
        id: String,
        isGroup: Boolean,
        chatName: String = "",
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        // chatName is empty unless a group caller passes one.
        val offlinePushInfo =
            ChatProvider.createOfflinePushInfo(message, isGroup, chatName, id)
        message.id = chatProvider.sendMessage(
            message,
            isGroup,
            id,
            offlinePushInfo,
            SendCallback(message, id, onSuccess, onFail)
        )
        // These steps run after the send call returns, so the init event carries the id the
        // provider returned; the final status arrives later through SendCallback.
        message.status = TUIMessageBean.MSG_STATUS_SENDING
        notifyMessageChanged(message, id, true)
    }

    private fun sendCustomMessage(
        id: String,
        sendBean: JsonBean,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val customMessage = ChatMessageBuilder.buildCustomMessage(sendBean.content, null, null)!!
        sendMessage(customMessage, id, false, onSuccess = {
            onSuccess()
        }, onFail = {
            onFail(buildSendError())
        })
    }

    private fun sendCustomMessageWithChat(
        id: String,
        sendBean: JsonBean,
        chatName: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val customMessage = ChatMessageBuilder.buildCustomMessage(sendBean.content, null, null)!!
        sendMessage(customMessage, id, true, chatName, onSuccess = {
            onSuccess()
        }, onFail = {
            onFail(buildSendError())
        })
    }

    private fun sendTextMessage(
        id: String,
        text: String?,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val textMessage = ChatMessageBuilder.buildTextMessage(text)!!
        sendMessage(textMessage, id, false, onSuccess = {
            onSuccess()
        }, onFail = {
            onFail(buildSendError())
        })
    }

    private fun sendTextMessageWithChat(
        id: String,
        text: String?,
        chatName: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val textMessage = ChatMessageBuilder.buildTextMessage(text)!!
        sendMessage(textMessage, id, true, chatName, onSuccess = {
            onSuccess()
        }, onFail = {
            onFail(buildSendError())
        })
    }

    /**
     * Updates the bean's status and sending flag, broadcasts the change and the send outcome, then
     * calls the caller's callback, so listeners see the final status before the caller continues.
     */
    private class SendCallback(
        private val message: TUIMessageBean,
        private val chatId: String,
        private val onSuccess: () -> Unit,
        private val onFail: () -> Unit
    ) : IUIKitCallback<TUIMessageBean>() {
        override fun onError(module: String?, errorCode: Int, desc: String?) {
            // These error codes mean the message was rejected for risky content.
            if (errorCode == 7015 || errorCode == 80001 || errorCode == 80004) {
                message.hasRiskContent = true
            }
            // Every error, risky or not, ends as a failed send; the code and description are not
            // passed to onFail.
            message.status = TUIMessageBean.MSG_STATUS_SEND_FAIL
            message.isSending = false
            notifyMessageChanged(message, chatId)
            notifySendEvent(message, chatId, false)
            onFail()
        }

        override fun onSuccess(data: TUIMessageBean) {
            message.status = TUIMessageBean.MSG_STATUS_SEND_SUCCESS
            message.isSending = false
            notifyMessageChanged(message, chatId)
            // The success event carries the bean returned by the provider, while the error path
            // reports the locally held message.
            notifySendEvent(data, chatId, true)
            onSuccess()
        }
    }

    /**
     * Every failure path yields this same localized error: not logged in, an exception while
     * building, or a provider error.
     */
    private fun buildSendError(): SelnenorException =
        createErrorWithMessage(StringUtil.getFormattedString(R.string.sb_text_error_send_message))

    /**
     * Only the sub-key differs between success and failure.
     */
    private fun notifySendEvent(data: TUIMessageBean, chatId: String, isSuccess: Boolean) {
        val eventObj: MutableMap<String, Any?> = HashMap()
        eventObj["v2TIMMessage"] = data.v2TIMMessage
        eventObj["chatId"] = chatId
        TUICore.notifyEvent(
            "eventKeyMessageEvent",
            if (isSuccess) "eventSubKeySendMessageSuccess" else "eventSubKeySendMessageFailed",
            eventObj
        )
    }

    /**
     * isInit is true only for the first broadcast from sendMessage; the callback's updates use the
     * changed sub-key.
     */
    private fun notifyMessageChanged(data: TUIMessageBean, chatId: String, isInit: Boolean = false) {
        val eventObj: MutableMap<String, Any?> = HashMap()
        eventObj.put("chatId", chatId)
        eventObj.put("messageBean", data)
        TUICore.notifyEvent(
            "eventKeyMessageChangedOuter",
            if (isInit) "eventSubKeyMessageOuterInit" else "eventSubKeyMessageOuterChanged",
            eventObj
        )
    }

    private fun sendImageMessage(
        id: String,
        filePath: String?,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // An exception thrown while compressing, building or sending is reported as the generic
        // send error instead of propagating. Errors the provider reports later arrive through
        // SendCallback.
        try {
            // The compressed copy's path, not the original file, is what gets sent.
            val imagePath = ImageUtil.getCompressedImagePath(filePath)
            val imageMessage = ChatMessageBuilder.buildImageMessage(imagePath)!!
            sendMessage(imageMessage, id, false, onSuccess = {
                onSuccess()
            }, onFail = {
                onFail(buildSendError())
            })
        } catch (e: Exception) {
            onFail(buildSendError())
        }
    }

    private fun sendImageMessageWithChat(
        id: String,
        filePath: String?,
        chatName: String,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        try {
            val imagePath = ImageUtil.getCompressedImagePath(filePath)
            val imageMessage = ChatMessageBuilder.buildImageMessage(imagePath)!!
            sendMessage(imageMessage, id, true, chatName, onSuccess = {
                onSuccess()
            }, onFail = {
                onFail(buildSendError())
            })
        } catch (e: Exception) {
            onFail(buildSendError())
        }
    }

    /**
     * Login is checked before anything is built, so on failure nothing is sent and onFail runs at
     * once. Otherwise isGroup alone picks the dispatcher, and chatName is ignored for one-to-one
     * chats.
     */
    fun sendMessageInternal(
        id: String,
        isGroup: Boolean,
        chatName: String = "",
        sendBean: JsonBean,
        extraText: String? = null,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        if (!TencentImChat.isLoginSuccess()) {
            onFail(buildSendError())
            return
        }
        if (isGroup) {
            dispatchShareWithChat(id, chatName, sendBean, extraText, onSuccess, onFail)
            return
        }
        dispatchShare(id, sendBean, extraText, onSuccess, onFail)
    }

}
