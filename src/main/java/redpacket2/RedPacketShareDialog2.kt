/*
 * Shows a share sheet for one red packet on top of ShareChannelDialog, with routes to a selected
 * group or DM, a cast post, external social apps, an image share screen and link copying. The
 * image, media and copy routes first go through fetchInviteLink, which caches the link in
 * inviteLink. buildShareText reads that field, so cast and external shares only run after the link
 * has been fetched. The group or DM route starts from the send button on RpShareDetailView, which
 * attachDetailView creates and stores. Until then, every call on detailView is skipped.
 */
package redpacket2

import android.content.Context
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogCommonShareSelectBinding
import com.selnenor.pulse.ui.social.bean.PulseInviteInfo
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.group.cast.bean.RedPacketPostExtraInfo
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.messenger.bean.RedPacketShareMessageData
import com.selnenor.pulse.ui.social.share.dialog.ShareChannelDialog
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.selnenor.pulse.ui.social.transaction.share.bean.RedPacketSharePostBean
import com.selnenor.pulse.ui.social.transaction.share.view.RpShareDetailView
import com.calnotro.im.bean.RedPacketBean
import app.ext.ActivityUtils
import app.ext.TextUtils2
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.user.UserManager
import analytics.Tracker
import share.SnsShareGenerator
import social.redpacket.RedPacketShareHelper
import app.chat.send.MessageSender
import chain.GroupInfo2
import share2.ShareTarget

/**
 * The constructor arguments describe the red packet message being shared. Only the GroupInfo
 * entries of groupList reach the parent dialog; other element types are dropped.
 */
