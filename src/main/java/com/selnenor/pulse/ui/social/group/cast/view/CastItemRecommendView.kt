/*
 * Shows a recommend row with an up and a down button, and reports each tap to one replaceable
 * callback as true for up and false for down.
 */
package com.selnenor.pulse.ui.social.group.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selnenor.pulse.databinding.LayoutCastItemRecommendBinding

import clickext.setOnSingleClick

class CastItemRecommendView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    val binding: LayoutCastItemRecommendBinding = LayoutCastItemRecommendBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )
    /**
     * Defaults to a no-op, so taps do nothing until a callback is assigned; assigning replaces any
     * earlier listener.
     */
    var onClickRecommendCb: (Boolean) -> Unit = ::unitCallback

    init {
        binding.btnRecommendDown.setOnSingleClick(click = ::onDownClick)
        binding.btnRecommendUp.setOnSingleClick(click = ::onUpClick)
    }

    private fun onDownClick(view: View) {
        notifyRecommend(false)
    }

    private fun onUpClick(view: View) {
        notifyRecommend(true)
    }

    private fun unitCallback(recommend: Boolean) {

    }

    /**
     * Public, so callers can trigger the same report as a tap; it calls whichever callback is set
     * at that moment.
     */
    fun notifyRecommend(recommend: Boolean) {
        onClickRecommendCb.invoke(recommend)
    }
}
