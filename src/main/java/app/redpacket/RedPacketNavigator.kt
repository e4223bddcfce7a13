/*
 * Routes red packet, transfer and group share actions to screens. ARouter paths open the transfer
 * and red packet pages. The share handlers check TencentImChat membership and either open the chat
 * at once or close the current activity, load group info and hand it to a private callback that
 * joins first. Before opening a chat, any branch that does so finishes a group or C2C chat screen
 * that is on top. The RSA private key is read from an asset once, cached in priKey, and shared by
 * the signing and decrypting methods.
 */
package app.redpacket

import analytics.Tracker
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import app.net.callback.SelnenorCallback
import app.chat3.ChatLauncher
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.LayoutClaimSuccessSnackBarBinding
import com.selnenor.pulse.ui.social.bean.GroupInfoBean
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.c2c.ui.TUIC2CChatActivity
import com.selnenor.pulse.ui.social.group.SocialIMChannelActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.blankToEmpty
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.longToString
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.im.bean.GroupShareBean
import com.calnotro.im.bean.ReceivedRedPacketBean
import com.calnotro.im.bean.ReceivedRedPacketNewBean
import com.calnotro.im.bean.RedPacketShareBean
import com.calnotro.im.bean.TransferBean
import com.calnotro.lib.model.im.IMGroupOptResultBean
import com.calnotro.lib.model.user.SocialUserInfo
import com.calnotro.lib.model.user.TransferUserBean
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.utils.MessageUtils
import com.tencent.im.TencentImChat
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import app.confirm.action.GroupConfirmDialogHelper
import app.dm.message.DmCustomizableMessage
import app.redpacket.event.RedPacketEvents
import events.RedPacketEvent
import app.ext.ActivityUtils
import app.util.NumberFormatter
import app.util.formatCharSequence
import group.communityOrGroupId
import groupjoin.GroupJoinFlow
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher
import app.cyrora.CyroRaMessage
import mapper.toTransferUserBean
import app.chat.redpacket.isRedPacketShare
import app.chat.redpacket.isTransfer
import app.chat.redpacket.parseRedPacketShare
import app.chat.redpacket.parseTransfer
import numeric.toLongSafely
import app.orderstatus.isSucceeded
import app.group.share.GroupShareInviteDialog
import social.chat.GroupChatApi
import app.wallet.transfer2.GroupMemberDialog
import app.ui.SnackbarHelper
import app.user.UserManager
import app.util2.AssetUtils
import app.util2.SoundPlayer
import app.wallet.nav.WalletNavigator

/**
 * 红包添加类
 */
object RedPacketNavigator {

    /**
     * Converts the social profile to a TransferUserBean, so the wallet address check in
     * openTransferActivity applies to this path as well.
     */
    fun openTransferToUser(userInfo: SocialUserInfo, groupId: String) {
        openTransferActivity(userInfo.toTransferUserBean(), groupId)
    }

    /**
     * Group member list page.
     * The chosen member opens the transfer page.
     */
    fun showTransferUserPicker(context: Context, groupId: String) {
        GroupMemberDialog(context, groupId) { openTransferPage(groupId, it) }.show()
    }

    /**
     * Only forwards to openTransferActivity with the argument order swapped; the member picker's
     * callback passes the chosen member here.
     */
    private fun openTransferPage(groupId: String, it: TransferUserBean) {
        openTransferActivity(it, groupId)
    }

    /**
     * A recipient with a null or empty wallet address list cannot be paid: the method shows a
     * warning and returns before any navigation happens.
     */
    fun openTransferActivity(bean: TransferUserBean, groupId: String) {
        if (bean.walletAddressList.isNullOrEmpty()) {
            SnackbarHelper.showWarningRes(R.string.pulse_recipientNotActivated)
            return
        }

        // Passes the bean as a Parcelable extra and the group id as a string extra to the transfer
        // route.
        ARouter.getInstance()
            .build("/chat/TransferActivity")
            .withParcelable("router_param_transfer_user_bean", bean)
            .withString("router_param_group_id", groupId)
            .navigation()
    }

