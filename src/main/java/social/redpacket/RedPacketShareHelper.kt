/*
 * Drives the sharing of red packets into groups and reports shared posts to the backend. Each
 * group entry point ends in shareRedPacketInGroup. That method calls ActivityUtils.closeActivity
 * on the context and fetches the share list through GroupChatApi. It then opens
 * RedPacketShareDialog2 with that list, or shows the error message as a warning. When only a group
 * id is known, SocialManager loads the group first, and one of two private callbacks turns the
 * loaded GroupInfo2 into that same call. Separately, postShareImage and postRedPacketShare report
 * a shared post, and two builders assemble a RedPacketShareBean and a referral link string.
 */
package social.redpacket

import android.content.Context
import analytics.Tracker
import app.ext.ActivityUtils
import app.net.callback.SelnenorCallback
import app.user.UserManager
import app.ui.SnackbarHelper
import app.wallet.ui.createGenericError
import chain.GroupInfo2
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.bean.GroupInfoBean
import com.selnenor.pulse.ui.social.group.cast.bean.ShareImagePostExtraInfo
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.share.bean.GalleryShareImageExtraInfo
import com.selnenor.pulse.ui.social.share.bean.GroupShareImageExtraInfo
import com.selnenor.pulse.ui.social.share.bean.JackPotShareImageExtraInfo
import com.selnenor.pulse.ui.social.share.bean.RedPacketShareImageExtraInfo
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.im.bean.RedPacketBean
import com.calnotro.im.bean.RedPacketShareBean
import redpacket.toRedPacketBean
import redpacket2.RedPacketShareDialog2
import social.chat.GroupChatApi

object RedPacketShareHelper {

    fun shareRedPacketInGroup(
        context: Context,
        redPacketBean: RedPacketBean,
        msgCreatedAt: Long,
        messageId: String,
        groupInfo: GroupInfo2
    ) {
        // The click is tracked before any request, so it is counted even when the share list later
        // fails to load.
        Tracker.trackClick("share_red_packet", "share")
        // The loading dialog shows before the share list is requested. The dialog or the
        // warning appears only when the request completes.
        ActivityUtils.closeActivity(context)
        // The group id is turned into a string with intToString because fetchShareList takes the
        // id as a String.
        GroupChatApi.fetchShareList(
            groupId = groupInfo.groupId.intToString(),
            onSuccess = { list ->
                showShareDialog(context, redPacketBean, msgCreatedAt, messageId, groupInfo, list)
            },
            onFail = { error ->
                showShareError(context, error)
            }
        )
    }

    private fun showShareDialog(
        context: Context,
        redPacketBean: RedPacketBean,
        msgCreatedAt: Long,
        messageId: String,
        groupInfo: GroupInfo2,
        list: List<Any>
    ) {
        // Both outcomes call hideKeyboard before showing the dialog or the warning.
        ActivityUtils.hideKeyboard(context)
        RedPacketShareDialog2(context, redPacketBean, msgCreatedAt, messageId, groupInfo, list).show()
    }

    private fun showShareError(context: Context, error: SelnenorException) {
        ActivityUtils.hideKeyboard(context)
        SnackbarHelper.showWarning(error.errorMsg)
    }

    fun shareRedPacketFromInfo(context: Context, redPacketInfoBean: RedPacketInfoBean) {
        // Without a group id nothing happens, and no loading dialog shows.
        val groupId = redPacketInfoBean.group?.groupId ?: return
        // This line is reached only with a non-null group id. The id passes through nullToEmpty,
        // and RedPacketInfoShareCallback handles the loaded group and ends in
        // shareRedPacketInGroup.
        ActivityUtils.closeActivity(context)
        SocialManager.getInstance().loadGroupInfo(groupId.nullToEmpty(), RedPacketInfoShareCallback(context, redPacketInfoBean))
    }

    fun postShareImage(extraInfo: ShareImagePostExtraInfo, postId: Long) {
        // Each supported extra-info subtype maps to the same channel value and postId, plus one id
        // key for its kind. For example, a RedPacketShareImageExtraInfo gives channel, redPacketId
        // and postId. Any other subtype returns at the else branch, so no request is sent.
        val body: Map<String, Any> = when (extraInfo) {
            is GroupShareImageExtraInfo -> mapOf(
                "channel" to "pulse_square",
                "groupId" to extraInfo.groupId,
                "postId" to postId
            )
            is RedPacketShareImageExtraInfo -> mapOf(
                "channel" to "pulse_square",
                "redPacketId" to extraInfo.redPacketId,
                "postId" to postId
            )
            is GalleryShareImageExtraInfo -> mapOf(
                "channel" to "pulse_square",
                "imageId" to extraInfo.imageId,
                "postId" to postId
            )
            is JackPotShareImageExtraInfo -> mapOf(
                "channel" to "pulse_square",
                "oneYuanRaffleId" to extraInfo.oneYuanRaffleId,
                "postId" to postId
            )
            else -> return
        }
        // Both callbacks are empty, so the outcome of the report is never passed back to the
        // caller.
        postRedPacketShare(body, onSuccess = {}, onFail = { /* ignore failure */ })
    }

