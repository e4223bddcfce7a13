/*
 * Caps a LinearLayout's height at a maximum read from XML by rewriting the height measure spec
 * before the normal measuring runs.
 */
package com.selnenor.pulse.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.res.StyleableAttrIds

class MaxLinearLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var maxHeight = 0

    init {
        try {
            val array = context.obtainStyledAttributes(attributeSet, StyleableAttrIds.attrSet150)
            // Reads the first attribute of the set as a pixel size. The value is 0 when the
            // attribute is absent, which turns the cap off. Any failure while reading is swallowed
            // and also leaves the cap off.
            maxHeight = array.getDimensionPixelSize(0, 0)
            array.recycle()
        } catch (_: Throwable) {
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var adjustedHeightSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val measuredSize = MeasureSpec.getSize(heightMeasureSpec)
            if (measuredSize > maxHeight) {
                // AT_MOST lets shorter content stay shorter. For example, a 300px maximum with an
                // incoming 800px spec measures children up to 300px, while a 200px spec is passed
                // on unchanged.
                adjustedHeightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            }
        }
        super.onMeasure(widthMeasureSpec, adjustedHeightSpec)
    }
}
