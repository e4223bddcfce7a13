/*
 * Shows a date divider in the visitor message list. The binding is inflated into this view at
 * construction. Each drawMessage call writes the message's creation time, formatted by
 * DateUtils.formatTimeLine, into the one text view and ignores the list params.
 */
package com.sendbird.uikit.visitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewTimeLineMessageComponentBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.utils.DateUtils
import com.sendbird.uikit.visitor.bean.VisitorMessage

class CustomTimelineVisitorMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_timeline_message
) : VisitorGroupMessageView(context, attrs, defStyle) {
    override val binding: CustomSbViewTimeLineMessageComponentBinding= CustomSbViewTimeLineMessageComponentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Must stay below binding, since initializers run in order and binding has to be inflated
     * already.
     */
    override val layout: View = binding.root
    override fun drawMessage(message: VisitorMessage, params: MessageListUIParams) {
        binding.tvTimeline.text = DateUtils.formatTimeLine(context, message.createdAt)
    }
}
