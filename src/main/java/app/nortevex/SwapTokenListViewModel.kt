/*
 * Supplies a swap picker with the chains it can use and a paged list of tokens. Results go out
 * through two FreshLiveData fields, and failures go through the inherited liveData.
 * loadSupportedChains fetches the chain names for a wallet type and keeps those whose chain config
 * supports swapping relative to the source token. requestSwapTokens asks for 20 tokens per page. A
 * refresh resets the page to 1 and bumps refreshCount, so callbacks from superseded requests are
 * dropped. A short first page without a search key triggers one chained request that merges the
 * previous page's rows.
 */
package app.nortevex

import android.app.Application
import app.core.AppContext
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.SwapTokenList
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import viewmodel.BaseViewModel2
import viewmodel.Failure
import viewmodel.FreshLiveData

//新币种列表获取
class SwapTokenListViewModel @JvmOverloads constructor(application: Application = AppContext.application) : BaseViewModel2(application) {
    /**
     * Observers read this field, and only this view model posts to it.
     */
    val tokenList: FreshLiveData<SwapTokenList?>
        get() = _tokenList
    private val _tokenList = FreshLiveData<SwapTokenList?>()

    val chainList: FreshLiveData<List<String>?>
        get() = _chainList
    private val _chainList = FreshLiveData<List<String>?>()

    /**
     * Each refresh bumps this counter, and every callback compares it with the value captured at
     * request time to ignore stale responses.
     */
    private var refreshCount = 0
    /**
     * Holds the page to request next: it goes back to 1 on refresh and is incremented after each
     * accepted response.
     */
    private var pageNum = 1
    /**
     * Request the chains of the given wallet type that can be used for swap
     */
    fun loadSupportedChains(walletType: String, tokenInfo: BalanceItem?) {
        PulseWalletManager.getWalletsByType(
            walletType, object : SelnenorCallback<List<String>> {
                override fun onFailure(e: SelnenorException?) {
                    SnackbarHelper.showWarning(e?.errorMsg)
                    // Posting null lets observers clear the chain list after the warning is shown.
                    _chainList.postValue(null)
                }

                override fun onSuccess(data: List<String>) {
                    filterWallets(data)
                }

                private fun filterWallets(data: List<String>) {
                    //Cross-chain and non-cross-chain scenarios
                    //without a source token, any chain supporting swap or cross-chain swap is kept
                    val walletList = data.filter { chainName ->
                        val isValid = when {
                            // With a source token whose chain supports cross-chain swap, any chain
                            // supporting swap is kept. Otherwise only entries equal to the source
                            // chain remain.
                            tokenInfo != null -> {
                                //cross chain scenario
                                val crossChain = PulseWalletManager.getChainConfigs()
                                    .get(tokenInfo.chainNameEnum)
                                if (crossChain?.isSupportTransaction(TransactionType.TYPE_TRANSACTION_CROSS_SWAP) == true) {
                                    val swapChain = PulseWalletManager.getChainConfigs().get(chainName)
                                    swapChain?.isSupportTransaction(TransactionType.TYPE_TRANSACTION_SWAP) == true
                                } else {
                                    //source and target public chains need to be the same
                                    tokenInfo.chainNameEnum == chainName
                                }
                            }
                            else -> {
                                // Without a source token, a chain is kept if its config supports
                                // swap or cross-chain swap. A chain missing from the configs
                                // yields null and is dropped.
                                val chainItem =
                                    PulseWalletManager.getChainConfigs().get(chainName)
                                chainItem?.isSupportTransaction(TransactionType.TYPE_TRANSACTION_SWAP) == true
                                    || chainItem?.isSupportTransaction(
                                        TransactionType.TYPE_TRANSACTION_CROSS_SWAP
                                    ) == true
                            }
                        }
                        isValid
                    }
                    // postValue is used because the callback may not run on the main thread.
                    _chainList.postValue(walletList)
                }
            })
    }


