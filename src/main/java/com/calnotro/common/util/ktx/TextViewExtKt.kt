/*
 * TextView helpers: choose a text size from the line count after the next layout, set a start
 * icon, and apply a fixed 26sp size.
 */
package com.calnotro.common.util.ktx

import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/**
 * 自动根据行数调整字体大小
 * 单行用 singleLineSize，多行用 multiLineSize。
 * 视图摘除时移除布局监听。
 */
fun TextView.autoSizeText(
    singleLineSize: Float = 30f,
    multiLineSize: Float = 26f,
) {
    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener removes itself first, so it runs only once; the resize causes another
            // layout, and that layout does not run this check again.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
            // With 0 or 1 lines the text gets singleLineSize (30sp by default); with 2 or more it
            // gets multiLineSize.
            val size = if (lineCount <= 1) singleLineSize else multiLineSize
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }
    }

    viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            // If the view detaches before its first layout, the pending listener is dropped and no
            // size is applied.
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }
            removeOnAttachStateChangeListener(this)
        }
    })
}

/**
 * 设置 TextView 的 start drawable（左侧图标）
 * @param drawableRes drawable 资源 ID
 */
fun TextView.setStartDrawable(@DrawableRes drawableRes: Int) {
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // This is the relative variant, so the icon sits at the start, which is the right side in RTL
    // layouts.
    setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
}

/** The share banner's title size (26sp), as the other banner branch sets it by hand. */
fun TextView.setStyle() {
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f)
}