    /**
     * Opens the red packet page for a group, carrying its member count as an int extra next to the
     * group id.
     */
    fun openRedPacketPage(groupId: String, memberCount: Int) {
        ARouter.getInstance()
            .build("/chat/RedPacketActivity")
            .withString("router_param_group_id", groupId)
            .withInt("router_param_group_member_count", memberCount)
            .navigation()
    }


    /**
     * Opens the claim details for one red packet, identified only by its long id.
     */
    fun openRedPacketReceiveInfo(redPacketId: Long) {
        ARouter.getInstance().build("/chat/RedPacketReceiveInfoActivity").withLong("router_param_red_packet_id", redPacketId).navigation()
    }

    /**
     * A null bean does nothing. The current activity is closed before the share list request
     * starts, and the invite link is passed on as the referral code.
     */
    fun joinGroupByInvite(context: Context, bean: GroupItemBean?, inviteLink: String) {
        bean ?: return
        ActivityUtils.closeActivity(context)
        GroupChatApi.fetchShareList(bean.id.intToString(),
            {
                // The share list can hold mixed types; only its GroupInfo entries become the
                // dialog's member list.
                showGroupInviteDialog(context, bean, inviteLink, it.filterIsInstance<GroupInfo>())
            }, {
                showErrorToast(context, it)
            })
    }

    private fun showGroupInviteDialog(
        context: Context,
        bean: GroupItemBean,
        referralCode: String?,
        members: List<GroupInfo>) {
        // Hides the keyboard before showing the dialog; a null referral code is passed as an empty
        // string.
        ActivityUtils.hideKeyboard(context)
        GroupShareInviteDialog(context, bean, referralCode.nullToEmpty(), members).show()
    }

    /**
     * Reports a failed share list request by showing the error's message as a warning snackbar.
     */
    private fun showErrorToast(context: Context, it: SelnenorException) {
        ActivityUtils.hideKeyboard(context)
        SnackbarHelper.showWarning(it.errorMsg)
    }

    /**
     * Opens the wallet's transaction view only when the transfer has a hash and is either flagged
     * as sent to me or was received by the current user with a succeeded status. Example:
     * transferToMe false, receiver 42, current user 42 and a status isSucceeded accepts opens it;
     * the same with a status it rejects does nothing.
     */
    fun openTransferDetail(context: Context, bean: TransferBean?, transferToMe: Boolean) {
        if (bean == null || bean.txHash.isEmpty()) return
        if (transferToMe || (bean.receiver == UserManager.userId.toLong() && isSucceeded(bean.status))) {
            WalletNavigator.instance.loadTransaction(context, "TRANSFER", bean.txHash)
        }
    }

    fun handleTransferMessage(context: Context, message: BaseMessage, isParsed: Boolean) {
        // Unwraps a DmCustomizableMessage to its inner message, so the transfer check and the
        // parse both run on the underlying message.
        val baseMsg = if (message is DmCustomizableMessage) message.baseMessage else message
        if (baseMsg.isTransfer(isParsed)) {
            val bean = baseMsg.parseTransfer()
            if (bean.txHash.isEmpty()) return
            // The sender can always open their own transfer; a receiver needs the current user id
            // to match and a succeeded status. An empty hash has already returned, because there
            // would be no transaction to load.
            if (MessageUtils.isMine(baseMsg) || (bean.receiver == UserManager.userId.toLong() && isSucceeded(bean.status))) {
                WalletNavigator.instance.loadTransaction(context, "TRANSFER", bean.txHash)
            }
        }
    }

    /**
     * If the user has already joined the shared group, this logs the join click and opens the chat
     * directly; otherwise it fetches group info and leaves the decision to GroupShareCallback.
     */
    fun handleGroupShare(context: Context, groupShareBean: GroupShareBean) {
        val groupIdStr = groupShareBean.groupId
        if (TencentImChat.isJoinedGroup(groupIdStr)) {
            trackGroupJoin("group")
            ActivityUtils.getActivity(context)?.let {
                // A group or C2C chat already on screen is finished before the new chat opens.
                if (isChatActivity(it)) it.finish()
            }
            ClassicUIUtils.startChatActivity(
                groupShareBean.groupId,
                2,
                groupShareBean.groupName.blankToEmpty(),
                ""
            )
        } else {
            // The loading dialog shows until the lookup finishes. The callback keeps the context to
            // show dialogs and open the chat.
            ActivityUtils.closeActivity(context)
            // A null group id is sent to the lookup as an empty string.
            SocialManager.getInstance().loadGroupInfo(groupIdStr.nullToEmpty(), GroupShareCallback(context, groupShareBean))
        }
    }

