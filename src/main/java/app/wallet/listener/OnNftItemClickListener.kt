/*
 * Single-method callback receiving a tapped NFT entry and its list position.
 */
package app.wallet.listener

import com.selnenor.pulse.ui.main.tabwallet.web3.bean.NftsBean

fun interface OnNftItemClickListener {
    fun onItemClick(position: Int, item: NftsBean.NftData)
}
