package wallet.api

import httpapi.GetPath
import httpapi.QueryParam
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.NftsBean
import com.selnenor.pulse.ui.social.wallet.bean.ConnectWalletBean
import com.calnotro.common.network.ApiResponse

internal interface WalletApi {

    /**
     * Paging arguments default to null; the NFT list is looked up by wallet type, chain name and
     * address.
     */
    @GetPath("pulse-wallet/asset/nft")
    suspend fun queryNfts(
        @QueryParam("walletType") walletType: String,
        @QueryParam("chain") chainName: String,
        @QueryParam("address") address: String,
        @QueryParam("pageSize") pageSize: Int? = null,
        @QueryParam("pageNum") pageNum: Int? = null,
    ): ApiResponse<NftsBean>

    /**
     * Returns a list of connected wallets; withAsset is optional and defaults to null.
     */
    @GetPath("pulse-user/users/web3/connect-wallet/query")
    suspend fun queryConnectWallets(
        /**
         * query is with asset value about
         */
        @QueryParam("withAsset") withAsset: Boolean? = null
    ): ApiResponse<kotlin.collections.List<ConnectWalletBean>>

}