    /**
     * Source becomes "dm" when isParsed is true and "group" otherwise. A message that is not a red
     * packet share, or that parses to null, is ignored.
     */
    fun handleRedPacketMessage(context: Context, message: BaseMessage, isParsed: Boolean) {
        val baseMsg = if (message is DmCustomizableMessage) message.baseMessage else message
        if (baseMsg.isRedPacketShare(isParsed)) {
            message.parseRedPacketShare()?.let {
                val source = if (isParsed) "dm" else "group"
                handleRedPacketShare(context, it, source)
            }
        }
    }

    /**
     * For a joined group, the chat opens at the shared message, and a null red packet id is passed
     * as 0. Any other group goes through a group info lookup and RedPacketShareCallback.
     */
    fun handleRedPacketShare(context: Context, shareRpBean: RedPacketShareBean, source: String) {
        val groupIdStr = shareRpBean.groupId.longToString()
        if (TencentImChat.isJoinedGroup(groupIdStr)) {
            trackGroupJoin("red_packet")
            ActivityUtils.getActivity(context)?.let {
                if (isChatActivity(it)) it.finish()
            }
            ChatLauncher.openChatLocated(
                context,
                groupIdStr,
                2,
                shareRpBean.groupName.blankToEmpty(),
                "",
                shareRpBean.messageId.toLongSafely(),
                shareRpBean.redPacketId ?: 0,
                source
            )
        } else {
            // Closes the current activity before the asynchronous group lookup; the callback keeps
            // this same context for its dialogs and navigation.
            ActivityUtils.closeActivity(context)
            SocialManager.getInstance().loadGroupInfo(
                shareRpBean.groupId.longToString(),
                RedPacketShareCallback(context, shareRpBean, source)
            )
        }
    }

    /**
     * Shows the claimed amount on the top activity in the form "+<amount> <symbol>"; for example,
     * a formatted amount of 1.5 with symbol ABC shows "+1.5 ABC". With no current activity the
     * snackbar is skipped, but the sound still plays.
     */
    fun showClaimSuccess(receivedBean: ReceivedRedPacketBean) {
        ActivityTracker.instance().currentActivity()?.let { currentActivity ->
            val bd = LayoutClaimSuccessSnackBarBinding.inflate(LayoutInflater.from(currentActivity))
            bd.tvAmount.text = String.format(
                "+%s %s",
                receivedBean.claimedAmount.formatCharSequence(8),
                receivedBean.tokenSymbol
            )
            SnackbarHelper.builderForActivity(currentActivity).showCustomView(bd.root)
        }
        SoundPlayer.instance.play(R.raw.red_packet_claim_success)
    }

    /**
     * Same display and sound as showClaimSuccess, but it takes the newer ReceivedRedPacketNewBean;
     * change both together when editing the layout or format.
     */
    fun showNewClaimSuccess(receivedBean: ReceivedRedPacketNewBean) {
        ActivityTracker.instance().currentActivity()?.let { currentActivity ->
            val bd = LayoutClaimSuccessSnackBarBinding.inflate(LayoutInflater.from(currentActivity))
            bd.tvAmount.text = String.format(
                "+%s %s",
                receivedBean.claimedAmount.formatCharSequence(8),
                receivedBean.tokenSymbol
            )
            SnackbarHelper.builderForActivity(currentActivity).showCustomView(bd.root)
        }
        SoundPlayer.instance.play(R.raw.red_packet_claim_success)
    }

