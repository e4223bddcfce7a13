/*
 * Row model for WalletVerifyAdapter: type 0 is a header, and isSelected is flipped in place when
 * the user selects a row.
 */
package app.wallet.bind

import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo

internal class SelectableBindItem(
    val type: Int = 0, // 0 表示分组头部项
    val info: WalletBindInfo? = null,
    var isSelected: Boolean = false
) {
    val isHeader: Boolean get() = type == 0
}
