/*
 * View helpers for clicks, multi-tap triggers, visibility, layout height, number conversion and
 * collections. The click calls all hand off to singleClick, which keeps the last accepted click
 * time in the view's long tag. pointLimit300B keeps its tap count in the listener's own closure
 * instead. The number conversions pass their input to NumberUtils.
 */
package kh

import android.text.SpannableString
import android.view.View
import numeric.NumberUtils
import numeric.singleClick
import java.math.BigDecimal

/**
 * Each of these three calls singleClick with its default interval.
 */
fun <T : View> T.click(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.clickWithDebounce(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onClick(action: (T) -> Unit) = singleClick(action = action)

/**
 * Runs [action] after [count] taps in a row, each within [interval] ms of the one before; a
 * slower tap starts the count again.
 */
fun View.pointLimit300B(interval: Long, count: Int, action: () -> Unit) {
    // Each call keeps its own counter. Setting this listener replaces any click listener the view
    // had, debounced ones too.
    var taps = 0
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With interval 300 and count 3, taps at 0, 200 and 400 ms fire the action. A tap 500 ms
        // after the last one starts again at 1.
        taps = if (now - last <= interval) taps + 1 else 1
        last = now
        if (taps >= count) {
            // The count is cleared before the action runs, so the next tap starts a new run.
            taps = 0
            action()
        }
    }
}

fun View.visible() { visibility = View.VISIBLE }
fun View.gone() { visibility = View.GONE }
fun View.setGone() { visibility = View.GONE }
fun View.setVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }
fun View.isShow(show: Boolean) = setVisible(show)

fun View.updateLayoutHeight(height: Int) {
    val lp = layoutParams ?: return
    // With no layout params nothing changes. An equal height skips the reassignment and the layout
    // request it would cause.
    if (lp.height != height) {
        lp.height = height
        layoutParams = lp
    }
}

fun CharSequence.buildSpan(): SpannableString = SpannableString(this)

fun String?.toBigDecimal(): BigDecimal = NumberUtils.toBigDecimal(this)
fun Any?.toSafeInt(): Int = NumberUtils.toInt(this)

object ViewClickBinder {
    @JvmStatic
    fun setDebouncedClickListener(view: View, interval: Long, action: (View) -> Unit) = view.singleClick(interval, action)
}

object CollectionUtils {
    @JvmStatic
    fun <T> addAll(target: MutableCollection<T>, items: Collection<T>?) {
        // A null items leaves target as it was.
        if (items != null) target.addAll(items)
    }
}
