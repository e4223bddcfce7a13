package app.wallet.model

import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean

/**
 * The body row of the swap detail list: one step of the swap, drawn from its record.
 */
data class SwapBodyItem(
    val transferResultBean: TransferResultBean?
)
