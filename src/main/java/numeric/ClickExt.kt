/*
 * Debounced click handling and visibility helpers for views. singleClick sets a click listener
 * that compares the current time with the last accepted click, kept in the view's long tag. It
 * runs the action only when the gap is longer than the interval. Every other click function and
 * every ViewClickBinder click member passes its action straight to singleClick. They differ only
 * in name and in whether the caller may pick the interval. The tag belongs to the view, so any of
 * these set on the same view share one last-click time. Each call replaces the view's earlier
 * click listener. The visibility helpers switch only between VISIBLE and GONE. ViewClickBinder
 * offers the same calls as static methods for Java callers.
 */
package numeric

import android.view.View
import android.widget.Checkable
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

/** Clicks within this many milliseconds of the last accepted one are ignored. */
const val CLICK_INTERVAL = 500L

/**
 * Sets a click listener that drops repeated taps: the time of the last accepted click is kept
 * in the view's long tag, and a click counts only once [interval] ms have passed since it.
 * Checkable views skip the time check, so toggles never lose a tap.
 */
fun <T : View> T.singleClick(interval: Long = CLICK_INTERVAL, action: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With interval 500 and an accepted click at 1000, a tap at 1400 (gap 400) is dropped and
        // one at 1600 (gap 600) runs. A Checkable view passes whatever the gap.
        if (now - getViewLongTag() > interval || this is Checkable) {
            // Only accepted clicks store their time, so dropped taps don't push the window on.
            // After an accepted click at 1000, taps at 1300 and 1450 are dropped and one at 1550
            // is accepted.
            setViewLongTag(now)
            action(this)
        }
    }
}

/**
 * These aliases always use CLICK_INTERVAL.
 */
fun <T : View> T.bindClick(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.click(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.clicks(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
/**
 * These aliases let the caller set the interval and fall back to CLICK_INTERVAL.
 */
fun <T : View> T.clickAction(interval: Long = CLICK_INTERVAL, handler: (T) -> Unit) = singleClick(interval, handler)
fun <T : View> T.clickNoRepeat(interval: Long = CLICK_INTERVAL, action: (T) -> Unit) = singleClick(interval, action)
fun <T : View> T.clickWithDebounce(interval: Long = CLICK_INTERVAL, action: (T) -> Unit) = singleClick(interval, action)
fun <T : View> T.clickWithTrigger(interval: Long = CLICK_INTERVAL, action: (T) -> Unit) = singleClick(interval, action)
/**
 * This only sets the debounced listener; the view's touch area is left as it is.
 */
fun <T : View> T.clickWithPaddingAreaExpanded(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.onClick(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.onDebouncedClick(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.onSingleClick(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.setClick(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.setDebouncedClickListener(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.setOnClick(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.setOnClickNoRepeat(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.setOnIntervalClickListener(interval: Long = CLICK_INTERVAL, action: (T) -> Unit) = singleClick(interval, action)
fun <T : View> T.setOnSingleClickListener(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.setSafeOnClickListener(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.setThrottleClickListener(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)
fun <T : View> T.viewClick(action: (T) -> Unit) = singleClick(CLICK_INTERVAL, action)

/**
 * visible and show match, as do gone and hide; hiding never uses INVISIBLE.
 */
fun View.visible() { visibility = View.VISIBLE }
fun View.show() { visibility = View.VISIBLE }
fun View.gone() { visibility = View.GONE }
fun View.hide() { visibility = View.GONE }

/** Hidden views are GONE, so they take no layout space. */
fun View.setVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }
/**
 * Three names for setVisible.
 */
fun View.setVisibleIf(condition: Boolean) = setVisible(condition)
fun View.visibleIf(condition: Boolean) = setVisible(condition)
fun View.showIf(condition: Boolean) = setVisible(condition)

/** The same helpers for Java-style calls: `ViewClickBinder.setOnClick(view) { ... }`. */
object ViewClickBinder {
    // The action gets the view typed as View, since these static calls are not generic.
    @JvmStatic fun bindClick(view: View, action: (View) -> Unit) = view.singleClick(CLICK_INTERVAL, action)
    @JvmStatic fun onClick(view: View, action: (View) -> Unit) = view.singleClick(CLICK_INTERVAL, action)
    @JvmStatic fun setClickListener(view: View, action: (View) -> Unit) = view.singleClick(CLICK_INTERVAL, action)
    @JvmStatic fun setOnClick(view: View, action: (View) -> Unit) = view.singleClick(CLICK_INTERVAL, action)
    @JvmStatic fun setOnSingleClick(view: View, action: (View) -> Unit) = view.singleClick(CLICK_INTERVAL, action)
    // The only binder call that takes its own interval.
    @JvmStatic fun setOnIntervalClick(view: View, interval: Long, action: (View) -> Unit) = view.singleClick(interval, action)
    @JvmStatic fun show(view: View) = view.show()
    @JvmStatic fun hide(view: View) = view.hide()
    @JvmStatic fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    // Null layout params leave the view as it is. An equal height skips the reassignment and so
    // skips a relayout.
    @JvmStatic fun setHeight(view: View, height: Int) {
        val lp = view.layoutParams ?: return
        if (lp.height != height) {
            lp.height = height
            view.layoutParams = lp
        }
    }
}
