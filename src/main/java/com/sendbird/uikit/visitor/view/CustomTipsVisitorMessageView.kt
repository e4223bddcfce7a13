/*
 * Shows a tip line in the visitor message list. The layout is inflated at construction, and
 * drawMessage copies the message text into the tips view unchanged. It does no sender, time or
 * grouping handling, and the list params go unused.
 */
package com.sendbird.uikit.visitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewTipsMessageComponentBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage

class CustomTipsVisitorMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_timeline_message
) : VisitorGroupMessageView(context, attrs, defStyle) {
    override val binding: CustomSbViewTipsMessageComponentBinding= CustomSbViewTipsMessageComponentBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    override val layout: View = binding.root
    override fun drawMessage(message: VisitorMessage, params: MessageListUIParams) {
        binding.tvTips.text = message.message
    }
}