    /**
     * Get the supported token list
     */
    fun requestSwapTokens(
        params: HashMap<String, String?>,
        refresh: Boolean = true,
        tokenInfo: BalanceItem? = null,
        swapTokenList: SwapTokenList? = null,
    ) {
        log("getSwapTokens: $params")
        if (refresh) {
            refreshCount++
            pageNum = 1
        }
        val localRefreshCount = refreshCount
        // The caller's map is changed in place, so it carries pageNum and pageSize into any later
        // or chained call.
        params["pageNum"] = pageNum.toString()
        params["pageSize"] = "20"
        // hasKey is true only for a non-empty searchKey, and a null or empty key counts as no
        // search.
        val hasKey = (params["searchKey"]?.length ?: 0) > 0
        PulseWalletManager.getSwapTokens(params,
            object : SelnenorCallback<SwapTokenList> {
                override fun onSuccess(data: SwapTokenList) {
                    checkSwapTokenList(data)
                }

                private fun checkSwapTokenList(data: SwapTokenList?) {
                    // Stale responses are dropped without posting anything.
                    if (refreshCount != localRefreshCount) return
                    val resultList = mutableListOf<BalanceItem>()
                    // Rows from a chained previous page come first, and this page's rows follow.
                    swapTokenList?.rows?.let {
                        resultList.addAll(it)
                    }
                    val originList: List<BalanceItem> = data?.rows ?: emptyList()
                    resultList.addAll(originList)
                    //filter for current token
                    if (tokenInfo != null) {
                        // The source token itself is removed, matched by both address and chain
                        // name.
                        resultList.removeIf {
                            it.tokenAddress == tokenInfo.tokenAddress && it.chainName == tokenInfo.chainName
                        }
                    }
                    // A refresh, or its chained follow-up, is marked as new data so observers
                    // replace the list rather than append to it.
                    val isRefresh = refresh || swapTokenList != null
                    // A refresh always advances the page, and a load-more advances it only when
                    // the merged list is non-empty.
                    if (data != null && (refresh || resultList.isNotEmpty())) {
                        pageNum++
                        //Request the Token again if the data returned by the first page is less than 10 items.
                        if (refresh && !hasKey && resultList.size < 10) {
                            requestSwapTokens(params, refresh = false, tokenInfo = tokenInfo, swapTokenList = data)
                            return
                        }
                        data.isNewData = isRefresh
                        if (resultList.isEmpty()) {
                            log("Empty List: pageSum=$pageNum, originListSize=${data.rows.size}")
                            // An empty refresh without a search key always chains above, so this
                            // branch is reached only for a search that returned nothing after
                            // filtering.
                            liveData.postValue(Failure.MessageFailure())
                        } else {
                            //With a search key, no further pages are loaded
                            _tokenList.postValue(
                                data.copy(
                                    rows = resultList,
                                    hasMore = !hasKey
                                )
                            )
                        }
                    } else {
                        log("Empty List: refresh=$refresh, pageSum=$pageNum, originListSize=${data?.rows?.size}")
                        // This runs for a load-more whose merged list is empty: a chained
                        // follow-up reports MessageFailure, and a plain load-more reports
                        // HintFailure.
                        liveData.postValue(if (isRefresh) Failure.MessageFailure() else Failure.HintFailure())
                    }
                }

                override fun onFailure(e: SelnenorException?) {
                    // Failures of superseded requests are ignored.
                    if (refreshCount == localRefreshCount) {
                        //If there was data before, no failure will be reported when pulling it down again.
                        if (swapTokenList?.rows?.isNotEmpty() == true) {
                            // Only rows whose address differs from tokenInfo are kept. When
                            // tokenInfo is null all rows are kept.
                            val resultList = swapTokenList.rows.filter {
                                // Rows of a chained first page stand in for the failed follow-up.
                                tokenInfo == null || it.tokenAddress != tokenInfo.tokenAddress
                            }.toMutableList()
                            if (resultList.isNotEmpty()) {
                                _tokenList.postValue(
                                    SwapTokenList(
                                        rows = resultList,
                                        hasMore = !hasKey,
                                        isNewData = true
                                    )
                                )
                            } else {
                                // Without usable earlier rows, the failure is both shown as a
                                // warning and posted with its cause.
                                SnackbarHelper.showWarning(e?.errorMsg)
                                liveData.postValue(Failure.ExceptionFailure(cause = e))
                            }
                        } else {
                            SnackbarHelper.showWarning(e?.errorMsg)
                            liveData.postValue(Failure.ExceptionFailure(cause = e))
                        }
                    }
                }
            })
    }
}
