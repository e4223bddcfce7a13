/*
 * One selectable network row, holding an optional wallet, a display label and a mutable selection
 * flag.
 */
package app.wallet.dialog

import com.selnenor.pulse.ui.social.wallet.bean.SmartWalletInfo

data class TransNetworkDialogSimpleData(
    val network: SmartWalletInfo?,
    var select: Boolean,
    val displayName: String,
)
