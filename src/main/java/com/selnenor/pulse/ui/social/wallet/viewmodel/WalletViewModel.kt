/*
 * Loads the wallet tab's data through launchRequest, which takes a show-loading flag, the LiveData
 * that receives the ApiResponse, and the call to make. Balances come from the red packet balance
 * API, NFTs and connected wallets from WalletApi, and trending tokens and banners from CastApi.
 * Both services are built on first use by the shared PulseApiClient with the same base URL.
 */
package com.selnenor.pulse.ui.social.wallet.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import app.redpacket.api.BalanceApiProvider
import app.util4.LocaleUtil
import cast2.CastApi
import com.calnotro.common.base.BaseViewModel
import com.calnotro.common.network.ApiResponse
import com.calnotro.common.util.ktx.getBaseUrlOrEmpty
import com.selnenor.pulse.manager.operation.item.THomeBannerResp
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.NftsBean
import com.selnenor.pulse.ui.social.square.bean.HotCoinResponseBean
import com.selnenor.pulse.ui.social.wallet.bean.ConnectWalletBean
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import kotlinx.coroutines.Job
import network.PulseApiClient
import wallet.api.WalletApi

/**
 * Data of the wallet tab: balances, NFTs, the connected wallets, trending tokens and the banner.
 * Each request posts its answer to its LiveData.
 */
@Keep
class WalletViewModel : BaseViewModel() {

    private val walletApi: WalletApi by lazy {
        PulseApiClient.getInstance().createService(WalletApi::class.java, getBaseUrlOrEmpty())
    }
    private val castApi: CastApi by lazy {
        PulseApiClient.getInstance().createService(CastApi::class.java, getBaseUrlOrEmpty())
    }

    // The running balance query, so a newer one can cancel it.
    var queryBalanceJob: Job? = null
    val walletBalanceBean = MutableLiveData<ApiResponse<WalletBalanceBean>>()
    val nftsBean = MutableLiveData<ApiResponse<NftsBean>>()
    val connectWalletBean = MutableLiveData<ApiResponse<List<ConnectWalletBean>>>()
    val hotCoin = MutableLiveData<ApiResponse<HotCoinResponseBean>>()
    val walletBanner = MutableLiveData<ApiResponse<THomeBannerResp>>()

    /**
     * A null chain or symbol sends an empty filter, which asks for every chain or token.
     */
    fun queryBalance(
        showLoading: Boolean,
        walletType: String,
        chain: String?,
        symbol: String?,
        vsCurrencies: String,
        address: String,
        nextToken: String?
    ) {
        // Each call replaces the stored Job. A caller that wants the older query stopped cancels
        // queryBalanceJob before calling again.
        queryBalanceJob = launchRequest(showLoading, walletBalanceBean) {
            // A null nextToken is also sent as an empty string.
            BalanceApiProvider.redPacketApi().getWalletBalances(
                walletType, chain.orEmpty(), symbol.orEmpty(), vsCurrencies, address, nextToken.orEmpty()
            )
        }
    }

    fun queryNftData(
        showLoading: Boolean,
        walletType: String,
        chainName: String?,
        address: String,
        pageSize: Int,
        pageNum: Int
    ) {
        launchRequest(showLoading, nftsBean) {
            // A null chainName is sent empty, while pageSize and pageNum pass through unchanged.
            walletApi.queryNfts(walletType, chainName.orEmpty(), address, pageSize, pageNum)
        }
    }

    fun connectWalletQuery() {
        // This request runs without the loading indicator, as do the hot coin and banner requests.
        launchRequest(false, connectWalletBean) {
            walletApi.queryConnectWallets(true)
        }
    }

    fun getHotCoin_2() {
        launchRequest(false, hotCoin) {
            castApi.fetchHotCoinRecommend()
        }
    }

    fun getBannerList(location: Long, itemKey: String) {
        launchRequest(false, walletBanner) {
            // Each banner request sends the app language and the current time in milliseconds, as
            // a string.
            castApi.fetchContentsList(location, itemKey, LocaleUtil.getAppLanguage(), System.currentTimeMillis().toString())
        }
    }
}
