/*
 * Renders an admin message as one text view whose text can come from the delegate and whose
 * styling changes when the delegate reports the P2P trade case. The constructor inflates the
 * binding and attaches it to this view. drawMessage then picks the text, restyles the view only in
 * the trade case, and sets the text last.
 */
package com.sendbird.uikit.internal.ui.messages

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.sendbird.android.message.BaseMessage
import com.sendbird.uikit.R
import com.sendbird.uikit.databinding.CustomSbViewAdminMessageComponentBinding
import com.sendbird.uikit.utils.TextUtils
import androidx.core.content.ContextCompat

internal class CustomAdminMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sb_widget_admin_message,
) : BaseMessageView(context, attrs, defStyle) {
    override val binding: CustomSbViewAdminMessageComponentBinding

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.MessageView_Admin, defStyle, 0
        )
        // The finally block recycles the styled attributes even if inflation throws.
        try {
            // Inflating with attachToRoot set to true makes the layout a child of this view, and
            // its root is what layout returns.
            binding = CustomSbViewAdminMessageComponentBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                this,
                true
            )
        } finally {
            typedArray.recycle()
        }
    }

    override val layout: View get() = binding.root

    fun drawMessage(message: BaseMessage) {
        var customized: String? = null
        val delegate = customGroupDelegate
        if (delegate != null) {
            // The delegate may return null or an empty string, and the check below treats both the
            // same way.
            customized = delegate.interceptAdminMessage(context, message)
        }
        // Fall back to the original text when the delegate gives none
        if (TextUtils.isEmpty(customized)) {
            customized = message.message
        }
        // When this check is false, text size, color, background and padding are not touched here.
        if (customGroupDelegate?.isP2PTrade() == true) {
            binding.tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            val textH2 = ContextCompat.getColor(context, R.color.text_h2)
            binding.tvMessage.setTextColor(textH2)
            binding.tvMessage.setBackgroundResource(R.drawable.custom_shape_sb_message_admin)
            // The same dimension, converted to whole pixels, is used for all four sides.
            val padding12 = resources.getDimensionPixelSize(R.dimen.sb_size_12)
            binding.tvMessage.setPadding(padding12, padding12, padding12, padding12)
        }

        binding.tvMessage.text = customized
    }
}
