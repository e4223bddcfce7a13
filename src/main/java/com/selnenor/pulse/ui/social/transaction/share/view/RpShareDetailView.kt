/*
 * Builds the confirmation panel for sharing a red packet: a header naming the recipient, a red
 * packet preview, a message input and cancel/send buttons. Callers choose an entry point.
 * showNativeRedPacket picks the header from a channel, using the DM counterpart or the group.
 * showUserRedPacket takes the header from a given user. Both hide the header when their flag is
 * false, then fill the preview. Button taps are passed to onCancelClick and onSendClick, and the
 * send callback receives the current message text.
 */
package com.selnenor.pulse.ui.social.transaction.share.view

import address.addressMask
import app.amount.AmountFormatter.Companion.fromDecimal
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import chain.GroupInfo2
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutRpShareDetailViewBinding
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.calnotro.im.bean.RedPacketBean
import com.calnotro.lib.model.user.PulseUserInfo
import numeric.bindClick
import numeric.parseNumber

class RpShareDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(
    context,
    attrs
) {

    /**
     * Inflating with this view as parent attaches the layout's contents directly to this
     * LinearLayout, which init then makes vertical.
     */
    private val binding: LayoutRpShareDetailViewBinding =
        LayoutRpShareDetailViewBinding.inflate(LayoutInflater.from(context), this)

    var onCancelClick: () -> Unit = { emptyAction() }
    /**
     * Receives the message input's text at the moment Send is tapped, or null when the field's
     * text is null.
     */
    var onSendClick: (String?) -> Unit = {}

    init {
        orientation = LinearLayout.VERTICAL
        binding.tvCancel.bindClick { handleCancel(it) }         //cancel share
        binding.tvSend.bindClick { handleSend(it) }
        binding.etMessage.setOnFocusChangeListener { v, hasFocus->
            updateFocusBackground(v, hasFocus)
        }
    }

    private fun emptyAction() {

    }

    private fun handleCancel(view: View) {
        onCancelClick.invoke()
    }

    private fun handleSend(view: View) {
        onSendClick.invoke(binding.etMessage.text?.toString())
    }


    /**
     * The stroked background marks the input as focused, and the plain one returns when focus
     * leaves.
     */
    private fun updateFocusBackground(view: View, hasFocus: Boolean) {
        binding.layoutInput.setBackgroundResource(
            if (hasFocus) {
                R.drawable.bg_shape_stroke_green_solid_grey2_st_corner_12dp
            } else {
                R.drawable.bg_shape_solid_grey2_st_corner_12dp
            }
        )
    }

    /**
     * A null user shows "--" for name and address, and the avatar load gets an empty string. The
     * asset line is formatted with two decimals, the currency sign from the settings manager, and
     * grouping.
     */
    fun showUserInfo(userInfo: PulseUserInfo?) {
        Glide.with(this)
            .load(userInfo?.avatar ?: "")
            .into(binding.ivAvatar)

        binding.tvName.text = userInfo?.nickName ?: "--"
        binding.tvAddress.text = userInfo?.pulseAddress?.addressMask(4) ?: "--"
        binding.tvAsset.text = userInfo?.totalAmount.parseNumber().fromDecimal(2, PulseSettingManager.getCurrencySign()).withGrouping().format()
    }

    /**
     * Writes to the same avatar, name, address and asset views as showUserInfo, so whichever runs
     * last wins. The asset slot shows the member count through a format string.
     */
    fun showGroupInfo(groupInfo: GroupInfo){
        Glide.with(this)
            .load(groupInfo.profileUrl ?: "")
            .into(binding.ivAvatar)

        binding.tvName.text = groupInfo.groupName
        binding.tvAddress.text = groupInfo.tokenAddress.addressMask(4)
        binding.tvAsset.text = StringUtil.getFormattedString(R.string.pulse_group_member_format, groupInfo.memberCount)
    }

    /**
     * When showSender is false the header is only hidden and returns early, so its earlier content
     * stays in the views. A DM channel shows its counterpart user, and a null counterpart falls
     * back to the "--" placeholders.
     */
    fun showChannelInfo(channelInfo: GroupInfo, showSender: Boolean){
        if(!showSender){
            binding.layoutChannelInfo.visibility = View.GONE
            return
        }

        binding.layoutChannelInfo.visibility = View.VISIBLE
        if(channelInfo.groupCategoryIsDM()){
            showUserInfo(channelInfo.counterpartUser)
        }else{
            showGroupInfo(channelInfo)
        }
    }

    /**
     * Only the group name from groupInfo reaches the preview.
     */
    fun showRedPacketInfo(redPacketBean: RedPacketBean, groupInfo: GroupInfo2){
        binding.viewRpShareInfo.bindRedPacket(redPacketBean, groupInfo.groupName)
    }

    /**
     * Lets the caller block Send, for example while a share is in progress.
     */
    fun setSendEnabled(isEnable: Boolean){
        binding.tvSend.isEnabled = isEnable
    }

    /**
     * showReceiver is passed on as showChannelInfo's showSender flag.
     */
    fun showNativeRedPacket(redPacketBean: RedPacketBean, groupInfo: GroupInfo2, channelInfo: GroupInfo, showReceiver: Boolean){
        showChannelInfo(channelInfo, showReceiver)
        showRedPacketInfo(redPacketBean, groupInfo)
    }

    /**
     * Unlike showNativeRedPacket, this never checks for a DM and always shows the given user in
     * the header when it is visible.
     */
    fun showUserRedPacket(redPacketBean: RedPacketBean, groupInfo: GroupInfo2, userInfo: PulseUserInfo, showReceiver: Boolean){
        if(showReceiver){
            binding.layoutChannelInfo.visibility = View.VISIBLE
            showUserInfo(userInfo)
        }else{
            binding.layoutChannelInfo.visibility = View.GONE
        }
        showRedPacketInfo(redPacketBean, groupInfo)
    }

    fun setConfirmText(confirmText: String){
        binding.tvSend.text = confirmText
    }


}
