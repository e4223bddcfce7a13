package views

import android.view.View
import numeric.CLICK_INTERVAL
import numeric.singleClick
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

fun <T : View> T.bindClick(action: (T) -> Unit) = singleClick(action = action)
/** The call form `bindClick(view, interval) { }` of the same guarded click. */
fun <T : View> bindClick(view: T, interval: Long = CLICK_INTERVAL, action: (T) -> Unit) = view.singleClick(interval, action)
fun <T : View> T.click(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.clicks(action: (T) -> Unit) = singleClick(action = action)

fun View.show() { visibility = View.VISIBLE }
fun View.gone() { visibility = View.GONE }
fun View.hide() { visibility = View.GONE }
fun View.setVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }
fun View.setVisibleState(visible: Boolean) = setVisible(visible)

/** Makes [view] the last child of its parent, so it is drawn on top of its siblings. */
fun last(view: View) = view.bringToFront()

/** The time of the last accepted click, kept in the view's long tag. */
var View.tagLong: Long
    get() = getViewLongTag()
    set(value) = setViewLongTag(value)

object ViewUtils {
    /** Enables or disables [view], dimmed to half opacity while disabled. */
    @JvmStatic
    fun setViewEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        view.alpha = if (enabled) 1f else 0.5f
    }
}

/** Shows each of [views]; the call form used inside custom views, `show(binding.a, binding.b)`. */
fun show(vararg views: View) = views.forEach { it.show() }

/** Hides (GONE) each of [views]. */
fun hide(vararg views: View) = views.forEach { it.hide() }