    /**
     * Finishes the not-yet-joined branch of handleGroupShare once the group info request returns,
     * holding the caller's context for dialogs and navigation.
     */
    private class GroupShareCallback(
        private val context: Context,
        private val groupShareBean: GroupShareBean
    ) : SelnenorCallback<GroupInfoBean> {

        override fun onFailure(e: SelnenorException) {
            ActivityUtils.hideKeyboard(context)
            SnackbarHelper.showWarning(e.errorMsg)
        }

        override fun onSuccess(data: GroupInfoBean) {
            ActivityUtils.hideKeyboard(context)
            // A response without socialGroupInfoVO ends the flow without showing any message.
            val bean = data.socialGroupInfoVO ?: return

            // Membership is checked again using the id from the fetched info, taken through
            // communityOrGroupId, rather than the id carried in the share.
            val groupIdStr = bean.communityOrGroupId.orEmpty()
            if (TencentImChat.isJoinedGroup(groupIdStr)) {
                trackGroupJoin("group")
                ActivityUtils.hideKeyboard(context)
                ActivityUtils.getActivity(context)?.let {
                    if (isChatActivity(it)) it.finish()
                }
                ClassicUIUtils.startChatActivity(
                    groupIdStr,
                    2,
                    bean.groupName,
                    ""
                )
            } else {
                // Runs the join checks and confirm dialog with GroupConfirmDialogHelper and the
                // share's referral code. A successful join opens the joined chat, and a failed
                // join shows the error message.
                GroupJoinFlow.checkAndJoin(
                    context,
                    bean.toGroupInfo(),
                    groupShareBean.referralCode,
                    GroupConfirmDialogHelper(),
                    1,
                    { openGroupChatAfterJoin(context, bean, it) },
                    ::showJoinError
                )
            }
        }

        /**
         * Called after a successful join: finishes any chat screen on top, then opens the group
         * chat by the fetched info's id and name.
         */
        private fun openGroupChatAfterJoin(context: Context, bean: GroupItemBean, it: IMGroupOptResultBean) {
            ActivityUtils.getActivity(context)?.let { activity ->
                if (isChatActivity(activity)) {
                    activity.finish()
                }
            }
            ClassicUIUtils.startChatActivity(bean.communityOrGroupId.orEmpty(), 2, bean.groupName, "")
        }

        private fun showJoinError(it: SelnenorException) {
            SnackbarHelper.showWarning(it.errorMsg)
        }
    }

    /**
     * Same shape as GroupShareCallback, but it lands on the red packet message and uses
     * CyroRaMessage for the confirm step.
     */
    private class RedPacketShareCallback(
        private val context: Context,
        private val shareBean: RedPacketShareBean,
        private val source: String
    ) : SelnenorCallback<GroupInfoBean> {

        override fun onFailure(e: SelnenorException) {
            ActivityUtils.hideKeyboard(context)
            SnackbarHelper.showWarning(e.errorMsg)
        }

        override fun onSuccess(data: GroupInfoBean) {
            ActivityUtils.hideKeyboard(context)
            val bean = data.socialGroupInfoVO ?: return
            val groupIdStr = bean.communityOrGroupId

            // When the user has joined, this logs the click as a red packet join and opens the
            // chat at the shared message, with the original source.
            if (TencentImChat.isJoinedGroup(groupIdStr)) {
                trackGroupJoin("red_packet")
                ActivityUtils.getActivity(context)?.let {
                    if (isChatActivity(it)) it.finish()
                }
                ChatLauncher.openChatLocated(
                    context,
                    groupIdStr,
                    2,
                    shareBean.groupName.blankToEmpty(),
                    "",
                    shareBean.messageId.toLongSafely(),
                    shareBean.redPacketId ?: 0,
                    source
                )
            } else {
                // When the user has not joined, a successful join leads to openRedPacketAfterJoin
                // at the shared packet, and a failed join shows the error message.
                GroupJoinFlow.checkAndJoin(
                    context,
                    bean.toGroupInfo(),
                    shareBean.referralCode,
                    CyroRaMessage(),
                    2,
                    { openRedPacketAfterJoin(context, groupIdStr, shareBean, source, it) },
                    ::showJoinError
                )
            }
        }

        /**
         * Mirrors the joined branch of onSuccess without the tracking call: finishes a chat on
         * top, then opens the chat at the shared message with the original source.
         */
        private fun openRedPacketAfterJoin(
            context: Context,
            groupIdStr: String?,
            bean: RedPacketShareBean,
            source: String,
            it: IMGroupOptResultBean
        ) {
            ActivityUtils.getActivity(context)?.let {
                if (isChatActivity(it)) {
                    it.finish()
                }
            }
            ChatLauncher.openChatLocated(
                context,
                groupIdStr,
                2,
                bean.groupName.blankToEmpty(),
                "",
                bean.messageId.toLongSafely(),
                bean.redPacketId ?: 0,
                source
            )
        }

        private fun showJoinError(it: SelnenorException) {
            SnackbarHelper.showWarning(it.errorMsg)
        }
    }

