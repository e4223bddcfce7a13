/*
 * View helpers: click aliases over numeric.singleClick, a long-click binder, visibility shortcuts
 * that hide with GONE, and span colouring that ignores bad ranges or missing text.
 */
package viewext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import numeric.singleClick

/**
 * All four aliases behave alike: each hands the action to singleClick.
 */
fun <T : View> T.bindClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.click(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.clickWithDebounce(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onSingleClick(action: (T) -> Unit) = singleClick(action = action)

fun <T : View> T.bindLongClick(action: (T) -> Unit) {
    // Returning true consumes the long press, so the view's normal click does not fire after it.
    setOnLongClickListener {
        action(this)
        true
    }
}

fun View.visible() { visibility = View.VISIBLE }
fun View.show() { visibility = View.VISIBLE }
fun View.gone() { visibility = View.GONE }
fun View.hide() { visibility = View.GONE }
fun View.setGone() { visibility = View.GONE }

/** Hidden views are GONE, so they take no layout space. */
fun View.setVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }
fun View.visibleIf(condition: Boolean) = setVisible(condition)
fun View.visibleOrGone(condition: Boolean) = setVisible(condition)
/**
 * The lambda runs once, right away; it is not evaluated again later.
 */
inline fun View.setVisibleIf(condition: () -> Boolean) = setVisible(condition())
inline fun View.isVisibleIf(condition: () -> Boolean) = setVisible(condition())

fun String.toSpannable(): SpannableString = SpannableString(this)

/** Colours [start] until [end]; out-of-range bounds leave the text unchanged. */
fun SpannableString.setColor(start: Int, end: Int, color: Int): SpannableString {
    // Example: on "abc", (1, 5) is refused because 5 > 3, and (2, 2) is refused because start >=
    // end.
    if (start < 0 || end > length || start >= end) return this
    setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Colours the first occurrence of [target]. */
fun SpannableString.setColorForText(target: String?, color: Int): SpannableString {
    if (target.isNullOrEmpty()) return this
    // Only the first match is coloured: in "a-b-b", the target "b" colours index 2 up to 3.
    val start = indexOf(target)
    return if (start < 0) this else setColor(start, start + target.length, color)
}
