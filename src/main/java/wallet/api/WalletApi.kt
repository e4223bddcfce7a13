/*
 * Declares Retrofit suspend endpoints for the wallet service, each returning its body wrapped in
 * ApiResponse. One lists NFTs for a wallet type, chain and address with optional paging. The other
 * lists connected wallets, optionally with asset values.
 */
package wallet.api

import retrofit2.http.GET
import retrofit2.http.Query
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.NftsBean
import com.selnenor.pulse.ui.social.wallet.bean.ConnectWalletBean
import com.calnotro.common.network.ApiResponse

internal interface WalletApi {

    /**
     * Retrofit leaves null query parameters out of the URL, so paging is sent only when pageSize
     * or pageNum is given.
     */
    @GET("pulse-wallet/asset/nft")
    suspend fun queryNfts(
        @Query("walletType") walletType: String,
        @Query("chain") chainName: String,
        @Query("address") address: String,
        @Query("pageSize") pageSize: Int? = null,
        @Query("pageNum") pageNum: Int? = null,
    ): ApiResponse<NftsBean>

    @GET("pulse-user/users/web3/connect-wallet/query")
    suspend fun queryConnectWallets(
        /**
         * query is with asset value about
         */
        @Query("withAsset") withAsset: Boolean? = null
    ): ApiResponse<kotlin.collections.List<ConnectWalletBean>>

}
