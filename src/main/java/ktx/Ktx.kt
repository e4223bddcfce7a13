/*
 * Click calls that hand off to numeric.singleClick, plus span helpers. setClickableSpan marks a
 * range of the string itself with a coloured, non-underlined ClickableSpan. It returns that same
 * string so calls can be chained.
 */
package ktx

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import numeric.singleClick

fun <T : View> T.bindClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.setClickAction(action: (T) -> Unit) = singleClick(action = action)

fun CharSequence.toSpannable(): SpannableString = SpannableString(this)

/** Makes [start] until [end] clickable in [color], without underline; the tapped view is passed on. */
fun SpannableString.setClickableSpan(start: Int, end: Int, color: Int, onClick: (View) -> Unit): SpannableString {
    // A range outside the text, or an empty one such as start 2 and end 2, leaves the string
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
