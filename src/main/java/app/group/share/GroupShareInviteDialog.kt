/*
 * Offers a group's invite link through the share sheet inherited from ShareChannelDialog,
 * overriding its hooks for title, items and actions. External channels get the invite text with
 * the link, and copy-link puts the link on the clipboard. The image entry opens the image share
 * route, and picking a ShareTarget hands off to GroupShareTargetDialog. A selected chat can also
 * get the group card directly through the detail view, with the send button disabled until
 * MessageSender reports back. Each route records a share_icon click through Tracker, with a
 * share_select value naming the route.
 */
package app.group.share

import android.content.Context
import com.selnenor.pulse.ui.social.share.dialog.ItemData
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.share.view.GroupShareDetailView
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.messenger.bean.GroupShareMessageData
import com.selnenor.pulse.ui.social.share.dialog.ShareChannelDialog
import app.ext.ActivityUtils
import app.ext.TextUtils2
import app.ui.SnackbarHelper
import analytics.Tracker
import share.SnsShareGenerator
import share2.ShareTarget
import share3.toGroupShareBean
import app.chat.send.MessageSender
import numeric.NumberUtils

/**
 * 群组邀请分享弹窗
 *
 * 将邀请链接分享到各渠道，也支持跳转图片分享页，以及直接转发给 Pulse 群/好友。
 *
 * @param groupItem 要邀请的目标群信息
 * @param inviteLink 邀请链接（复制链接/分享时使用）
 * @param currentGroupList 当前群聊列表
 */
