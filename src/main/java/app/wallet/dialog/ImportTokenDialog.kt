/*
 * Shows a confirmation dialog for importing one token. It draws the token with the shared swap
 * item layout, and either button closes the dialog first. Confirm hands the same BalanceItem back
 * through onConfirm, while the disclaimer text opens a web page in SocialWebActivity instead.
 */
package app.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterSwapItemTokenBinding
import com.selnenor.pulse.databinding.DialogImportTokenBinding
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import numeric.ViewClickBinder

class ImportTokenDialog(
    context: Context,
    private val balanceInfo: BalanceItem,
    private val onConfirm: (BalanceItem) -> Unit
) : BaseViewBindingDialog<DialogImportTokenBinding>(context) {
    override fun createBinding(): DialogImportTokenBinding {
        return DialogImportTokenBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(root: View) {
        // The token row is bound onto the included layout and given a grey rounded background
        // before SwapTokenItemBinder fills it from balanceInfo.
        val itemBinding = AdapterSwapItemTokenBinding.bind(binding.layoutToken.root) ?: return
        itemBinding.root.setBackgroundResource(R.drawable.bg_shape_solid_grey1_2_12)
        SwapTokenItemBinder.bind(itemBinding, balanceInfo)
        ViewClickBinder.setOnClick(binding.tvDisclaimer) {
            openMirrorArticle(it)
        }
        ViewClickBinder.setOnClick(binding.tvConfirm) {
            onConfirmClick(it)
        }
    }

    private fun onConfirmClick(view: View) {
        // Dismissing before the callback means the dialog is already gone even if onConfirm opens
        // another screen or throws.
        dismiss()
        onConfirm(balanceInfo)
    }

    private fun openMirrorArticle(view: View) {
        dismiss()
        SocialWebActivity.open(
            view.context,
            "https://mirror.xyz/example.eth/import-token-disclaimer"
        )
    }
}
