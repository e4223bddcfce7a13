/*
 * Inflates a tab layout and gives its image a StateListDrawable built from two styleable
 * drawables, so the icon follows the view's selected state. A separate dot view can be shown or
 * hidden.
 */
package com.selnenor.pulse.ui.social.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ViewTabLayoutBinding

class PulseTabView : RelativeLayout {
    private var normalDrawable: Drawable? = null
    private var selectedDrawable: Drawable? = null
    private val binding: ViewTabLayoutBinding

    constructor(
        context: Context, attrs: AttributeSet?,
        defaultStyle: Int,
    ) : super(context, attrs, defaultStyle) {
        this.binding = ViewTabLayoutBinding.inflate(LayoutInflater.from(context), this)
        // Any failure while reading attributes is swallowed, leaving either drawable null, so that
        // state shows no image.
        try {
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.PulseTabView)
            normalDrawable = typeArray.getDrawable(0)
            selectedDrawable = typeArray.getDrawable(1)
            typeArray.recycle()
        } catch (ex: Exception) {
        }

        // create drawable state
        val drawable = StateListDrawable()
        // StateListDrawable uses the first matching entry, and the empty state set matches
        // everything, so the selected entry must be added first.
        drawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        drawable.addState(intArrayOf(), normalDrawable)
        binding.ivMarketPlace.setImageDrawable(drawable)
    }

    /**
     * Code-created and XML-inflated instances both go through the three-argument constructor with
     * style 0.
     */
    @JvmOverloads
    constructor(
        context: Context, attributeSet: AttributeSet? = null,
    ) : this(context, attributeSet, 0)

    fun showDot() {
        binding.ivDot.visibility = VISIBLE
    }

    fun hideDot() {
        binding.ivDot.visibility = GONE
    }
}
