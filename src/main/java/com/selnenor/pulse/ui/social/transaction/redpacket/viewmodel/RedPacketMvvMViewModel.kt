/*
 * Fetches red-packet and wallet data for the UI and publishes each response through LiveData. Most
 * methods pass a call on BalanceApiProvider.redPacketApi() to the inherited launchRequest,
 * together with a loading flag and the LiveData meant for that response. The social-link check
 * instead uses the ApiRequest2 builder, whose callbacks write channelCheckResultLiveData directly.
 * Most response holders are private and mutable, with read-only LiveData views exposed, while the
 * balance holders and the exclusion maps are public and mutable.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel

import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.redpacket.api.BalanceApiProvider
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketGlobalListBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionHistoryBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletNftBalanceBean
import com.calnotro.lib.model.redpacket.RedPacketHistoryBean
import com.calnotro.lib.model.redpacket.RedPacketReceiverBean
import com.calnotro.common.base.BaseViewModel
import kotlinx.coroutines.Job
import com.calnotro.common.network.ApiResponse as ApiResponse2
import redpacket.SocialMediaCheckResultBean
import app.ext.ActivityUtils

@Keep
class RedPacketMvvMViewModel : BaseViewModel() {
    /**
     * Holds the Job from the latest queryBalance call; each new call overwrites it without
     * cancelling the earlier job here.
     */
    var queryBalanceJob: Job? = null
    /**
     * Same pattern for getRedPacketNftConfig: only the latest NFT balance Job is kept.
     */
    var queryNftBalanceJob: Job? = null
    val excludeTokenList = MutableLiveData<MutableMap<String, BalanceItem>>()
    val excludeNFTList = MutableLiveData<MutableMap<String, BalanceItem>>()
    val walletBalanceBean = MutableLiveData<ApiResponse2<WalletBalanceBean>>()
    val walletNFTBalanceBean = MutableLiveData<ApiResponse2<WalletNftBalanceBean>>()

    /**
     * Private mutable backing field; observers get only the read-only redPacketDetail view below.
     */
    private val _redPacketDetail = MutableLiveData<ApiResponse2<RedPacketInfoBean>>()
    val redPacketDetail: LiveData<ApiResponse2<RedPacketInfoBean>> = _redPacketDetail

    private val _globalRedPacketList = MutableLiveData<ApiResponse2<RedPacketGlobalListBean?>>()
    val globalRedPacketList: LiveData<ApiResponse2<RedPacketGlobalListBean?>> = _globalRedPacketList

    private val _redPacketHistoryList = MutableLiveData<ApiResponse2<RedPacketHistoryBean?>>()
    val redPacketHistoryList: LiveData<ApiResponse2<RedPacketHistoryBean?>> = _redPacketHistoryList

    /**
     * The outer type is nullable too, so this holder may carry a null rather than a response
     * object.
     */
    private val _redPacketReceiverBean = MutableLiveData<ApiResponse2<RedPacketReceiverBean?>?>()
    val redPacketReceiverBean: LiveData<ApiResponse2<RedPacketReceiverBean?>?> =
        _redPacketReceiverBean

    private val _redPacketDismiss = MutableLiveData<ApiResponse2<Any>>()
    val redPacketDismiss: LiveData<ApiResponse2<Any>> = _redPacketDismiss

    /**
     * Receives one SocialMediaCheckResultBean per checkSocialMediaDomain outcome: channel, link, a
     * verified flag, and the exception when the request failed.
     */
    val channelCheckResultLiveData = MutableLiveData<SocialMediaCheckResultBean>()

    private val _transactionHistoryBean = MutableLiveData<ApiResponse2<TransactionHistoryBean?>>()
    val transactionHistoryBean: LiveData<ApiResponse2<TransactionHistoryBean?>> =
        _transactionHistoryBean

    /**
     * Calls ActivityUtils.closeActivity with the given context first, then posts the channel and
     * link; both callbacks hide the keyboard before publishing.
     */
    fun checkSocialMediaDomain(context: Context, channel: String, link: String) {
        ActivityUtils.closeActivity(context)
        ApiRequest2.post("pulse-social/red-packet/share/social/link/verify")
            .params(
                mapOf(
                    "channel" to channel,
                    "link" to link
                )
            )
            .onError {
                ActivityUtils.hideKeyboard(context)
                // The error is expected to be a SelnenorException; any other throwable makes this
                // cast throw.
                channelCheckResultLiveData.value =
                    SocialMediaCheckResultBean(channel, link, false, it as SelnenorException)
            }
            .onSuccess {
                ActivityUtils.hideKeyboard(context)
                // responseType below is String, so the body arrives as raw text rather than a
                // parsed bean.
                val data = it as String
                // Any occurrence of the substring counts as verified, so a body such as
                // {"data":true} gives true and {"data":false} gives false.
                if (data.contains("true") == true) {
                    channelCheckResultLiveData.value = SocialMediaCheckResultBean(channel, link, true)
                } else {
                    channelCheckResultLiveData.value =
                        SocialMediaCheckResultBean(channel, link, false)
                }

            }
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * Page size is fixed at 20; the page number is passed through unchanged.
     */
    fun getRedPacketNftConfig(
        walletType: String?,
        chain: String?,
        searchKey: String?,
        page: Int
    ) {
        queryNftBalanceJob = launchRequest(
            false,
            walletNFTBalanceBean
        ) {
            BalanceApiProvider.redPacketApi()
                .getNftBalances(walletType, chain, searchKey, page, 20)
        }
    }

    /**
     * Size defaults to 20, matching the other paged calls.
     */
    fun getRedPacketReceivers(
        redPacketId: Long?,
        page: Int,
        size: Int = 20
    ) {
        launchRequest(
            false,
            _redPacketReceiverBean
        ) { BalanceApiProvider.redPacketApi().getRedPacketReceivers(redPacketId, page, size) }
    }

    fun queryBalance(walletType: String?, chain: String?, symbol: String?, nextToken: String?) {
            queryBalanceJob = launchRequest(
                false,
                walletBalanceBean
            ) {
                // The two empty strings fill the API parameters between symbol and nextToken;
                // paging here uses nextToken rather than a page number.
                BalanceApiProvider.redPacketApi().getWalletBalances(walletType, chain, symbol, "","", nextToken)
            }

    }

    fun requestTransactionHistory(
        bizType: String?, bizId: String?,
        subBizType: String?, vsCurrency: String?
    ) {
        // Passes true as the loading flag, unlike the balance and receiver queries.
        launchRequest(true, _transactionHistoryBean) {
            BalanceApiProvider.redPacketApi().getTransferRecords(
                bizType,
                bizId,
                subBizType,
                vsCurrency
            )
        }
    }

    fun updateRedPacketDismiss(
        redPacketId: String?
    ) {
        // The id is a String here, while getRedPacketDetail and getRedPacketReceivers take a Long.
        launchRequest(true, _redPacketDismiss) {
            BalanceApiProvider.redPacketApi().dismissRedPacket(redPacketId)
        }
    }

    /**
     * 发现红包列表
     */
    fun getGlobalRedPacketList(
        showLoading: Boolean = false, status: String?, page: Int
    ) {
        // The loading flag comes from the caller and defaults to false.
        launchRequest(
            showLoading, _globalRedPacketList
        ) {
            BalanceApiProvider.redPacketApi().getRedPacketList(status, page, 20)
        }
    }

    /**
     * 红包详情
     */
    fun getRedPacketDetail(
        redPacketId: Long?
    ) {
        // Passes true as the loading flag, as for the dismiss and transaction-history calls.
        launchRequest(true, _redPacketDetail) {
            BalanceApiProvider.redPacketApi().getRedPacketDetail(redPacketId)
        }
    }

    /**
     * 红包记录
     * type 不能为null
     */
    fun getRedPacketHistoryList(
        showLoading: Boolean = false,
        vsCurrency: String,
        type: String,
        page: Int,
        size: Int = 20
    ) {
        launchRequest(showLoading, _redPacketHistoryList) {
            // The API takes type before vsCurrency, the reverse of this method's parameter order,
            // so keep the arguments matched by name when editing.
            BalanceApiProvider.redPacketApi().getRedPacketHistory(type, vsCurrency, page, size)
        }
    }
    companion object {
        const val TAG = "RedPacketMvvMViewModel"
    }
}
