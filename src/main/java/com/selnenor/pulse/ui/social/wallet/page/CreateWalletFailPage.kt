/*
 * Shows the wallet-creation failure screen as a centered vertical layout with 20dp side padding,
 * and forwards the explore button tap to a callback the owner sets. showFailureText switches the
 * title to the passkey failure message and hides the description.
 */
package com.selnenor.pulse.ui.social.wallet.page

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.PageWalletCreateFailBinding

import app.util2.DisplayUtils

@NBSInstrumented
class CreateWalletFailPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PageWalletCreateFailBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by the owner; the default does nothing, so taps are ignored until it is assigned.
     */
    var exploreCb: () -> Unit = {}

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(DisplayUtils.dpToPx(20f).toInt(), 0, DisplayUtils.dpToPx(20f).toInt(), 0)
        orientation = VERTICAL

        binding.exploreTv.setOnClickListener {
            exploreCb.invoke()
        }
    }

    fun showFailureText() {
        binding.tvFailTitle.text = context.getString(R.string.pulse_passkey_failed)
        binding.tvFailDesc.visibility = View.GONE
    }
}
