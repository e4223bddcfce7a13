/*
 * View and RecyclerView helpers. They add spacing before the first or after the last item, toggle
 * enabled state together with alpha, switch visibility, read resources through the view's context,
 * detect tag changes and paint a gradient on text. Keyboard and close calls go to the Context
 * extensions in ActivityUtils. The ViewUtils2 object offers a subset of these in argument form.
 */
package app.ext

import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.decoration.DecorationBean
import app.util2.DisplayUtils
import com.selnenor.pulse.R

/**
 * spacing is in dp and converted with DisplayUtils.dpToPx. Vertical lists get a top offset,
 * horizontal ones a left offset. Each call adds one more decoration.
 */
internal fun RecyclerView.addLeadingSpacing(spacing: Float = 20f, vertical: Boolean = true) {
    val spacingPx = DisplayUtils.dpToPx(spacing)
    val rect = Rect(
        if (vertical) 0 else spacingPx,
        if (vertical) spacingPx else 0,
        0, 0
    )
    addItemDecoration(
        DecorationBean.LeadingOffset(rect).toDecoration()
    )
}

/**
 * Mirrors addLeadingSpacing: vertical lists get a bottom offset, horizontal ones a right offset.
 */
internal fun RecyclerView.addTrailingSpacing(spacing: Float = 20f, vertical: Boolean = true) {
    val spacingPx = DisplayUtils.dpToPx(spacing)
    val rect = Rect(
        0,
        0,
        if (vertical) 0 else spacingPx,
        if (vertical) spacingPx else 0
    )
    addItemDecoration(
        DecorationBean.TrailingOffset(rect).toDecoration()
    )
}

internal fun View.hideKeyboardFrom() {
    context.hideKeyboard()
}

/**
 * A disabled view is dimmed to alpha (default 0.8). An enabled view is reset to fully opaque.
 */
internal fun View.setEnabledWithAlpha(enable: Boolean, alpha: Float = 0.8f){
    if(enable){
        setAlpha(1f)
        isEnabled = true
    }else{
        setAlpha(alpha)
        isEnabled = false
    }
}

internal fun View.getColorOf(@ColorRes resId: Int): Int = context.getColor(resId)

internal fun View.getStringOf(@StringRes resId: Int): String = context.getString(resId)

/**
 * The previous value is kept under the R.id.id_data_cache key and compared with equals. Returns
 * true and runs onChanged only when the value differs. Passing null to a view that was never
 * tagged returns false.
 */
internal fun View.setTagIfChanged(tag: Any?, onChanged: (() -> Unit)?): Boolean {
    return if (getTag(R.id.id_data_cache) != tag) {
        setTag(R.id.id_data_cache, tag)
        onChanged?.invoke()
        true
    } else {
        false
    }
}

internal fun View.isVisible(): Boolean {
    return visibility == View.VISIBLE
}

internal inline fun View.setVisibleIf(condition: () -> Boolean) {
    visibility = if (condition()) View.VISIBLE else View.GONE
}

internal fun View.resetKeyboard() {
    context.closeActivity()
}

/**
 * The gradient runs diagonally from (0, 0) to (text width, textSize). The width is measured once
 * here, so later text changes keep the old width. LinearGradient needs at least two colours.
 */
internal fun TextView.applyGradientText(colors: IntArray) {
    val width = paint.measureText(text.toString()).toFloat()
    val shader = LinearGradient(
        0f, 0f,
        width, textSize,
        colors,
        null,
        Shader.TileMode.CLAMP
    )
    paint.shader = shader
    invalidate()
}

/** The qualified call form (ViewUtils2.setVisibleIf(view) { ... }) of the functions above. */
object ViewUtils2 {
    fun addTrailingSpacing(view: RecyclerView, spacing: Float = 20f, vertical: Boolean = true) =
        view.addTrailingSpacing(spacing, vertical)
    fun hideKeyboardFrom(view: View) = view.hideKeyboardFrom()
    @JvmStatic @JvmOverloads
    fun setEnabledWithAlpha(view: View, enable: Boolean, alpha: Float = 0.8f) = view.setEnabledWithAlpha(enable, alpha)
    fun getStringOf(view: View, @StringRes resId: Int): String = view.getStringOf(resId)
    fun isVisible(view: View): Boolean = view.isVisible()
    @JvmStatic
    fun setVisibleIf(view: View, condition: () -> Boolean) = view.setVisibleIf(condition)
    fun visibleIf(view: View, condition: () -> Boolean) = view.setVisibleIf(condition)
    fun resetKeyboard(view: View) = view.resetKeyboard()
}
