/*
 * Adapts the chat UI's group delegate to this app. Identity, official-user, DM and command queries
 * are answered from app singletons and the group info the delegate holds. Message context menus
 * gain a share-cast entry, and choosing it opens the cast editor filled from that message. Remove,
 * ban and mute actions go to GroupImUserApi with callbacks that show a warning snackbar on
 * failure. getOrCreate reuses a cached delegate for the channel and IM user, or builds and caches
 * a new one, and updateGroupInfo refreshes the group name, manager id and group info of an
 * existing delegate.
 */
package com.selnenor.pulse.ui.social.group.fragment

import android.content.Context
import android.view.View
import analytics.Tracker
import app.net.callback.SelnenorCallback
import chain.GroupInfo2
import app.group.command.buildMenuTypes
import app.group.command.handleMenuClick
import app.firebase.FirebaseFlags
import result.ResultCallback
import app.ui.SnackbarHelper
import app.user.OfficialInfoHolder
import app.user.UserManager
import app.wallet.ui.WalletNavigator
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.bean.LocalGroupInfo
import com.selnenor.pulse.ui.social.group.bean.EditImageBean
import com.selnenor.pulse.ui.social.group.bean.PostCastEditorInfo
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.manager.GroupImUserApi
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.uikit.activities.viewholder.MessageType
import com.sendbird.uikit.activities.viewholder.MessageViewHolderFactory
import com.sendbird.uikit.custom.CustomGroupDelegate
import com.sendbird.uikit.extension.MessageHandlerExtension
import com.sendbird.uikit.internal.model.MenuType
import com.sendbird.uikit.model.DialogListItem
import com.sendbird.uikit.utils.MessageUtils

/**
 * @brief: [CustomGroupDelegate]的扩展
 */
