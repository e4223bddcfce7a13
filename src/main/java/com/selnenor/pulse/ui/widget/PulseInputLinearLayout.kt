/*
 * Swaps the layout's background between two styled drawables as one child view gains or loses
 * focus, with the child's id and both drawables read from XML attributes.
 */
package com.selnenor.pulse.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.selnenor.pulse.R

class PulseInputLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    private var unfocusedBackground: Drawable? = null
    private var focusedBackground: Drawable? = null
    private var focusViewId = -1

    init {
        try {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.PulseInputLinearLayout)
            // The indices 0–2 are positions in the PulseInputLinearLayout styleable array, so
            // reordering that declaration changes which attribute each read returns.
            focusViewId = ta.getResourceId(2, focusViewId)
            unfocusedBackground = ta.getDrawable(1)
            focusedBackground = ta.getDrawable(0)
            ta.recycle()
        } catch (_: Exception) {
        }
        // This runs even when attribute reading fails, and then clears the background because
        // unfocusedBackground is still null.
        background = unfocusedBackground
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The listener is attached here, because the child does not exist yet during init; it
        // replaces any focus listener already on that child.
        if (focusViewId > -1) {
            val v = findViewById<View?>(focusViewId)
            if (v != null) v.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                this.setBackground(
                    if (hasFocus) focusedBackground else unfocusedBackground
                )
            }
        }
    }
}
