/*
 * Row model for WalletBindInfoAdapter: type 1 is the bind action, otherwise info is shown.
 */
package app.wallet.bind

import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo

data class BindItemInfo(
    private val type: Int = 0,
    val info: WalletBindInfo? = null
) {
    val isBindAction: Boolean get() = type == 1
}
