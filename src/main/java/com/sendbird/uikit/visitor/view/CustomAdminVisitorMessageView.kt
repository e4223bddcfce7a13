/*
 * Renders an admin message in the visitor message list. The constructor inflates the admin layout
 * into this view, and drawMessage writes either the message text or, for an unsupported message,
 * the unsupported placeholder.
 */
package com.sendbird.uikit.visitor.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewAdminMessageComponentBinding
import com.sendbird.uikit.model.MessageListUIParams
import com.sendbird.uikit.visitor.bean.VisitorMessage
import com.sendbird.uikit.visitor.util.VisitorMessageUtils
import com.sendbird.uikit.visitor.util.VisitorViewUtils

class CustomAdminVisitorMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.sb_widget_admin_message
) : VisitorGroupMessageView(context, attrs, defStyleAttr) {
    override val binding: CustomSbViewAdminMessageComponentBinding

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MessageView_Admin, defStyleAttr, 0)
        // The finally block recycles the styled attributes even if inflation throws.
        try {
            binding = CustomSbViewAdminMessageComponentBinding.inflate(LayoutInflater.from(context), this, true)
        } finally {
            typedArray.recycle()
        }
    }

    override fun drawMessage(message: VisitorMessage, params: MessageListUIParams) {
        // The early return keeps the raw text from overwriting the placeholder for unsupported
        // messages.
        if (VisitorMessageUtils.isUnSupportMessage(message)) {
            VisitorViewUtils.drawUnsupportedMessage(binding.tvMessage)
            return
        }

        // Supported messages show their text as it is, with no removed state or role tag handled
        // here.
        binding.tvMessage.text = message.message
    }

    override val layout: View get() = binding.root
}
