/*
 * Single-method callback receiving a tapped coin balance row and its position.
 */
package app.wallet.listener

import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

fun interface OnCoinItemClickListener {
    fun onItemClick(position: Int, item: BalanceItem)
}
