/*
 * Shows the wallet-creation success screen in one of two modes. setViewType chooses between the
 * passkey-created texts and the smart-wallet texts. Each tip is built from a formatted string, and
 * the inserted phrase is then recolored so it stands out. The explore button forwards taps to a
 * callback the owner sets; by default, taps do nothing.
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
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.PageWalletCreateSuccessBinding

import app.util2.DisplayUtils

import extensions.setForegroundColorForText
import extensions.toSpannable

@NBSInstrumented
class CreateWalletSuccessPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = PageWalletCreateSuccessBinding.inflate(LayoutInflater.from(context), this)

    var exploreCb: () -> Unit = {}

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        setPadding(DisplayUtils.dpToPx(20f).toInt(), 0, DisplayUtils.dpToPx(20f).toInt(), 0)
        orientation = VERTICAL

        binding.exploreTv.setOnClickListener {
            exploreCb.invoke()
        }
    }

    /**
     * Finds the inserted tag text inside the formatted result and colors it, so the tag is
     * highlighted wherever the translation places it. It also hides the second tip and the notice,
     * and relabels the button.
     */
    fun bindCreatedContent() {
        binding.tvTitle.text = context.getString(R.string.pulse_passkey_created)
        val tag = context.getString(R.string.pulse_passkey_new_passkey)
        binding.tvSuccessTips.text =
            StringUtil.getFormattedString(R.string.pulse_passkey_available, tag).toSpannable()
                .setForegroundColorForText(tag, context.getColor(R.color.pulse_text1))

        binding.tvSuccessTipOne.text =
            StringUtil.getFormattedString(R.string.pulse_passkey_for_verification, tag).toSpannable()
                .setForegroundColorForText(tag, context.getColor(R.color.pulse_text1))

        binding.layoutTipsTwo.visibility = View.GONE
        binding.exploreTv.text = context.getString(R.string.pulse_passkey_okay)
        binding.tvNotice.visibility = View.GONE
    }

    /**
     * Sets only the three tips. It does not restore views hidden by bindCreatedContent, nor set
     * the title or button text. Those keep whatever the layout or an earlier call gave them.
     */
    fun bindImportedContent() {
        val smartWallet = context.getString(R.string.pulse_smart_wallet)
        val publicData = context.getString(R.string.pulse_wallet_public_data)
        val protectedRequire = context.getString(R.string.pulse_wallet_secured_tip)

        binding.tvSuccessTips.text =
            StringUtil.getFormattedString(R.string.pulse_wallet_your_smart_wallet, smartWallet).toSpannable()
                .setForegroundColorForText(smartWallet, context.getColor(R.color.pulse_text1))

        binding.tvSuccessTipOne.text =
            StringUtil.getFormattedString(R.string.pulse_wallet_smart_wallet, publicData).toSpannable()
                .setForegroundColorForText(publicData, context.getColor(R.color.pulse_text1))

        binding.tvSuccessTipTwo.text =
            StringUtil.getFormattedString(R.string.pulse_wallet_your_account, protectedRequire).toSpannable()
                .setForegroundColorForText(protectedRequire, context.getColor(R.color.pulse_text1))
    }

    fun setViewType(type: Int) {
        // 1 shows the passkey-created content, anything else the wallet content
        when (type) {
            1 -> {
                bindCreatedContent()
            }
            else -> {
                bindImportedContent()
            }
        }
    }

    companion object
}
