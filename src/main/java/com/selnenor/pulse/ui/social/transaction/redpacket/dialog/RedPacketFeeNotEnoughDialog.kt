/*
 * Presents a two-button dialog with no data of its own to display. Cancel only closes it. Confirm
 * opens SocialTradeMainActivity on its second tab and then closes. It takes no callbacks, so the
 * caller is not told which button was pressed.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.databinding.DialogClaimRedPacketFeeNotEnoughBinding
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import ext.bindClick

class RedPacketFeeNotEnoughDialog(
    context: Context,
    private val tokenAddress: String,
    private val chainName: String
) : BaseViewBindingDialog<DialogClaimRedPacketFeeNotEnoughBinding>(context) {

    override fun createBinding() = DialogClaimRedPacketFeeNotEnoughBinding.inflate(LayoutInflater.from(context))

    override fun bindViews(view: View) {
        binding.apply {
            tvCancel.bindClick {
                onCancelClick(it)
            }
            tvConfirm.bindClick {
                onGoToWalletClick(it)
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Navigation starts before dismiss, the reverse of the claim dialog's add-asset handler.
     */
    private fun onGoToWalletClick(view: View) {
        SocialTradeMainActivity.startWithSecondTab(context)
        dismiss()
    }
}
