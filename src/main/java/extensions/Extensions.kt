/*
 * Holds a second set of view and text helpers. Click aliases forward to singleClick, show and hide
 * set visibility, and long view tags go through the ui.helper functions. Numbers are parsed
 * through NumberUtils. Span helpers color the first match of a string or make a given range
 * clickable. Each span helper returns the same SpannableString, so calls can be chained.
 */
package extensions

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import numeric.NumberUtils
import numeric.singleClick
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag
import java.math.BigDecimal

/**
 * All three forward with singleClick's default arguments.
 */
fun <T : View> T.clicks(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onSingleClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.preventDoubleClick(action: (T) -> Unit) = singleClick(action = action)

fun View.show() { visibility = View.VISIBLE }
fun View.hide() { visibility = View.GONE }

/**
 * Stored and read through the ui.helper tag functions.
 */
fun View.getTagLong(): Long = getViewLongTag()
fun View.setTagLong(value: Long) = setViewLongTag(value)

/** dp to whole pixels with the system density. */
val Float.dp: Int get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** The text of this value, or [default] when it is null. */
fun Any?.orDefault(default: String): String = this?.toString() ?: default

/** The amount grouped with commas, up to 8 decimals; unparsable text reads as 0. */
fun String?.format(): String = NumberUtils.formatNumber(this)

/**
 * Results for null or bad input come from NumberUtils.
 */
fun parseDecimal(value: Any?): BigDecimal = NumberUtils.toBigDecimal(value)
fun parseIntOrZero(value: Any?): Int = NumberUtils.toInt(value)
fun String?.parseId(): Long = NumberUtils.toLong(this)

fun CharSequence.toSpannable(): SpannableString = SpannableString(this)
fun CharSequence.toSpannableText(): SpannableString = SpannableString(this)

fun SpannableString.setForegroundColorForText(target: String?, color: Int): SpannableString {
    // Null, empty or absent targets leave the text unchanged; only the first case-sensitive match
    // is colored.
    if (target.isNullOrEmpty()) return this
    val start = indexOf(target)
    if (start < 0) return this
    setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Makes [start] until [end] clickable, drawn in [color] without underline. */
fun SpannableString.buildClickableSpan(start: Int, end: Int, color: Int, onClick: () -> Unit): SpannableString {
    // Guards setSpan, which throws on a bad range. With length 5, (0, 5) is spanned, while (3, 3)
    // and (2, 6) are skipped.
    if (start < 0 || end > length || start >= end) return this
    setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            // Turns off the underline that ClickableSpan draws by default.
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) = onClick()
    }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
