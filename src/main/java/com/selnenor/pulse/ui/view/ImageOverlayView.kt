/*
 * Declares a FrameLayout subclass that adds no behaviour beyond the standard view constructors and
 * an empty companion object.
 */
package com.selnenor.pulse.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ImageOverlayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr) {

    companion object
}
