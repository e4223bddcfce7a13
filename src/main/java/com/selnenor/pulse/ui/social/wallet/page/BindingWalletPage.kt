package com.selnenor.pulse.ui.social.wallet.page

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.PageWalletCreatingBinding

/**
 * The waiting page shown while the smart wallet is being bound to the account: a spinner and a
 * line of text. start and stop run the spinner while the page is shown.
 */
open class BindingWalletPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    protected val binding = PageWalletCreatingBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        binding.tvContent.setText(R.string.pulse_passkey_binding)
    }

    fun start() {
        binding.loadingView.startSpinning()
    }

    fun stop() {
        binding.loadingView.stopSpinning()
    }
}
