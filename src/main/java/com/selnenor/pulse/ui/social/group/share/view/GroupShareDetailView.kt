/*
 * A vertical LinearLayout that shows a share confirmation: a group header, an optional target card
 * for a user or channel, a message field, and cancel and send buttons. The host sets the
 * onCancelClick and onSendClick lambdas, and the button clicks call whatever lambdas are set at
 * that moment. bindGroupWithInfo or bindGroupWithUser fills in the target card or hides it, then
 * always binds the header. setSendEnabled and setConfirmText let the host control the send button.
 */
package com.selnenor.pulse.ui.social.group.share.view

import app.amount.AmountFormatter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import chain.GroupInfo2
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutGroupShareDetailViewBinding
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.calnotro.lib.model.user.PulseUserInfo
import social.group.join.GroupJoinHelper
import numeric.bindClick
import numeric.toDecimal
import app.util.NumberFormatter

class GroupShareDetailView : LinearLayout {

    /**
     * The default does nothing; the host assigns its own lambda to respond to cancel.
     */
    var onCancelClick: () -> Unit = { emptyCancelAction() }
    /**
     * Receives the message text as read at click time; the default ignores it.
     */
    var onSendClick: (String) -> Unit = { emptySendAction(it) }
    private val binding: LayoutGroupShareDetailViewBinding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        orientation = VERTICAL
        // The two-argument inflate places the layout's views directly inside this view, so they
        // stack vertically.
        binding = LayoutGroupShareDetailViewBinding.inflate(LayoutInflater.from(context), this)
        binding.tvCancel.bindClick { onCancelClicked(it) }
        binding.tvSend.bindClick { onSendClicked(it) }
        // The input container's border switches to the green stroke while the message field has
        // focus.
        binding.etMessage.setOnFocusChangeListener { v, hasFocus -> onMessageFocusChanged(v, hasFocus) }
    }

    private fun onCancelClicked(view: View) {
        onCancelClick.invoke()
    }

    private fun onSendClicked(view: View) {
        // Sends the text as it is, even when it is empty; whether send can be pressed depends only
        // on setSendEnabled.
        onSendClick.invoke(binding.etMessage.text.toString())
    }

    private fun onMessageFocusChanged(v: View, hasFocus: Boolean) {
        binding.layoutInput.setBackgroundResource(
            if (hasFocus) R.drawable.bg_shape_stroke_green_solid_grey2_st_corner_12dp
            else R.drawable.bg_shape_solid_grey2_st_corner_12dp
        )
    }

    private fun emptyCancelAction() {
        // Default action for cancel
    }

    private fun emptySendAction(message: String) {
        // Default action for send
    }

    /**
     * A null userInfo shows "--" for name and address and loads an empty avatar string.
     */
    fun bindUserInfo(userInfo: PulseUserInfo?) {
        Glide.with(this)
            .load(userInfo?.avatar ?: "")
            .into(binding.ivAvatar)
        binding.tvName.text = userInfo?.nickName ?: "--"
        // A non-null address is masked by NumberFormatter.maskString with arguments 4 and 0.
        binding.tvAddress.text = userInfo?.pulseAddress?.let {
            NumberFormatter.maskString(
                it,
                4,
                0
            )
        } ?: "--"
        // The total amount is formatted to 2 decimals with the currency sign from the settings,
        // plus digit grouping.
        binding.tvAsset.text = with(AmountFormatter) { userInfo?.totalAmount.toDecimal().fromDecimal(2, PulseSettingManager.getCurrencySign()) }
            .withGrouping()
            .format()
    }

    /**
     * Uses the same avatar, name, address and asset views as the user card, but the asset line
     * shows the member count.
     */
    private fun bindGroupInfo(groupInfo: GroupInfo) {
        Glide.with(this)
            .load(groupInfo.profileUrl ?: "")
            .into(binding.ivAvatar)
        binding.tvName.text = groupInfo.groupName
        binding.tvAddress.text = NumberFormatter.maskString(groupInfo.tokenAddress, 4, 0)
        binding.tvAsset.text =
            StringUtil.getFormattedString(R.string.pulse_group_member_format, groupInfo.memberCount)
    }

    private fun bindGroupHeader(groupInfo: GroupInfo2) {
        // Wraps the formatted group string in literal double quotes.
        binding.tvGroupName.text =
            String.format(
                "\"%s\"",
                StringUtil.getFormattedString(
                    R.string.pulse_people_group,
                    groupInfo.groupName
                )
            )
        with(GroupJoinHelper) { groupInfo.bindGroupAvatarFromSummary(binding.layoutAvtar) }
    }

    fun setSendEnabled(isEnable: Boolean) {
        binding.tvSend.isEnabled = isEnable
    }

    private fun bindChannelInfo(channelInfo: GroupInfo) {
        // DM channels show the counterpart user's card; all other channels show group details.
        if (channelInfo.groupCategoryIsDM()) {
            bindUserInfo(channelInfo.counterpartUser)
        } else {
            bindGroupInfo(channelInfo)
        }
    }

    fun bindGroupWithInfo(
        groupInfo: GroupInfo2,
        targetInfo: GroupInfo,
        showTargetInfo: Boolean
    ) {
        // Only the hidden case changes visibility, so the shown case keeps the card's current
        // visibility.
        if (showTargetInfo) {
            bindChannelInfo(targetInfo)
        } else {
            binding.layoutChannelInfo.visibility = View.GONE
        }
        // The header is bound whatever the value of showTargetInfo.
        bindGroupHeader(groupInfo)
    }

    /**
     * Works like bindGroupWithInfo, but the target is always a user, so there is no DM check.
     */
    fun bindGroupWithUser(
        groupInfo: GroupInfo2,
        targetInfo: PulseUserInfo,
        showTargetInfo: Boolean
    ) {
        if (showTargetInfo) {
            bindUserInfo(targetInfo)
        } else {
            binding.layoutChannelInfo.visibility = View.GONE
        }
        bindGroupHeader(groupInfo)
    }

    fun setConfirmText(confirmText: String) {
        binding.tvSend.text = confirmText
    }
}
