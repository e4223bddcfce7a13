/*
 * Wraps one list row: viewType picks the kind of row, and the matching nullable field carries its
 * data.
 */
package app.wallet.model

import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean

data class SwapWrapUIData(
    val viewType: Int,
    val swapDetailItem: SwapDetailItem? = null,
    val transferResultBean: TransferResultBean? = null,
    val swapBodyItem: SwapBodyItem? = null,
    val swapRouteItem: SwapRouteItem? = null
)
