/*
 * Single-method callback, lambda-friendly, receiving the picked chain and its position.
 */
package app.wallet.listener

import com.selnenor.pulse.ui.main.tabwallet.web3.bean.ChainInfo

fun interface OnChainSelectedListener {
    fun onChainSelected(position: Int, chain: ChainInfo)
}
