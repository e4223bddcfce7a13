/*
 * Shows a horizontally centred, vertically stacked page with 20dp side padding, and hands taps on
 * its auth text to the authCallback that its owner sets.
 */
package com.selnenor.pulse.ui.social.wallet.page

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selnenor.pulse.databinding.PageWalletCreatePasskeyBinding
import app.util2.DisplayUtils

class PasskeyCreatePage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PageWalletCreatePasskeyBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts as a no-op. The click listener reads this property on every tap, so a handler
     * assigned later still takes effect.
     */
    var authCallback: (v: View) -> Unit = {
    }

    init {
        gravity = Gravity.CENTER_HORIZONTAL

        setPadding(DisplayUtils.dpToPx(20f), 0, DisplayUtils.dpToPx(20f), 0)
        orientation = VERTICAL

        binding.authTv.setOnClickListener { v: View? ->
            authCallback(v!!)
        }
    }
}
