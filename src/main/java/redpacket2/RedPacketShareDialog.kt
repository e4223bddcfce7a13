/*
 * Shows a dialog for sharing a red packet into a group chat or a direct message, chosen by the
 * kind of ShareTarget passed in. bindViews picks the branch, sets the title and the detail view,
 * and wires the send button to sendToGroup or sendToUser. Each send disables the button, builds a
 * share bean from the packet, its ids and the source group, and hands it to MessageSender with
 * success and failure callbacks. On success the dialog is dismissed and a snackbar is shown. On
 * failure sending is re-enabled and the error appears over the dialog, and both outcomes are
 * reported through trackShareResult.
 */
package redpacket2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.chat.send.MessageSender
import app.ext.ActivityUtils
import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog
import chain.GroupInfo2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.DialogRedPacketShareTargetBinding
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.messenger.bean.RedPacketShareMessageData
import com.calnotro.im.bean.RedPacketBean
import com.calnotro.lib.model.user.PulseUserInfo
import com.sendbird.uikit.utils.SoftInputUtils
import com.tencent.im.util.getC2CId
import analytics.Tracker
import numeric.onSingleClick
import share2.GroupShareTarget
import share2.ShareTarget
import share2.ShareTargetUserData
import social.redpacket.RedPacketShareHelper

/**
 * groupInfo is the group the packet comes from and is passed to every detail view and share bean.
 * data decides where the message is sent.
 */
class RedPacketShareDialog(
    context: Context,
    private val redPacketBean: RedPacketBean,
    private val redPacketId: Long,
    private val messageId: String,
    private val groupInfo: GroupInfo2,
    private val data: ShareTarget
) : BaseViewBindingDialog<DialogRedPacketShareTargetBinding>(context) {

    override fun createBinding(): DialogRedPacketShareTargetBinding {
        return DialogRedPacketShareTargetBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(root: View) {
        // A tap anywhere on the root hides the soft keyboard of whichever view currently holds
        // focus.
        binding.root.onSingleClick { hideKeyboardOnTap(it) }

        // Only group and user targets are handled here. A user target also carries payPulse into
        // the send and tracking calls.
        when (val target = data) {
            is GroupShareTarget -> bindGroupTarget(target.groupInfo)
            is ShareTargetUserData -> bindUserTarget(target.userInfo, target.payPulse)
        }

        // Cancel only dismisses the dialog and records no tracking event.
        binding.rpDetailView.onCancelClick = { dismissDialog() }
    }

    private fun hideKeyboardOnTap(view: View) {
        SoftInputUtils.hideSoftKeyboard(binding.root.findFocus())
    }

    private fun dismissDialog() {
        dismiss()
    }

    private fun bindGroupTarget(info: GroupInfo) {
        binding.tvTitle.text = context.getString(R.string.pulse_share_red_packet)
        binding.rpDetailView.showNativeRedPacket(redPacketBean, groupInfo, info, true)
        // The detail view passes a nullable service fee string, which is forwarded as the
        // message's extra text.
        binding.rpDetailView.onSendClick = { sendToGroup(info, it) }
    }

    private fun bindUserTarget(info: PulseUserInfo, payPulse: Long) {
        binding.tvTitle.text = context.getString(R.string.pulse_share_red_packet)
        binding.rpDetailView.showUserRedPacket(redPacketBean, groupInfo, info, true)
        binding.rpDetailView.onSendClick = { sendToUser(info, payPulse, it) }
    }

    private fun sendToGroup(info: GroupInfo, serviceFee: String?) {
        // The loading dialog shows before sending, and the dialog stays until a callback fires.
        ActivityUtils.closeActivity(context)
        // Disabling send stops repeated taps from sending the message twice. Each failure callback
        // turns the button back on so the user can retry.
        binding.rpDetailView.setSendEnabled(false)
        // The bean is built from the source packet and the source group, not from the chosen
        // destination.
        val data = RedPacketShareHelper.buildRedPacketShareBean(redPacketBean, this.redPacketId, messageId, groupInfo)
        // These positional arguments line up with the named ones in sendToUser: target id, group
        // flag, chat name, payload, extra text, success and failure. A missing tencentGroupId
        // becomes an empty string.
        MessageSender.sendMessageInternal(
            info.tencentGroupId.orEmpty(),
            true,
            info.groupName,
            RedPacketShareMessageData(redPacketBean = data),
            serviceFee,
            { onGroupSent() },
            { onGroupSendFailed(it) }
        )
    }

    private fun onGroupSent() {
        // A group share never has a payPulse, so its status is always one of the direct_ values.
        trackShareResult(toUser = false, hasPayPulse = false, success = true)
        dismiss()
        ActivityUtils.hideKeyboard(context)
        SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
    }

    private fun onGroupSendFailed(exception: SelnenorException) {
        trackShareResult(toUser = false, hasPayPulse = false, success = false)
        binding.rpDetailView.setSendEnabled(true)
        ActivityUtils.hideKeyboard(context)
        // The dialog stays open after a failure, so this error snackbar is bound to the dialog,
        // unlike the success snackbar.
        SnackbarHelper.builderForDialog(this).showError(exception.errorMsg)
    }

    private fun sendToUser(info: PulseUserInfo, payPulse: Long, serviceFee: String?) {
        ActivityUtils.closeActivity(context)
        binding.rpDetailView.setSendEnabled(false)
        val data = RedPacketShareHelper.buildRedPacketShareBean(redPacketBean, redPacketId, messageId, groupInfo)
        // The direct-message id comes from the numeric user id through getC2CId, and the chat name
        // is left empty.
        MessageSender.sendMessageInternal(
            id = info.userId.toString().getC2CId(),
            isGroup = false,
            chatName = "",
            sendBean = RedPacketShareMessageData(redPacketBean = data),
            extraText = serviceFee,
            onSuccess = { onUserSent(payPulse) },
            onFail = { onUserSendFailed(payPulse, it) }
        )
    }

    private fun onUserSent(payPulse: Long) {
        // Any payPulse above zero counts as a paid share, while zero or a negative value counts as
        // direct.
        trackShareResult(toUser = true, hasPayPulse = payPulse > 0L, success = true)
        ActivityUtils.hideKeyboard(context)
        dismiss()
        SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
    }

    private fun onUserSendFailed(payPulse: Long, exception: SelnenorException) {
        trackShareResult(toUser = true, hasPayPulse = payPulse > 0L, success = false)
        ActivityUtils.hideKeyboard(context)
        binding.rpDetailView.setSendEnabled(true)
        SnackbarHelper.builderForDialog(this).showError(exception.errorMsg)
    }

    private fun trackShareResult(toUser: Boolean, hasPayPulse: Boolean, success: Boolean) {
        // For example, a direct message with payPulse 5 that fails gives share_select "dm" and
        // status "pay_share_failure". The same send with payPulse 0 that succeeds gives
        // "direct_share_success".
        Tracker.trackElementClick(
            "app_click",
            "share_red_packet",
            "share_icon",
            hashMapOf<String, Any>(
                "share_select" to if (toUser) "dm" else "group",
                "status" to when {
                    success && hasPayPulse -> "pay_share_success"
                    success -> "direct_share_success"
                    hasPayPulse -> "pay_share_failure"
                    else -> "direct_share_failure"
                }
            )
        )
    }
}
