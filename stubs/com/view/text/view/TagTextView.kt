// Stand-in for TagTextView (com.view.text, JitPack only, not served): the layouts and bindings use it as a
// plain TextView; no tag spans are drawn. colorPart(color, part[, ignoreCase]) colours the first
// occurrence of part in the text.
package com.view.text.view

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun colorPart(color: Int, part: String, ignoreCase: Boolean = false) {
        val start = text.indexOf(part, ignoreCase = ignoreCase)
        if (part.isEmpty() || start < 0) return
        text = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(color), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
