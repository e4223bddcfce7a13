/*
 * Declares the Retrofit service for red-packet and wallet-asset requests. Each method is a suspend
 * call that returns the server's ApiResponse wrapper around a bean, so callers run it from a
 * coroutine and unwrap the result themselves. The red-packet endpoints sit under the pulse-social
 * path, and the balance, NFT and transfer-record endpoints sit under pulse-wallet. Every parameter
 * is nullable, and Retrofit leaves a null query or field value out of the request, so a caller can
 * skip filters such as status or paging by passing null.
 */
package app.redpacket.api

import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketGlobalListBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.wallet.bean.TransactionHistoryBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletNftBalanceBean
import com.calnotro.common.network.ApiResponse
import com.calnotro.lib.model.redpacket.RedPacketHistoryBean
import com.calnotro.lib.model.redpacket.RedPacketReceiverBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RedPacketApi {
    /**
     * Paged listing where page and size travel as query values and status filters the list; the
     * body type is nullable, so an absent payload reaches the caller as null.
     */
    @GET("pulse-social/v1/red-packet/list/V2")
    suspend fun getRedPacketList(
        @Query("status") status: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): ApiResponse<RedPacketGlobalListBean?>

    @GET("pulse-social/v1/red-packet/detail/V2")
    suspend fun getRedPacketDetail(
        @Query("redPacketId") redPacketId: Long?
    ): ApiResponse<RedPacketInfoBean>

    @GET("pulse-social/v1/red-packet/receivers")
    suspend fun getRedPacketReceivers(
        @Query("redPacketId") redPacketId: Long?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): ApiResponse<RedPacketReceiverBean?>

    @GET("pulse-social/v1/red-packet/history")
    suspend fun getRedPacketHistory(
        @Query("type") type: String?,
        @Query("vsCurrency") vsCurrency: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): ApiResponse<RedPacketHistoryBean?>

    /**
     * The symbol argument is sent under the searchKey query name, and paging here uses an opaque
     * nextToken instead of page and size.
     */
    @GET("pulse-wallet/asset/query/balance")
    suspend fun getWalletBalances(
        @Query("walletType") walletType: String?,
        @Query("chain") chain: String?,
        @Query("searchKey") symbol: String?,
        @Query("vsCurrencies") vsCurrencies: String?,
        @Query("address") address: String?,
        @Query("nextToken") nextToken: String?
    ): ApiResponse<WalletBalanceBean>

    @GET("pulse-wallet/asset/nft/config")
    suspend fun getNftBalances(
        @Query("walletType") walletType: String?,
        @Query("chain") chain: String?,
        @Query("searchKey") searchKey: String?,
        @Query("page") page: Int?,
        @Query("size") size: Int?
    ): ApiResponse<WalletNftBalanceBean>

    @GET("pulse-wallet/asset/v2/query/transfer/records")
    suspend fun getTransferRecords(
        @Query("bizType") bizType: String?,
        @Query("bizId") bizId: String?,
        @Query("subBizType") subBizType: String?,
        @Query("vsCurrency") vsCurrency: String?
    ): ApiResponse<TransactionHistoryBean?>

    /**
     * Form-encoded POST: the redPacketId argument goes out as the recordId field, and the response
     * body is left untyped as Any.
     */
    @FormUrlEncoded
    @POST("pulse-social/v1/red-packet/dismiss")
    suspend fun dismissRedPacket(@Field("recordId") redPacketId: String?): ApiResponse<Any>
}
