/*
 * Confirms sending a group card to one share target chosen elsewhere. bindViews checks the
 * ShareTarget subtype: a group target goes through bindGroupInfo and sendGroupShare, and a user
 * target through bindUserInfo and sendUserShare. Any other subtype leaves the title and send
 * handler unset. Each send path disables the send button, wraps groupItem in GroupShareMessageData
 * and calls MessageSender.sendMessageInternal. On success it tracks, hides the keyboard, dismisses
 * and shows a snackbar; on failure it tracks, re-enables sending and shows the error inside the
 * dialog.
 */
package app.group.share

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ext.ActivityUtils
import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog
import analytics.Tracker
import app.chat.send.MessageSender
import chain.GroupInfo2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.DialogGroupShareTargetBinding
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.messenger.bean.GroupShareMessageData
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.lib.model.user.PulseUserInfo
import com.sendbird.uikit.utils.SoftInputUtils
import numeric.onSingleClick
import share2.GroupShareTarget
import share2.ShareTarget
import share2.ShareTargetUserData
import share3.toGroupShareBean

/**
 * 群分享/转发目标选择弹窗
 *
 * 展示分享对象的信息（群或用户），并提供"发送"按钮将群卡片消息发送到目标会话。
 *
 * 支持两种目标类型：
 * - GroupShareTarget：转发到另一个群聊
 * - ShareTargetUserData：转发给好友（以 DM 形式发送）
 */
class GroupShareTargetDialog(
    context: Context,
    private val groupItem: GroupInfo2,
    private val shareData: ShareTarget
) : BaseViewBindingDialog<DialogGroupShareTargetBinding>(context) {
    /**
     * 点击根视图：隐藏键盘
     */
    private fun onRootClick(view: View) {
        // Hides the keyboard through whichever view in the dialog currently holds focus.
        SoftInputUtils.hideSoftKeyboard(binding.root.findFocus())
    }

    override fun createBinding(): DialogGroupShareTargetBinding = DialogGroupShareTargetBinding.inflate(LayoutInflater.from(context))

    /** 关闭当前 Dialog */
    private fun dismissSelf() {
        dismiss()
    }

    override fun bindViews(rootView: View) {
        // 点击空白区域收起软键盘
        binding.root.onSingleClick {
            onRootClick(it)
        }
        // 根据分享数据类型初始化 UI 并绑定发送事件
        when (val data = shareData) {
            is GroupShareTarget -> bindGroupInfo(data.groupInfo)
            is ShareTargetUserData -> bindUserInfo(data.userInfo, data.payPulse)
        }
        // Cancel is wired for both target types, after the type-specific binding has run.
        binding.groupDetailView.onCancelClick = {
            dismissSelf()
        }
    }

    /**
     * 绑定用户信息界面
     */
    private fun bindUserInfo(
        userInfo: PulseUserInfo,
        payPulse: Long
    ) {
        binding.tvTitle.text = context.getString(R.string.pulse_invite)
        // 展示底部群信息
        binding.groupDetailView.bindGroupWithUser(groupItem, userInfo, true)
        // 点击分享后转发信息
        binding.groupDetailView.onSendClick = {
            sendUserShare(userInfo, it)
        }
    }

    /**
     * 发送转发消息给用户
     */
    private fun sendUserShare(
        userInfo: PulseUserInfo,
        text: String
    ) {
        ActivityUtils.closeActivity(context)
        binding.groupDetailView.setSendEnabled(false)
        // 转发自定义信息
        val targetShareBean = GroupShareMessageData(groupItemBean = groupItem.toGroupShareBean())
        // User sends always pass false as the group flag and no conversation name, with the user
        // id as the target.
        MessageSender.sendMessageInternal(
            userInfo.userId.toString(),
            false,
            "",
            targetShareBean,
            text,
            onSuccess = {
                onUserShareSuccess()
            },
            onFail = { e ->
                onUserShareFailure(e)
            }
        )
    }

    /**
     * 发送转发消息到群
     */
    private fun sendGroupShare(
        groupInfo: GroupInfo,
        text: String
    ) {
        ActivityUtils.closeActivity(context)
        // Disabling send blocks repeat taps until a callback runs; the failure handlers re-enable
        // it.
        binding.groupDetailView.setSendEnabled(false)
        // 转发自定义信息
        val targetShareBean =
            GroupShareMessageData(
                groupItemBean = groupItem.toGroupShareBean()
            )
        // Group sends use tencentGroupId (null becomes empty through nullToEmpty), the group flag
        // true and the group's name.
        MessageSender.sendMessageInternal(
            groupInfo.tencentGroupId.nullToEmpty(),
            true,
            groupInfo.groupName,
            targetShareBean,
            text,
            onSuccess = {
                onGroupShareSuccess()
            },
            onFail = { e ->
                onGroupShareFailure(e)
            }
        )
    }

    private fun trackShareResult(
        dm: Boolean,
        point: Boolean,
        success: Boolean
    ) {
        // success selects a *_success or *_failure status, and point selects pay_share over
        // direct_share. For example, (true, false, false) reports share_select "dm" with
        // "direct_share_failure".
        Tracker.trackElementClick(
            "app_click",
            "group",
            "share_icon",
            mapOf(
                "share_select" to if (dm) "dm" else "group",
                "status" to (
                    if (success) {
                        if (point) "pay_share_success" else "direct_share_success"
                    } else {
                        if (point) "pay_share_failure" else "direct_share_failure"
                    }
                    )
            )
        )
    }

    private fun onUserShareSuccess() {
        trackShareResult(true, false, true)
        ActivityUtils.hideKeyboard(context)
        dismiss()
        SnackbarHelper.showInfoRes(R.string.pulse_group_share_toast)
    }

    private fun onGroupShareFailure(e: SelnenorException) {
        trackShareResult(false, false, false)
        ActivityUtils.hideKeyboard(context)
        // Re-enabling lets the user retry. The dialog stays open, so the error is shown through
        // builderForDialog(this).
        binding.groupDetailView.setSendEnabled(true)
        // 显示错误 Message
        SnackbarHelper.builderForDialog(this).showError(e.errorMsg)
    }

    private fun onUserShareFailure(e: SelnenorException) {
        trackShareResult(true, false, false)
        ActivityUtils.hideKeyboard(context)
        binding.groupDetailView.setSendEnabled(true)
        // 显示错误 Message
        SnackbarHelper.builderForDialog(this).showError(e.errorMsg)
    }

    private fun onGroupShareSuccess() {
        // Group success shows the wallet "sent successfully" string, while user success shows the
        // group share toast string.
        trackShareResult(false, false, true)
        dismiss()
        ActivityUtils.hideKeyboard(context)
        // 发送成功，显示Toast
        SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
    }

    /**
     * 绑定群信息界面
     */
    private fun bindGroupInfo(groupInfo: GroupInfo) {
        binding.tvTitle.text = context.getString(R.string.pulse_invite)
        // 展示底部群信息
        binding.groupDetailView.bindGroupWithInfo(groupItem, groupInfo, true)
        // 点击分享后转发信息
        binding.groupDetailView.onSendClick = {
            sendGroupShare(groupInfo, it)
        }
    }
}