    /**
     * Sends the body as GET query parameters. The response counts as success only when it is
     * exactly true, either bare or wrapped in quotes as a JSON string. Any other text, such as
     * false, reaches onFail as createGenericError(). Request errors pass their own exception to
     * onFail.
     */
    fun postRedPacketShare(body: Map<String, Any?>, onSuccess: () -> Unit, onFail: (SelnenorException) -> Unit) {
        ApiRequest2.get("pulse-activity/user/pulse/submit/redpacket/share")
            .params(body)
            .responseType(String::class.java)
            .onSuccess { data ->
                if (data == "true" || data == "\"true\"") {
                    onSuccess()
                } else {
                    onFail(createGenericError())
                }
            }
            .onError { exception -> onFail(exception) }
            .build()
            .execute()
    }

    fun shareRedPacketToGroup(
        context: Context,
        redPacketBean: RedPacketBean,
        msgCreatedAt: Long,
        messageId: String,
        groupId: String
    ) {
        // The group is loaded by id first because shareRedPacketInGroup needs a full GroupInfo2.
        // GroupInfoShareCallback carries the packet, the creation time and the message id across
        // the load.
        ActivityUtils.closeActivity(context)
        SocialManager.getInstance().loadGroupInfo(groupId, GroupInfoShareCallback(context, redPacketBean, msgCreatedAt, messageId))
    }

    fun buildRedPacketShareBean(
        redPacketInfoBean: RedPacketBean,
        msgCreatedAt: Long,
        messageId: String,
        groupInfo: GroupInfo2
    ): RedPacketShareBean {
        // A null channel URL and a null referral code of the current user each become an empty
        // string. The group id is converted with toLong.
        return RedPacketShareBean(
            redPacketId = redPacketInfoBean.redPacketId,
            tokenSymbol = redPacketInfoBean.tokenSymbol,
            tokenIcon = redPacketInfoBean.tokenIcon,
            greeting = redPacketInfoBean.greeting,
            groupName = groupInfo.groupName,
            groupId = groupInfo.groupId.toLong(),
            channelUrl = groupInfo.groupChannelUrl ?: "",
            createAt = msgCreatedAt,
            messageId = messageId,
            referralCode = UserManager.currentUserInfo.referralCode ?: ""
        )
    }

    fun buildXShareUrl(referralCode: String?): String {
        // Null and empty codes both yield an empty string rather than a link. Otherwise the code
        // is appended to a fixed address prefix.
        if (referralCode.isNullOrEmpty()) {
            return ""
        }
        return "https://x.com/$referralCode"
    }

    /**
     * Handles the group load started by shareRedPacketFromInfo. It converts the RedPacketInfoBean
     * into the arguments that shareRedPacketInGroup needs.
     */
    private class RedPacketInfoShareCallback(
        private val context: Context,
        private val bean: RedPacketInfoBean
    ) : SelnenorCallback<GroupInfoBean> {
        override fun onSuccess(data: GroupInfoBean) {
            handleGroupInfo(data as GroupInfoBean)
        }

        override fun onFailure(e: SelnenorException) {
            ActivityUtils.hideKeyboard(context)
            SnackbarHelper.showWarning(e.errorMsg)
        }

        private fun handleGroupInfo(data: GroupInfoBean) {
            ActivityUtils.hideKeyboard(context)
            // If the loaded data carries no socialGroupInfoVO, the flow stops here silently: the
            // keyboard is already hidden and no warning is shown.
            val groupInfo = data.socialGroupInfoVO ?: return
            val redPacketBean = bean.toRedPacketBean()
            // A missing creation time becomes 0 and a missing message id becomes an empty string,
            // so the share goes ahead with these defaults instead of stopping.
            val msgCreatedAt = bean.msgCreatedAt ?: 0L
            val messageId = bean.messageId ?: ""
            // This shows the loading dialog for the given context again and then requests the share
            // list.
            shareRedPacketInGroup(context, redPacketBean, msgCreatedAt, messageId, groupInfo)
        }
    }

    /**
     * Works like RedPacketInfoShareCallback but serves shareRedPacketToGroup. That caller already
     * has the RedPacketBean, the creation time and the message id, so only the group info comes
     * from the load.
     */
    private class GroupInfoShareCallback(
        private val context: Context,
        private val bean: RedPacketBean,
        private val msgCreatedAt: Long,
        private val messageId: String
    ) : SelnenorCallback<GroupInfoBean> {
        override fun onSuccess(data: GroupInfoBean) {
            handleGroupInfo(data as GroupInfoBean)
        }

        override fun onFailure(e: SelnenorException) {
            ActivityUtils.hideKeyboard(context)
            SnackbarHelper.showWarning(e.errorMsg)
        }

        private fun handleGroupInfo(data: GroupInfoBean) {
            ActivityUtils.hideKeyboard(context)
            // A null socialGroupInfoVO ends the share with no feedback beyond the hidden keyboard.
            val groupInfo = data.socialGroupInfoVO ?: return
            shareRedPacketInGroup(context, bean, msgCreatedAt, messageId, groupInfo)
        }
    }
}
