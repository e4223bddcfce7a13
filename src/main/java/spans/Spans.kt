/*
 * Wraps text in a SpannableStringBuilder and attaches clickable ranges drawn in a given colour
 * with no underline.
 */
package spans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

fun toSpanBuilder(text: CharSequence): SpannableStringBuilder = SpannableStringBuilder(text)

/** Makes [start] until [end] clickable in [color], without underline. */
fun SpannableStringBuilder.withClickableSpan(start: Int, end: Int, color: Int, onClick: (View) -> Unit): SpannableStringBuilder {
    // Invalid ranges are ignored rather than throwing: start 3 and end 3 return the builder
    // unchanged.
    if (start < 0 || end > length || start >= end) return this
    setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) = onClick(widget)
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

object SpanUtils {
    /** Removes every span of [type] from [text]. */
    @JvmStatic
    fun <T> removeSpans(text: android.text.Spannable, type: Class<T>) {
        // Spans are collected over the whole text and then removed one by one.
        text.getSpans(0, text.length, type).forEach { text.removeSpan(it) }
    }
}
