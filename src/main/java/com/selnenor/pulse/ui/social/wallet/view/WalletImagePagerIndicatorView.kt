/*
 * Draws the same dots as CastImagePagerIndicatorView. setCurrentIndex only forwards to
 * setSelectedIndex, which redraws without measuring again.
 */
package com.selnenor.pulse.ui.social.wallet.view

import android.content.Context
import android.util.AttributeSet
import com.selnenor.pulse.ui.social.group.cast.CastImagePagerIndicatorView

/**
 * The page dots of the wallet guide pager.
 */
class WalletImagePagerIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CastImagePagerIndicatorView(context, attrs, defStyleAttr) {

    fun setCurrentIndex(index: Int) = setSelectedIndex(index)
}