class RedPacketShareDialog2(
    context: Context,
    private val redPacketBean: RedPacketBean,
    private val sourceId: Long,
    private val messageId: String,
    private val groupInfo: GroupInfo2,
    groupList: List<*>,
) : ShareChannelDialog(context, groupInfo, groupList.filterIsInstance<GroupInfo>()) {

    /**
     * An empty value means the link is not fetched yet. Only the success callback in
     * fetchInviteLink sets it, so an empty link from the server would be requested again on every
     * tap.
     */
    private var inviteLink: String = ""
    private val redPacketModel = RedPacketModel()
    /**
     * Stays null until attachDetailView runs. Every use goes through ?. so earlier calls do
     * nothing.
     */
    private var detailView: RpShareDetailView? = null

    /**
     * With a null channel, nothing is shown.
     */
    override fun showChannelDetail(channelInfo: GroupInfo?) {
        detailView?.showNativeRedPacket(redPacketBean, groupInfo, channelInfo ?: return, false)
    }

    /**
     * Hands the chosen target to a separate RedPacketShareDialog with the same red packet data. A
     * null target opens nothing.
     */
    override fun onShareRequested(data: ShareTarget?) {
        RedPacketShareDialog(
            context, redPacketBean, sourceId, messageId, groupInfo, data ?: return
        ).show()
    }

    override fun allowsJoinedChannels(): Boolean = false

    override fun onSquareShare() {
        fetchInviteLink(
            { openImageShare(it) },
            { onImageShareError(it) }
        )
    }

    override fun onMediaShare(data: ShareChannelDialog.ItemData) {
        fetchInviteLink(
            { shareWithInviteLink(data, it) },
            { onInviteLinkError(it) }
        )
    }

    override fun onCopyLinkClicked() {
        fetchInviteLink(
            { link -> handleCopyLink(link) },
            { onCopyLinkError(it) }
        )
    }

    override fun getMaxRecipients(): Int = 0

    override fun getPointRate(): Int = SocialCastManager.getInstance().castConfig.redPacketSharePoints

    /**
     * With no selected group, the send tap does nothing. Sending is disabled before the request
     * and enabled again only on failure; success dismisses the dialog instead.
     */
    private fun shareToGroup(text: String) {
        val groupInfo = getSelectedGroup() ?: return
        ActivityUtils.closeActivity(context)
        detailView?.setSendEnabled(false)
        val shareBean = RedPacketShareHelper.buildRedPacketShareBean(
            redPacketBean, sourceId, messageId, this.groupInfo
        )

        val messageData = RedPacketShareMessageData(
            redPacketBean = shareBean
        )

        // For a DM the recipient is the counterpart's user id as text (user 42 gives "42"). For a
        // group it is tencentGroupId. A missing value in either case gives "".
        val recipientId = if (groupInfo.groupCategoryIsDM()) {
            groupInfo.counterpartUser?.userId?.toString() ?: ""
        } else {
            groupInfo.tencentGroupId ?: ""
        }

        // The second argument is true for groups and false for DMs, the same flag that picks the
        // recipient id above.
        MessageSender.sendMessageInternal(
            recipientId,
            !groupInfo.groupCategoryIsDM(),
            groupInfo.groupName,
            messageData,
            text,
            onSuccess = {
                trackDirectShare(groupInfo.groupCategoryIsDM(), true)
                ActivityUtils.hideKeyboard(context)
                dismiss()
                SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
            },
            onFail = {
                trackDirectShare(groupInfo.groupCategoryIsDM(), false)
                detailView?.setSendEnabled(true)
                ActivityUtils.hideKeyboard(context)
                SnackbarHelper.builderForDialog(this).showError(it.errorMsg)
            }
        )
    }

    private fun openImageShare(inviteLink: String) {
        trackShareClick("picture")
        ARouter.getInstance()
            .build("/share/redPacket/share/image")
            .withParcelable("router_param_red_packet_bean", redPacketBean)
            .withInt("router_param_group_id", groupInfo.groupId)
            .withString("router_param_invite_red_packet_link", inviteLink)
            .navigation()
    }

    private fun onImageShareError(exception: SelnenorException) {
        SnackbarHelper.builderForDialog(this).showError(exception.errorMsg)
    }

    /**
     * Called once the invite link is cached, so buildShareText further down can read inviteLink.
     */
    private fun shareWithInviteLink(data: ItemData, inviteLink: String) {
        fetchRedPacketAndShare(data)
    }

    private fun onInviteLinkError(exception: SelnenorException) {
        SnackbarHelper.builderForDialog(this).showError(exception.errorMsg)
    }

    private fun handleCopyLink(inviteLink: String) {
        trackShareClick("copy_link")
        TextUtils2.copyToClipboard(inviteLink, context, this)
    }

    private fun onCopyLinkError(exception: SelnenorException) {
        SnackbarHelper.builderForDialog(this).showError(exception.errorMsg)
    }

    private fun fetchInviteLink(
        onSuccess: (String) -> Unit,
        onError: (SelnenorException) -> Unit
    ) {
        // The invite link is fetched once and reused afterwards
        if (inviteLink.isNotEmpty()) {
            onSuccess(inviteLink)
            return
        }

        // ActivityUtils.closeActivity is only called when a network request follows. A cached link
        // skips it and the hideKeyboard calls.
        ActivityUtils.closeActivity(context)

        SocialManager.getInstance().requestInviteInfo(
            groupInfo.groupId,
            object : SelnenorCallback<PulseInviteInfo> {
                override fun onSuccess(data: PulseInviteInfo) {
                    ActivityUtils.hideKeyboard(context)
                    // The stored link comes from the group's invite info for this red packet's id,
                    // and is reused for later taps of any route.
                    inviteLink = data.getRedPacketInviteLink(redPacketBean.redPacketId)
                    onSuccess(inviteLink)
                }

                override fun onFailure(e: SelnenorException) {
                    ActivityUtils.hideKeyboard(context)
                    onError(e)
                }
            }
        )
    }

    private fun fetchRedPacketAndShare(data: ItemData) {
        val redPacketId = redPacketBean.redPacketId
        // An id of zero or below ends the share silently, with no error shown.
        if (redPacketId <= 0) return

        ActivityUtils.closeActivity(context)

        redPacketModel.fetchRedPacketDetail(
            redPacketId,
            onSuccess = { redPacketInfo ->
                ActivityUtils.hideKeyboard(context)
                if (data.type == 0) {
                    postToCast(redPacketInfo)
                } else {
                    shareToChannel(redPacketInfo, data)
                }
            },
            onFail = {
                ActivityUtils.hideKeyboard(context)
                SnackbarHelper.builderForDialog(this).showError(it.errorMsg)
            }
        )
    }

    private fun shareToChannel(redPacketInfo: RedPacketInfoBean, data: ItemData) {
        val shareContent = buildShareText(redPacketInfo)
        // If the type maps to no share target, nothing is shared or tracked and the dialog stays
        // open.
        val shareType = getShareTypeById(data.type) ?: return

        SnsShareGenerator.shareWith(shareType, "", shareContent)

        // Type 1 is reported as "twitter"; other types use the share type's enum name.
        trackShareClick(if (data.type == 1) "twitter" else shareType.name)
        dismiss()
    }

    private fun postToCast(redPacketInfo: RedPacketInfoBean) {
        // Mixes constructor data with the fetched chain. sourceId is stored as messageTime, and a
        // missing chain, channel URL or referral code becomes "".
        val postBean = RedPacketSharePostBean(
            redPacketId = redPacketBean.redPacketId,
            tokenSymbol = redPacketBean.tokenSymbol,
            memo = redPacketBean.greeting,
            chain = redPacketInfo.chain ?: "",
            groupName = groupInfo.groupName,
            groupId = groupInfo.groupId.toLong(),
            channelUrl = groupInfo.groupChannelUrl ?: "",
            messageId = messageId,
            messageTime = sourceId,
            referralCode = UserManager.currentUserInfo.referralCode ?: "",
        )

        val shareContent = buildShareText(redPacketInfo)
        SocialCastPostActivity.launchWithExtra(
            context,
            1000,
            RedPacketPostExtraInfo(shareContent, postBean)
        )

        dismiss()
    }

    private fun buildShareText(redPacketInfo: RedPacketInfoBean): String {
        // The result is the localized share text, a space, then the cached link. With no link yet
        // it ends in a bare space.
        return StringUtil.getFormattedString(R.string.pulse_red_packet_share_new) + " " + inviteLink
    }

    private fun trackShareClick(shareType: String) {
        Tracker.trackElementClick(
            "app_click",
            "share_red_packet",
            "share_icon",
            mapOf("share_select" to shareType)
        )
    }

    /**
     * For example, a failed DM send logs share_select "dm" with status "direct_share_failure".
     */
    private fun trackDirectShare(isDM: Boolean, success: Boolean) {
        Tracker.trackElementClick(
            "app_click",
            "share_red_packet",
            "share_icon",
            mapOf(
                "share_select" to if (isDM) "dm" else "group",
                "status" to if (success) "direct_share_success" else "direct_share_failure"
            )
        )
    }

    override fun setupRecyclerViews() {
        // Assumes the parent's binding is a DialogCommonShareSelectBinding; any other type throws
        // ClassCastException.
        super.setupRecyclerViews()
        (binding as DialogCommonShareSelectBinding).tvTitle.text = context.getString(R.string.pulse_share_red_packet)
    }

    override fun attachDetailView(parent: ViewGroup?) {
        val view = RpShareDetailView(context)
        view.onCancelClick = { dismiss() }
        // A null text from the send button is sent as "".
        view.onSendClick = { shareToGroup(it ?: "") }
        // Full width, height wrapped to content. If parent is null, the view is not added but is
        // still stored below.
        parent?.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        detailView = view
    }
}
