package app.wallet.model

import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean

/**
 * The body row of a swap detail: one transfer step (the swap itself or its related cross-chain
 * record).
 */
data class SwapBodyItem(val transferResultBean: TransferResultBean)
