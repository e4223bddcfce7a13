/*
 * Shows which token pays a fee, in a padded horizontal row. applyValreRia asks ValreRiaSelector
 * for a status code and routes it to one of three displays: a symbol with a computed fee amount,
 * an icon alone, or a select-token prompt. The show methods switch the visibility of layoutSymbol
 * and tvSymbol and pass icons to loadSymbolIcon. loadSymbolIcon skips Glide after a detach until
 * the view is attached again.
 */
package com.selnenor.pulse.ui.wallet.valreria.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutChooseValreRiaTokenBinding
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaBean
import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import app.ext.setVisibleIf
import app.wallet.valreria.ValreRiaUtils
import ui.helper.DensityUtils
import valreria.ValreRiaSelector
import app.util.NumberFormatter
import java.math.BigDecimal

class ChooseValreRiaTokenView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * With this view as parent, the inflated children go straight into this row.
     */
    private val binding =
        LayoutChooseValreRiaTokenBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts false, so loads before the first attach go ahead; only the window callbacks change
     * it.
     */
    private var detached = false

    /**
     * Kept across calls: only a non-null isSupported from the bean overwrites it.
     */
    private var supported: Boolean = true // default true

    init {
        orientation = HORIZONTAL
        // Padding is converted from dp, 20 at the sides and 16 at top and bottom, so it scales
        // with screen density.
        setPadding(
            DensityUtils.dpToPx(context, 20f),
            DensityUtils.dpToPx(context, 16f),
            DensityUtils.dpToPx(context, 20f),
            DensityUtils.dpToPx(context, 16f)
        )
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.bg_shape_solid_grey2_corner_12dp)
    }

    /**
     * Returns the selector's code unchanged so the caller can act on the same case shown here; a
     * code outside 0 to 6 leaves the display as it was.
     */
    fun applyValreRia(
        valreRiaBean: ValreRiaBean?,
        gasFee: BigDecimal?,
        inputAmount: BigDecimal,
        sendBalance: BalanceItem
    ): Int {
        supported = valreRiaBean?.minListBean?.isSupported ?: supported
        binding.ivArrow.setVisibleIf {
            supported
        }
        val status = ValreRiaSelector.getValreRiaStatus(
            valreRiaBean,
            gasFee,
            inputAmount,
            sendBalance
        )
        // Used only by the icon-only cases 1 and 6.
        val valreRiaIcon = valreRiaBean?.minListBean?.nativeValreRiaItemBean?.logoUrl

        // status codes as returned by ValreRiaSelector.getValreRiaStatus
        when (status) {
            0 -> {
                showValreRia(valreRiaBean?.selectValreRia, gasFee)
            }

            3 -> {
                // Prefers the user's pick and falls back to selectValreRia when it is null.
                showValreRia(valreRiaBean?.getUserSelectValreRia() ?: valreRiaBean?.selectValreRia, gasFee)
            }

            1, 6 -> {
                showIconOnly(valreRiaIcon)
            }

            4, 5 -> {
                // No fallback here: a null user pick reaches showValreRia and resets the symbol.
                showValreRia(valreRiaBean?.getUserSelectValreRia(), gasFee)
            }

            2 -> {
                showSelectTokenPrompt()
            }

        }
        return status
    }

    fun resetSymbol() {
        // INVISIBLE rather than GONE keeps the text's space, and layoutSymbol stays as the last
        // state left it.
        binding.tvSymbol.visibility = View.INVISIBLE
        binding.ivSymbol.setImageResource(R.drawable.icon_coin_default)
    }

    fun loadSymbolIcon(iconUrl: String?) {
        // The flag is set on detach and cleared on attach, so a call while detached leaves the
        // current icon untouched.
        if (detached) return
        val coinUrl = iconUrl
        // A null or empty URL sets the default drawable directly, bypassing Glide.
        if (coinUrl.isNullOrEmpty()) {
            binding.ivSymbol.setImageResource(R.drawable.icon_coin_default)
        } else {
            // Glide.with(this) binds the request to this view; the default drawable shows while
            // loading and on failure.
            Glide.with(this)
                .load(coinUrl)
                .placeholder(R.drawable.icon_coin_default)
                .error(R.drawable.icon_coin_default)
                .into(binding.ivSymbol)
        }
    }

    fun showSelectTokenPrompt() {
        binding.layoutSymbol.visibility = View.GONE
        binding.tvSymbol.visibility = View.VISIBLE
        binding.tvSymbol.text = context.getString(R.string.pulse_wallet_select_token)
    }

    fun showIconOnly(iconUrl: String?) {
        binding.layoutSymbol.visibility = View.GONE
        binding.tvSymbol.visibility = View.INVISIBLE
        loadSymbolIcon(iconUrl)
    }

    fun showSymbolBalance(
        symbol: String?, quantity: BigDecimal, iconUrl: String?
    ) {
        binding.layoutSymbol.visibility = View.VISIBLE
        binding.tvSymbol.visibility = View.VISIBLE
        // The quantity goes through formatDecimalDown with 8 as its second argument, then the
        // symbol follows after a space; a null symbol prints as "null".
        binding.tvSymbol.text = String.format(
            "%s %s", NumberFormatter.formatDecimalDown(quantity, 8), symbol
        )
        loadSymbolIcon(iconUrl)
    }

    fun showValreRia(
        selValreRiaBean: ValreRiaItemBean?, gasFee: BigDecimal?
    ) {
        // Either value missing resets to the default icon with hidden text instead of a partial
        // amount.
        if (selValreRiaBean == null || gasFee == null) {
            resetSymbol()
            return
        }
        // The amount shown is what computeFeeAmount derives from the item and gas fee, not the raw
        // gas fee.
        showSymbolBalance(
            selValreRiaBean.symbol,
            ValreRiaUtils.computeFeeAmount(selValreRiaBean, gasFee),
            selValreRiaBean.logoUrl
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing the flag lets loadSymbolIcon load again after reattaching.
        detached = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // From here until reattach, icon loads leave ivSymbol unchanged.
        detached = true
    }
}
