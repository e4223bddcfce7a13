/*
 * A dialog for editing swap slippage in percent, through preset buttons or a value widget, with a
 * live minimum-received figure. The constructor receives slippage as a fraction, and bindViews
 * turns it into a percent, fills the widget and wires the listeners. Each change path updates the
 * shared slippage field and calls updateSlippageViews. Confirm validates the percent, hands the
 * fraction back through callback and closes the dialog.
 */
package app.nortevex

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.SnackbarHelper
import app.ui.dialog.BaseViewBindingDialog
import app.util.NumberFormatter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.DialogSwapSlippageBinding
import com.selnenor.pulse.ui.social.wallet.bean.SwapQuoteBean
import numeric.NumberUtils

class SwapSlippageDialog(
    context: Context,
    private var slippage: Double,
    private val mQuoteBean: SwapQuoteBean,
    private val callback: (newSlippage: Double) -> Unit
) : BaseViewBindingDialog<DialogSwapSlippageBinding>(context) {

    /**
     * Both colors are 0 until bindViews resolves them, so updateSlippageViews is only called from
     * bindViews onward.
     */
    private var defaultColor = 0
    private var selectedColor = 0

    override fun createBinding(): DialogSwapSlippageBinding {
        return DialogSwapSlippageBinding.inflate(LayoutInflater.from(context))
    }

    @SuppressLint("SetTextI18n")
    override fun bindViews(dialogView: View) {
        defaultColor = context.getColor(R.color.pulse_text3)
        selectedColor = context.getColor(R.color.pulse_green1)
        binding.et.setRange(30.0, 1, 0.1)
        // Slippage comes in as a fraction and is edited as a percentage
        slippage *= 100.0
        binding.et.setValue(slippage, true)
        updateSlippageViews()
        binding.et.valueChangeCallback = { newValue, unit -> onSliderChanged(newValue, unit) }
        binding.firstTv.setOnClickListener { onLowSlippageClick(it) }
        binding.secondTv.setOnClickListener { onMidSlippageClick(it) }
        binding.thirdTv.setOnClickListener { onHighSlippageClick(it) }
        binding.confirmTv.setOnClickListener { onConfirmClick(it) }
    }

    private fun onSliderChanged(value: Double, unit: Int) {
        // Widget changes update the field and labels but do not call setValue again, unlike the
        // preset handlers.
        slippage = value
        updateSlippageViews()
    }

    private fun onLowSlippageClick(view: View) {
        // Presets are stored directly in percent, matching the field after bindViews. Here 0.3
        // means 0.3%.
        slippage = 0.3
        updateSlippageViews()
        binding.et.setValue(slippage, true)
    }

    private fun onMidSlippageClick(view: View) {
        slippage = .5
        updateSlippageViews()
        binding.et.setValue(slippage, true)
    }

    private fun onHighSlippageClick(view: View) {
        slippage = 1.0
        updateSlippageViews()
        binding.et.setValue(slippage, true)
    }

    private fun onConfirmClick(view: View) {
        // Values from 0.1 to 30 inclusive pass. Anything else shows a warning and leaves the
        // dialog open without calling back.
        if (slippage < 0.1 || slippage > 30) {
            SnackbarHelper.builderForDialog(this)
                .showWarningRes(R.string.pulse_swap_slippage_custom_values)
            return
        }
        // Converts back to a fraction, for example 0.5 becomes 0.005.
        callback.invoke(NumberUtils.divide(slippage, 100.0))
        dismiss()
    }

    private fun updateSlippageViews() {
        // All three presets are reset first so at most one stays highlighted.
        binding.firstTv.setTextColor(defaultColor)
        binding.secondTv.setTextColor(defaultColor)
        binding.thirdTv.setTextColor(defaultColor)
        // Minimum received is toAmount × (100 − slippage) / 100, rounded down to the token's
        // decimals, with the symbol appended without a space. For example, 200 at 0.5 gives 199.
        binding.minReceiveTv.text = (NumberFormatter.formatDecimalDown(
            NumberUtils.multiply(NumberUtils.toBigDecimal(mQuoteBean.toAmount), NumberUtils.divide(NumberUtils.subtract(100.0, slippage), 100.0)),
            NumberUtils.toScale(mQuoteBean.toToken.decimals))
                + mQuoteBean.toToken.symbol)
        // Matching uses exact Double equality, so a value that equals no preset exactly leaves all
        // three in the default color.
        when (slippage) {
            0.3 -> {
                binding.firstTv.setTextColor(selectedColor)
            }
            0.5 -> {
                binding.secondTv.setTextColor(selectedColor)
            }
            1.0 -> {
                binding.thirdTv.setTextColor(selectedColor)
            }
        }
    }

}
