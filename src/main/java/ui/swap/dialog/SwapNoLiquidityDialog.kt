/*
 * Shows a no-liquidity tips dialog whose single action runs the goToAdjust callback and then
 * dismisses.
 */
package ui.swap.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.databinding.DialogSwapNoLiqTipsBinding
import numeric.clicks

class SwapNoLiquidityDialog(
    context: Context,
    private val goToAdjust: () -> Unit
) : BaseViewBindingDialog<DialogSwapNoLiqTipsBinding>(context) {

    override fun createBinding(): DialogSwapNoLiqTipsBinding {
        return DialogSwapNoLiqTipsBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View) {
        // Only this view gets a click handler here. The callback runs before dismiss.
        binding.tvGoAdjust.clicks { goToAdjust(); dismiss() }
    }


}
