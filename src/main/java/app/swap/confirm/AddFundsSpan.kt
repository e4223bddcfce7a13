/*
 * Clickable text span: when tapped and a balance item is present, it closes the swap confirmation
 * dialog and opens the receive-token screen for that item.
 */
package app.swap.confirm

import android.text.style.ClickableSpan
import android.view.View

import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

internal class AddFundsSpan(
    private val item: BalanceItem?,
    private val parentDialog: SwapConfirmDialog
) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        if (item != null) {
            parentDialog.dismiss()
            ReceiveTokenActivity.startFromBalance(parentDialog.context, item)
        }
    }

}
