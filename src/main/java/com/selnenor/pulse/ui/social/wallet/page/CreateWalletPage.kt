package com.selnenor.pulse.ui.social.wallet.page

import android.content.Context
import android.util.AttributeSet
import com.selnenor.pulse.R

/**
 * The waiting page shown while the smart wallet is being created.
 */
class CreateWalletPage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindingWalletPage(context, attrs, defStyleAttr) {

    init {
        binding.tvContent.text = context.getString(R.string.pulse_login_creating_wallet, context.getString(R.string.pulse_wallet_pulses))
    }
}
