/*
 * A confirmation dialog that shows an image loaded from `path` next to a summary card of the share
 * target, with a field for an optional message. `bindViews` styles the image by `mode`, loads it
 * with Glide, fills the card through `bindTarget`, and wires the cancel and send buttons. A group
 * target and a user target fill the same name, address and asset views, and each one shows only
 * its own avatar view. Sending dismisses the dialog and passes the typed text to `onSelected`.
 */
package com.selnenor.pulse.ui.social.share.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.amount.AmountFormatter
import app.base.AbstractBase
import app.base.GroupShareMessage
import app.base.UserShareMessage
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogPictureShareTargetBinding
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.calnotro.lib.model.user.PulseUserInfo
import com.sendbird.uikit.utils.SoftInputUtils
import app.ui.dialog.BaseViewBindingDialog
import display.dpToPx
import format.toShortAddress
import social.group.join.GroupJoinHelper
import numeric.onSingleClick
import numeric.toAmount

/**
 * 图片分享确认Dialog
 */
class PictureShareTargetDialog(
    context: Context,
    private val path: String,
    private val target: AbstractBase,
    private val mode: Int = 0,
    private val onSelected: (String?) -> Unit) :
    BaseViewBindingDialog<DialogPictureShareTargetBinding>(context) {

    override fun createBinding() = DialogPictureShareTargetBinding.inflate(LayoutInflater.from(context))

    fun bindTarget() {
        // A target that is neither a `GroupShareMessage` nor a `UserShareMessage` leaves the card
        // views as they were inflated.
        when (target) {
            is GroupShareMessage -> bindGroupInfo(target.groupInfo)
            is UserShareMessage -> bindUserInfo(target.userInfo)
        }
    }

    fun bindGroupInfo(info: GroupInfo) {
        binding.ivGroupAvatar.visibility = View.VISIBLE
        binding.ivAvatar.visibility = View.GONE
        with(GroupJoinHelper) { info.bindGroupAvatar(binding.ivGroupAvatar) }
        binding.tvName.text = info.groupName
        binding.tvAddress.text = info.tokenAddress.toShortAddress(4)
        binding.tvAsset.text = StringUtil.getFormattedString(R.string.pulse_group_member_format, info.memberCount)
    }

    fun bindUserInfo(info: PulseUserInfo) {
        binding.ivGroupAvatar.visibility = View.GONE
        binding.ivAvatar.visibility = View.VISIBLE
        Glide.with(binding.ivAvatar).load(info.avatar ?: "").into(binding.ivAvatar)
        // A missing nickname or address shows "--" instead of an empty field.
        binding.tvName.text = info.nickName ?: "--"
        binding.tvAddress.text = info.pulseAddress?.toShortAddress(4) ?: "--"
        // The asset line is the user's `totalAmount` passed through `AmountFormatter` with 2 and
        // the currency sign from `PulseSettingManager`, then formatted with grouping.
        binding.tvAsset.text = with(AmountFormatter) { info.totalAmount.toAmount().fromDecimal(2, PulseSettingManager.getCurrencySign()) }.withGrouping().format()
    }

    override fun bindViews(view: View) {
        // Mode 1 gives the image a background and padding, and mode 2 center-crops it. Any other
        // value, including the default 0, keeps the layout's own styling.
        if(mode == 1){//红包图片
            binding.ivImage.setBackgroundResource(R.drawable.bg_red_packet_share_img)
            binding.ivImage.setPadding(dpToPx(7f), dpToPx(10f), dpToPx(7f), dpToPx(10f))
        }else if(mode == 2){
            binding.ivImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // A tap anywhere on the dialog hides the soft keyboard for whichever view holds focus,
        // normally the message field.
        binding.root.onSingleClick { hideKeyboardOnClick(it) }
        Glide.with(binding.ivImage).load(path).into(binding.ivImage)
        bindTarget()
        binding.tvCancel.onSingleClick { onCancelClick(it) }
        binding.tvSend.onSingleClick { onSendClick(it) }
    }

    private fun hideKeyboardOnClick(view: View) {
        SoftInputUtils.hideSoftKeyboard(binding.root.findFocus())
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSendClick(view: View) {
        // The dialog is dismissed before the callback runs. An untouched message field passes an
        // empty string, not null.
        dismiss()
        onSelected(binding.etMessage.text?.toString())
    }

    companion object

}
