/*
 * Wallet helpers: checks whether a balance item's chain supports given transaction types, formats
 * bytes as 0x-prefixed hex, and reports passkey errors by dialog or snackbar. The WalletHelper
 * object forwards to these extension functions for a qualified call form.
 */
package app.wallet.popup

import android.content.Context
import android.content.DialogInterface
import app.codec.Hex
import app.dialog.ImageDialog
import app.ext.setClickableSpan
import app.ext.toSpannable
import app.ui.SnackbarHelper
import app.util.PulseActions
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.recovery.WalletAccountBindActivity
import java.util.Locale

/**
 * A null item or a chain with no config gives false. Otherwise the result is true as soon as any
 * listed type is supported, so passing no types gives false.
 */
fun BalanceItem?.isTransactionSupported(vararg types : TransactionType): Boolean {
    if (this == null) return false
    val cfg = PulseWalletManager.getChainConfigs().get(this.chainNameEnum)
    if (cfg == null) return false
    for (type in types) {
        if (cfg.isSupportTransaction(type)) return true
    }
    return false
}

/**
 * The encoded text is lowercased with the default locale, then prefixed with 0x.
 */
fun ByteArray.toHexString(): String {
    return "0x" + Hex.encode(this).lowercase(Locale.getDefault())
}

fun SelnenorException.showPasskeyError(context : Context) {
    // Only error code -10000 opens the dialog. Its contact-us span sends a support email, and its
    // negative button opens the account bind page. Any other code shows errorMsg as a warning
    // snackbar.
    if (errorCode == -10000) {
        val unavailableTitle = context.getString(R.string.pulse_passkey_unavailable_title, context.getString(R.string.pulse_passkey_contact_us))
        ImageDialog.Builder(context)
            .setTitle(context.getString(R.string.pulse_passkey_unavailable_exec))
            .setMessage(unavailableTitle.toSpannable().setClickableSpan(
                context.getString(R.string.pulse_passkey_contact_us)){
                 openContactUs(context)
            })
            .setPositiveText(context.getString(R.string.pulse_cancel))
            .setNegativeText(context.getString(R.string.pulse_swap_see_details))
            .setNegativeListener(DialogInterface.OnClickListener { dialog, which ->
                openBindPage(context, dialog, which)
            })
            .build().show()
    } else {
        SnackbarHelper.showWarning(errorMsg)
    }
}

fun openContactUs(context: Context) {
    PulseActions.sendSupportEmail(context)
}

/**
 * Launches the wallet account bind screen from the given context.
 */
fun openBindPage(context: Context, dialog: DialogInterface, which: Int) {
    WalletAccountBindActivity.launch(context)
}

/** The qualified call form (WalletHelper.isTransactionSupported(item, type)) of the functions above. */
object WalletHelper {
    /**
     * Spreads the varargs back into the extension call so that each type is checked.
     */
    fun isTransactionSupported(item: BalanceItem?, vararg types: TransactionType): Boolean =
        item.isTransactionSupported(*types)
    fun showPasskeyError(e: SelnenorException, context: Context) = e.showPasskeyError(context)
}