    /**
     * True for the group channel and C2C chat screens, the two activities that the share handlers
     * finish before opening another chat.
     */
    private fun isChatActivity(it: Activity) =
        it is SocialIMChannelActivity || it is TUIC2CChatActivity

    /**
     * Logs a dm_group join click; the callers here pass "group" or "red_packet" as type, and
     * condition is always "meet".
     */
    private fun trackGroupJoin(type: String) {
        Tracker.trackClickDetail(
            "dm_group",
            "join",
            mapOf("type" to type, "condition" to "meet")
        )
    }

    /**
     * Loaded lazily by whichever of signWithPrivateKey or decryptWithPrivateKey runs first, then
     * reused by both; a failed load leaves it null, so the next call tries again.
     */
    private var priKey: PrivateKey? = null
    /**
     * Drops a finished red packet from the lists on screen: the same event a dismissal posts, sent
     * locally so every list holding the packet removes it.
     */
    fun removeRedPacket(redPacketId: Long) {
        EventBus.getDefault().post(RedPacketEvent(redPacketId.toString()))
    }

    /**
     * Returns null for null input or on any exception, which is logged through RedPacketEvents.
     * Otherwise it signs the UTF-8 bytes of data with SHA256withRSA and returns the signature as
     * standard Base64.
     */
    fun signWithPrivateKey(data: String?): String? {
        if (data == null) return null
        try {
            if (priKey == null) {
                // The asset must hold a Base64 PKCS#8 RSA private key. The basic decoder rejects
                // characters outside the Base64 alphabet, such as line breaks, and its exception
                // is caught below.
                val keyData = AssetUtils.readAsset("red_packet_key.info")
                val key = Base64.getDecoder().decode(keyData)
                val privateKeySpec = PKCS8EncodedKeySpec(key)
                val keyFactory = KeyFactory.getInstance("RSA")
                priKey = keyFactory.generatePrivate(privateKeySpec)
            }

            priKey?.let {
                // A new Signature is made for each call, since the object holds state across
                // initSign, update and sign.
                val signature = Signature.getInstance("SHA256withRSA")
                signature.initSign(it)
                signature.update(data.toByteArray(StandardCharsets.UTF_8))
                val result = signature.sign()
                return Base64.getEncoder().encodeToString(result)
            }
        } catch (e: Exception) {
            RedPacketEvents.logContractAddressFail(e)
        }
        return null
    }

    /**
     * Base64-decodes the secret and decrypts it with the cached key using PKCS#1 v1.5 padding,
     * returning the plaintext as UTF-8. Null input, bad Base64, a wrong key or bad padding all end
     * in null, with the exception logged.
     */
    fun decryptWithPrivateKey(base64Secret: String?): String? {
        if (base64Secret == null) return null
        try {
            if (priKey == null) {
                val keyData = AssetUtils.readAsset("red_packet_key.info")
                val key = Base64.getDecoder().decode(keyData)
                priKey = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(key))
            }

            priKey?.let {
                // With this padding, the decoded ciphertext must be exactly one block as long as
                // the key modulus, for example 256 bytes for a 2048-bit key.
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.DECRYPT_MODE, it)
                val result = cipher.doFinal(Base64.getDecoder().decode(base64Secret))
                return String(result, StandardCharsets.UTF_8)
            }
        } catch (e: Exception) {
            RedPacketEvents.logContractAddressFail(e)
        }
        return null
    }
}
