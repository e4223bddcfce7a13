/*
 * Small View helpers that set single margins, visibility and rounded clipping in place. Each
 * margin helper edits the existing layout params without replacing them, so the value is applied
 * on the view's next layout pass.
 */
package com.calnotro.common.util.ktx

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider

/**
 * The cast throws if layoutParams is null or not a MarginLayoutParams, for example before the view
 * has a parent.
 */
fun View.setMarginLeft(leftMargin: Int) =
    ((this.layoutParams) as ViewGroup.MarginLayoutParams).let {
        it.leftMargin = leftMargin
    }

fun View.setMarginTop(topMargin: Int) =
    ((this.layoutParams) as ViewGroup.MarginLayoutParams).let {
        it.topMargin = topMargin
    }

fun View.setMarginRight(rightMargin: Int) =
    ((this.layoutParams) as ViewGroup.MarginLayoutParams).let {
        it.rightMargin = rightMargin
    }

fun View.setMarginBottom(bottomMargin: Int) =
    ((this.layoutParams) as ViewGroup.MarginLayoutParams).let {
        it.bottomMargin = bottomMargin
    }

fun View.setVisible(visible: Boolean) {
    if (visible) {
        this.visibility = View.VISIBLE
    } else {
        // GONE rather than INVISIBLE, so the hidden view takes no space in layout.
        this.visibility = View.GONE
    }
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.setRoundCorners(radius: Float) {
    // Without clipToOutline the outline would only shape the shadow, not the drawn content.
    this.clipToOutline = true
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The outline is rebuilt from the current width and height on each call, so the
            // corners follow size changes.
            outline.setRoundRect(
                0, 0, view.width, view.height, radius
            )
        }
    }
}
