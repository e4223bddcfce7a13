package com.sendbird.uikit.internal.ui.messages.redpacket

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.calnotro.im.bean.ReceivedRedPacketBean
import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewReceiveRedPacketMessageComponentBinding
import com.sendbird.uikit.internal.interfaces.ClickableHost
import com.sendbird.uikit.internal.ui.messages.BaseMessageView
import app.util.NumberFormatter
import app.chat.redpacket.parseReceivedRedPacket
import ktx.setClickableSpan
import ktx.toSpannable
import app.util2.StringUtils

/**
 * Each call to drawReceiveNotification replaces the whole text of tvMessage, so a recycled view
 * shows only the latest message.
 */
internal class CustomReceiveRedPacketNotificationMessageView : BaseMessageView {
    override val binding =
        CustomSbViewReceiveRedPacketMessageComponentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true,
        )
    /**
     * The span click lambdas read this property when tapped, not when drawn, so a host assigned
     * after drawing is still used, and a null onClickListener makes the tap do nothing.
     */
    var redPacketDetailClickableHost: ClickableHost =
        ClickableHost()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        R.attr.sb_widget_timeline_message,
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Without a link movement method, taps on the ClickableSpan in tvMessage are not
        // dispatched and the info title would not respond.
        binding.tvMessage.setMovementMethod(LinkMovementMethod.getInstance())
    }

    public fun drawReceiveNotification(message: BaseMessage) {
        val bean: ReceivedRedPacketBean = message.parseReceivedRedPacket()
        val detailString = context.getString(R.string.red_packet_info_title)
        val user = SendbirdChat.getCurrentUser()
        // Both flags can be true at once, since each is compared with the current user's id rather
        // than with the other party.
        val isReceiver = bean.receiver?.imUerId == user?.userId
        val isSender = bean.sender?.imUerId == user?.userId
        // A missing nickname becomes an empty string that still fills its template slot; a present
        // one is passed through NumberFormatter.maskString with 8.
        val receiverName = bean.receiver?.nickname?.let { NumberFormatter.maskString(it, 8) } ?: ""
        val senderName = bean.sender?.nickname?.let { NumberFormatter.maskString(it, 8) } ?: ""

        // The self-claim case must be tested before the single-role cases, otherwise a user who is
        // both would fall into the sender branch.
        if (isReceiver && isSender) {
            // Case: Sender and Receiver is Identical
            val ret =
                StringUtils.format(context.getString(R.string.rp_you_claimed_your_red_packet), detailString)!!
            // The span covers exactly the title: for a title 6 characters long found at index 20,
            // characters 20 through 25 become clickable in pulse_text1.
            val index = ret.lastIndexOf(detailString)
            val infoSpan =
                ret.toSpannable().setClickableSpan(
                    index,
                    index + detailString.length,
                    context.getColor(R.color.pulse_text1),
                ) {
                    redPacketDetailClickableHost.onClickListener?.onClick(binding.tvMessage)
                }

            binding.tvMessage.text = infoSpan
        } else if (isSender) {
            // Case: I am a Sender
            val ret =
                StringUtils.format(context.getString(R.string.rp_user_claimed_your_red_packet), receiverName, detailString)!!
            // Searching from the end keeps a receiver nickname that contains the title text from
            // taking the span when the title follows the name.
            val index = ret.lastIndexOf(detailString)
            val infoSpan =
                ret.toSpannable().setClickableSpan(
                    index,
                    index + detailString.length,
                    context.getColor(R.color.pulse_text1),
                ) {
                    redPacketDetailClickableHost.onClickListener?.onClick(binding.tvMessage)
                }
            binding.tvMessage.text = infoSpan
        } else if (isReceiver) {
            // Case: I am a Receiver
            val ret = StringUtils.format(context.getString(R.string.rp_you_claimed_red_packet_from_user), detailString, senderName)!!
            // Unlike the sender branch, the first occurrence is taken, matching the title
            // argument's place ahead of the sender name.
            val index = ret.indexOf(detailString)
            val infoSpan =
                ret.toSpannable().setClickableSpan(
                    index,
                    index + detailString.length,
                    context.getColor(R.color.pulse_text1),
                ) {
                    redPacketDetailClickableHost.onClickListener?.onClick(binding.tvMessage)
                }
            binding.tvMessage.text = infoSpan
        } else {
            // Third-party claim: neither flag matched, so both names are shown around the title.
            val ret =
                StringUtils.format(
                    context.getString(R.string.rp_claimed_red_packet_from_user),
                    receiverName,
                    detailString,
                    senderName,
                )!!
            // Search after the receiver name so a nickname containing the title is not matched
            val index = ret.indexOf(detailString, receiverName.length)
            // All four branches build the same clickable span and differ only in template,
            // arguments and search direction.
            val infoSpan =
                ret.toSpannable().setClickableSpan(
                    index,
                    index + detailString.length,
                    context.getColor(R.color.pulse_text1),
                ) {
                    redPacketDetailClickableHost.onClickListener?.onClick(binding.tvMessage)
                }
            binding.tvMessage.text = infoSpan
        }
    }

    /**
     * Returns the binding root, which was already attached to this view when it was inflated.
     */
    override val layout: View get() = binding.root
}