class GroupCastDelegate(
    private val groupId: Int,
    private var groupName: String,
    channelUrl: String,
    imUserId: String,
    managerUserId: String,
    private var groupInfo: GroupInfo2,
) : CustomGroupDelegate(channelUrl, imUserId, managerUserId) {

    override fun getUserId(): Int = UserManager.userId

    override fun isOfficialUser(userId: String): Boolean =
        OfficialInfoHolder.isOfficialImUser(userId)

    /**
     * Reads the group info held right now, so the answer changes after updateGroupInfo.
     */
    override fun isDMGroup(): Boolean = groupInfo.isDM

    override fun getCommandList(): MutableList<MenuType> = buildMenuTypes()

    override fun execCommand(
        context: Context,
        command: MenuType
    ) {
        // The handler gets the group info held right now, so commands act on whatever
        // updateGroupInfo last stored.
        command.handleMenuClick(context, groupInfo)
    }

    override fun swapWallet(
        context: Context,
        toChainEnum: String,
        toTokenAddress: String,
        symbol: String
    ) {
        WalletNavigator.openSendToken(context, toChainEnum, toTokenAddress, symbol)
    }

    /**
     * Swap support depends only on the remote flag, not on the group or the user.
     */
    override fun isSupportSwap(): Boolean = FirebaseFlags.INSTANCE.isEnabled()

    /**
     * Puts the share entry first for messages that qualify and otherwise returns the given list
     * unchanged. Example: your own text message still pending gives back list as it was, while an
     * image from another user that is not removed gives [shareCast] + list.
     */
    override fun makeMessageContextMenu(
        message: BaseMessage,
        list: List<DialogListItem>
    ): List<DialogListItem> {
        val shareCast = DialogListItem(R.string.pulse_share_cast, R.drawable.custom_ic_share)
        val sendingStatus = message.sendingStatus
        when (MessageViewHolderFactory.getMessageType(message)) {
            // Text and image messages from other users always pass this check, so only the removed
            // check below applies to them.
            MessageType.VIEW_TYPE_USER_MESSAGE_OTHER,
            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_OTHER -> {
            }

            MessageType.VIEW_TYPE_USER_MESSAGE_ME -> {
                // Your own text can be shared only after it was sent successfully, so pending or
                // failed sends get no share entry.
                if (sendingStatus != SendingStatus.SUCCEEDED) return list
            }

            MessageType.VIEW_TYPE_FILE_MESSAGE_IMAGE_ME -> {
                // Your own images are blocked only when MessageUtils reports them failed, instead
                // of requiring SUCCEEDED as the text case does.
                if (MessageUtils.isFailed(message)) return list
            }

            else -> return list
        }

        // A removed message never gets the share entry, even after it passed the type check.
        if (!MessageUtils.isRemoved(message)) {
            return listOf(shareCast) + list
        }

        return list
    }

    override fun onMessageContextMenuItemClicked(
        message: BaseMessage,
        view: View,
        dialogListIndex: Int,
        item: DialogListItem
    ): Boolean {
        // Matches on the string resource that makeMessageContextMenu uses as the item key.
        // Returning true marks the click as handled, and false reports it as not handled.
        if (item.key == R.string.pulse_share_cast) {
            postCast(view.context, message)
            // Tracking runs after the editor launch call, with the source always set to group.
            Tracker.trackElementClick(
                "app_click",
                "cast",
                "post_entrance",
                mapOf("source" to "group")
            )
            return true
        }
        return false
    }

    override fun removeMessage(message: BaseMessage, callback: ResultCallback) {
        message.sender?.let {
            // Removal is a server request keyed by group, sender id and message id, with a flag
            // for file messages. A message with no sender sends no request, and callback is then
            // never called.
            GroupImUserApi.sendMessage(groupId, it.userId, message.messageId.toString(), (message is FileMessage),RemoveMessageCallback(callback))
        }
    }

    /**
     * The flag picks the ban or unban endpoint, and the callbacks stay silent on success.
     */
    override fun requestBanUser(ban: Boolean, userId: String) {
        if (ban) {
            GroupImUserApi.banUser(groupId, userId, BanUserCallback())
        } else {
            GroupImUserApi.unbanUser(groupId, userId, UnbanUserCallback())
        }
    }

    override fun requestMuteUser(mute: Boolean, userId: String) {
        if (mute) {
            GroupImUserApi.muteUser(groupId, userId, MuteUserCallback())
        } else {
            GroupImUserApi.unmuteUser(groupId, userId, UnmuteUserCallback())
        }
    }

    override fun onProfileClicked(context: Context, userId: String) {
        // 此处不处理资料点击
    }


    /**
     * 更新群信息
     */
    fun updateGroupInfo(groupInfo: LocalGroupInfo) {
        this.groupName = groupInfo.groupName
        // managerUserId belongs to the base class; it is overwritten here so the manager check
        // follows the new info.
        this.managerUserId = groupInfo.chatManagerUserId
        this.groupInfo = groupInfo
    }

    /**
     * 用群聊中的 [message] 打开发布 Cast 的编辑页
     */
    fun postCast(context: Context, message: BaseMessage) {
        // An image message becomes one edit image and leaves the text empty. Any other message
        // gives its text and no images.
        val editImages = mutableListOf<EditImageBean>()
        var content: String? = ""

        if (message is FileMessage) {
            // Only the URL comes from the message; the other fields are fixed values.
            val bean = EditImageBean("", message.url, "", 2, null)
            editImages.add(bean)
        } else {
            // message.message may be null, and orEmpty below turns null into "".
            content = message.message
        }

        // The symbol and hashtag maps are read from the message under the given key pairs, so tags
        // carry over into the editor.
        SocialCastPostActivity.launchEditor(context, groupId, groupName, PostCastEditorInfo(
            content.orEmpty(),
            editImages,
            MessageHandlerExtension.getIdTagMap(message, "KEY_MESSAGE_SYMBOLS", "KEY_MESSAGE_SYMBOLS_ID"),
            MessageHandlerExtension.getTagIdsMap(message, "KEY_MESSAGE_HASHTAGS", "KEY_MESSAGE_HASHTAGS_ID")
        ))
    }

    companion object {

        /**
         * 管理 GroupDelegate 实例获取. 如果未获取到, 创建并缓存
         */
        fun getOrCreate(groupInfo: LocalGroupInfo): GroupCastDelegate {
            val channelUrl = groupInfo.chatChannelUrl
            val imUserId = groupInfo.chatUserId
            // A cached delegate is reused only when it is a GroupCastDelegate, and it is returned
            // without its info being refreshed; callers need updateGroupInfo to pass newer data.
            // Any other cached type is replaced by a new delegate that cacheDelegate stores.
            val delegate = CustomGroupDelegate.getDelegate(channelUrl, imUserId)
            if (delegate is GroupCastDelegate) return delegate

            return GroupCastDelegate(
                groupInfo.groupId,
                groupInfo.groupName,
                groupInfo.chatChannelUrl,
                groupInfo.chatUserId,
                groupInfo.chatManagerUserId,
                groupInfo,
            ).apply { CustomGroupDelegate.cacheDelegate(this) }
        }

        fun release() {
            CustomGroupDelegate.release()
        }
    }


    /**
     * Passes the API result on to the UI ResultCallback. On success the returned string is ignored
     * and onSuccess is called; on failure onFail is called and then the server error text is
     * shown.
     */
    class RemoveMessageCallback(private val callback: ResultCallback) : SelnenorCallback<String> {
        override fun onSuccess(data: String) {
            callback.onSuccess()
        }

        override fun onFailure(e: SelnenorException) {
            callback.onFail()
            SnackbarHelper.showWarning(e.errorMsg)
        }
    }

    /**
     * The ban, unban, mute and unmute callbacks all work the same way: nothing happens on success,
     * and failure shows the server message as a warning.
     */
    class BanUserCallback : SelnenorCallback<String> {
        override fun onSuccess(data: String) {}
        override fun onFailure(e: SelnenorException) {
            SnackbarHelper.showWarning(e.errorMsg)
        }
    }

    class UnbanUserCallback : SelnenorCallback<String> {
        override fun onSuccess(data: String) {}
        override fun onFailure(e: SelnenorException) {
            SnackbarHelper.showWarning(e.errorMsg)
        }
    }

    class MuteUserCallback : SelnenorCallback<String> {
        override fun onSuccess(data: String) {}
        override fun onFailure(e: SelnenorException) {
            SnackbarHelper.showWarning(e.errorMsg)
        }
    }

    class UnmuteUserCallback : SelnenorCallback<String> {
        override fun onSuccess(data: String) {}
        override fun onFailure(e: SelnenorException) {
            SnackbarHelper.showWarning(e.errorMsg)
        }
    }


}