class GroupShareInviteDialog(
    context: Context,
    private val groupItem: GroupItemBean,
    private val inviteLink: String,
    currentGroupList: List<GroupInfo>
) : ShareChannelDialog(context, groupItem, currentGroupList) {
    // 群邀请分享详情视图：展示群信息与发送按钮
    private var mDetailView: GroupShareDetailView? = null

    override fun attachDetailView(rootContainer: ViewGroup?) {
        // The view is kept in mDetailView so showChannelDetail and the send callbacks can reach it
        // later. It is added full width with wrap-content height, and nothing is added when the
        // container is null.
        mDetailView =
            GroupShareDetailView(context).apply {
                onCancelClick = { dismissSelf() }
                // onSendClick passes the user's extra text, which sendGroupMessage sends together
                // with the group card.
                onSendClick = { sendGroupMessage(it) }
            }.also {
                rootContainer?.addView(
                    it,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
    }

    override fun getPointRate(): Int = 0

    override fun setupRecyclerViews() {
        super.setupRecyclerViews()
        // The invite title is applied after the base setup has run.
        binding.tvTitle.text = context.getString(R.string.pulse_invite)
    }

    override fun onMediaShare(channel: ItemData) {
        // 获取选中的分享渠道
        getShareTypeById(channel.type)?.let {
            // 邀请文案与邀请链接拼接后调用渠道分享
            val message =
                StringUtil.getFormattedString(
                    R.string.pulse_group_share_text,
                    groupItem.groupName,
                    inviteLink
                )
            SnsShareGenerator.shareWith(
                it,
                "",
                message
            )
            // 数据上报：记录用户选择的渠道
            val shareChannel = if (channel.type == 1) "twitter" else it.name
            trackShareClick(shareChannel)
            // The dialog closes only after a share was started for a known channel.
            dismiss()
        }
    }

    override fun onShareRequested(data: ShareTarget?) {
        // A null target is ignored. Otherwise a separate GroupShareTargetDialog is shown for it,
        // and this dialog is not dismissed.
        data ?: return
        GroupShareTargetDialog(context, groupItem, data).show()
    }

    override fun onCopyLinkClicked() {
        // 数据上报：记录复制链接点击
        trackShareClick("copy_link")
        // 将邀请链接拷贝的剪切板
        val invitedLink = inviteLink
        TextUtils2.copyToClipboard(invitedLink, context, this)
    }

    override fun isSquareShareEnabled(): Boolean = false

    override fun showChannelDetail(channelInfo: GroupInfo?) {
        channelInfo ?: return
        // This does nothing until attachDetailView has created the view, and a null group is
        // ignored. Here the third argument is false, while GroupShareTargetDialog passes true.
        mDetailView?.bindGroupWithInfo(groupItem, channelInfo, false)
    }

    /**
     * 创建二维码分享入口
     *
     * 若 rate 不大于 0 则显示默认标题。
     */
    override fun createPointTipsItem(rate: String): ItemData {
        val tips =
            if (NumberUtils.toIntOrZero(rate) <= 0) {
                // A rate of "0", or text toIntOrZero cannot read such as "abc", falls back to the
                // QR code label, while "15" is shown as is. The item always uses id 0.
                context.getString(R.string.pulse_qr_code)
            } else {
                rate
            }
        return ItemData(0, R.drawable.svg_ic_qr_code_two, tips)
    }

    override fun getMaxRecipients(): Int = 1

    /**
     * 图片分享：跳转图片分享页
     */
    override fun onSquareShare() {
        // 记录图片分享入口点击埋点
        trackShareClick("picture")
        // 跳转至图片分享页，携带群信息 bean 和邀请链接
        ARouter
            .getInstance()
            .build("/share/group/share/image")
            .withParcelable("router_param_group_info_bean", groupItem)
            .withString("router_param_invite_group_link", inviteLink)
            .navigation()
    }

    /**
     * 记录分享入口点击（数据上报）
     * @param shareSelect 分享渠道标识（如 "picture"、"copy_link"、"twitter" 等）
     */
    private fun trackShareClick(shareSelect: String) {
        // spm: app.click.group.share_icon
        Tracker.trackElementClick(
            "app_click",
            "group",
            "share_icon",
            mapOf("share_select" to shareSelect)
        )
    }

    /**
     * 记录直接发送结果（数据上报）
     * @param shareSelect 分享目标类型（"dm" 或 "group"）
     * @param success 是否发送成功
     */
    private fun trackDirectShare(
        shareSelect: String,
        success: Boolean
    ) {
        // spm: app.click.group.share_icon
        Tracker.trackElementClick(
            "app_click",
            "group",
            "share_icon",
            mapOf(
                "share_select" to shareSelect,
                "status" to if (success) "direct_share_success" else "direct_share_failure"
            )
        )
    }

    /**
     * 关闭当前邀请分享弹窗
     */
    private fun dismissSelf() {
        dismiss()
    }

    /**
     * 将邀请消息直接发送到选中的群/DM 会话
     *
     * 成功 → 上报 + toast 提示 + 关闭弹窗；失败 → 上报 + 恢复发送按钮 + 显示错误
     *
     * @param extra 用户附加的补充文案
     */
    private fun sendGroupMessage(extra: String) {
        // With no selected chat nothing is sent and the send button stays enabled.
        val groupInfo = getSelectedGroup() ?: return
        ActivityUtils.closeActivity(context)
        // Disabling send blocks a second message while one is in flight. The failure callback
        // re-enables it, and the success callback dismisses the dialog instead.
        mDetailView?.setSendEnabled(false)
        // 转发自定义信息
        val targetShareBean =
            GroupShareMessageData(
                groupItemBean = groupItem.toGroupShareBean()
            )
        MessageSender.sendMessageInternal(
            if (groupInfo.groupCategoryIsDM()) {
                groupInfo.counterpartUser?.userId?.toString() ?: ""
            } else {
                groupInfo.tencentGroupId ?: ""
            },
            !groupInfo.groupCategoryIsDM(),
            groupInfo.groupName,
            targetShareBean,
            extra,
            onSuccess = {
                onDirectShareSuccess(groupInfo)
            },
            onFail = {
                onDirectShareFailure(groupInfo, it)
            }
        )
    }

    /**
     * 直接发送（Pulse 群/好友）成功回调
     */
    private fun onDirectShareSuccess(groupInfo: GroupInfo) {
        // Reports "dm" or "group" from the same category test that chose the target id.
        trackDirectShare(if (groupInfo.groupCategoryIsDM()) "dm" else "group", true)
        ActivityUtils.hideKeyboard(context)
        dismiss()
        // Success shows the plain snackbar after dismissing, while failure uses
        // builderForDialog(this) because the dialog is still showing.
        SnackbarHelper.showInfoRes(R.string.pulse_group_share_toast)
    }

    /**
     * 直接发送失败回调
     */
    private fun onDirectShareFailure(
        groupInfo: GroupInfo,
        exception: SelnenorException
    ) {
        trackDirectShare(if (groupInfo.groupCategoryIsDM()) "dm" else "group", false)
        mDetailView?.setSendEnabled(true)
        ActivityUtils.hideKeyboard(context)
        // 显示错误 Message
        SnackbarHelper.builderForDialog(this).showError(exception.errorMsg)
    }
}
