/*
 * Shows a date divider row in the message list. The binding is inflated and attached at
 * construction, and drawTimeline fills the label from the message's creation time.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewTimeLineMessageComponentBinding
import com.sendbird.uikit.utils.DateUtils

/**
 * Message view that draws a date line.
 */
class CustomTimelineMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_timeline_message
) : BaseMessageView(context, attrs, defStyle) {

    override val binding: CustomSbViewTimeLineMessageComponentBinding = CustomSbViewTimeLineMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only message.createdAt is read, and it is formatted by DateUtils.formatTimeLine. The call
     * must be repeated on each bind to replace the previous date.
     */
    fun drawTimeline(message: BaseMessage) {
        binding.tvTimeline.text = DateUtils.formatTimeLine(context, message.createdAt)
    }

    override val layout: View
        get() = binding.root
}
