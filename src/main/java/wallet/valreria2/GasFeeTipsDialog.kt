/*
 * Shows a gas fee payment tips dialog at most once per user on the device. showIfNotShown checks
 * and sets a per-user preference flag before showing the dialog. The dialog's try button dismisses
 * it and, when openTokenSelect is set, opens the send flow of SelectTokenActivity.
 */
package wallet.valreria2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import clickext.setOnSingleClickListener
import com.selnenor.pulse.databinding.DialogTransactionGasFeeTipsBinding
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import app.ui.dialog.BaseViewBindingDialog
import app.util2.PrefsUtils
import app.ext.runWhenAttached
import app.user.UserManager

/**
 * User-facing tips about gas fee payment options
 * Only shown once per user.
 */
class GasFeeTipsDialog(context: Context,
                       private val openTokenSelect: Boolean,
): BaseViewBindingDialog<DialogTransactionGasFeeTipsBinding>(context) {

    override fun createBinding(): DialogTransactionGasFeeTipsBinding {
        return DialogTransactionGasFeeTipsBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(root: View) {
        binding.run {
            tvTry.setOnSingleClickListener { 
                dismiss()
                // openTokenSelect is fixed at construction and decides whether the token selection
                // screen follows the dismiss.
                if (openTokenSelect) {
                    SelectTokenActivity.startSend(context)
                }
            }
        }
    }

    companion object TipsDialogCompanion {
        fun showIfNotShown(context: Context, openTokenSelect: Boolean) {
            // The key includes the user id, so each user on the device gets their own flag.
            val key = "key_gas_fee_pay_shown_" + UserManager.instance.userId
            if (PrefsUtils.getBoolean2(key, false)) {
                return
            }
            // The flag is saved before the dialog is shown, so later calls return early even while
            // the show is still waiting on runWhenAttached.
            PrefsUtils.putBoolean2(key, true)
            context.runWhenAttached {
                GasFeeTipsDialog(context,openTokenSelect).show()
            }
        }
    }
}
