package presets

import com.selnenor.android.wallet.connect.ChainInfo
import com.valtatix.appkit.client.Modal

/**
 * The chains offered to the wallet-connect kit, keyed by CAIP-2 id (e.g. "eip155:1"): the same
 * chains a session proposal lists, each with its native token.
 */
object WalletPresets {

    val availableWallets: Map<String, Modal.Model.ChainEntry> = linkedMapOf(
        preset(ChainInfo.Chain.ETHEREUM_MAIN, "Ethereum", "Ether", "ETH"),
        preset(ChainInfo.Chain.AVALANCHE, "Avalanche", "Avalanche", "AVAX"),
        preset(ChainInfo.Chain.POLYGON, "Polygon", "Polygon", "POL"),
        preset(ChainInfo.Chain.ARBITRUM_ONE, "Arbitrum One", "Ether", "ETH"),
        preset(ChainInfo.Chain.BNB_SMART, "BNB Smart Chain", "BNB", "BNB"),
        preset(ChainInfo.Chain.OP_NETWORK, "OP Mainnet", "Ether", "ETH"),
    )

    // Every native token of these EVM chains has 18 decimals.
    private fun preset(chain: ChainInfo.Chain, name: String, tokenName: String, symbol: String) =
        chain.chainId to Modal.Model.ChainEntry(chain.chainId, name, Modal.Model.Token(tokenName, symbol, 18))
}
