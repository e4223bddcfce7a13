/*
 * Shows a bottom sheet where the user picks up to four held tokens for a red packet, keeping the
 * picks in the activity-scoped RedPacketMvvMViewModel so they outlive the dialog. After the view
 * is created it wires the view's listeners, starts observing walletBalanceBean and loads the chain
 * list; that load then fires the first balance query. Chain, search and load-more events all go
 * through queryBalance2, which asks the view model for balances, and each result comes back
 * through the observed LiveData into handleBalanceResult. Every toggle writes a fresh copy of
 * excludeTokenList back to the view model.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.util2.DisplayUtils
import app.wallet.model.isTransactionSupported
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.transaction.redpacket.view.RedPacketChooseHoldingTokensView
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.network.ApiResponse as ApiResponse2

@NBSInstrumented
class RedPacketChooseHoldingTokensDialog: BottomSheetDialogFragment() {

    /**
     * Built in onCreateView, so every later access goes through a safe call.
     */
    var tokensView: RedPacketChooseHoldingTokensView? = null

    private val viewModel by activityViewModels<RedPacketMvvMViewModel>()

    /**
     * Stays empty until loadSupportedChains picks the first chain entry, which is the "all" label.
     */
    var selectedChain: String = ""
    var allChainLabel: String = ""
    var searchSymbol: String = ""
    /**
     * Passed both to the chain lookup and to every balance query.
     */
    var sortMode: String = "SMART"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Makes the window full width, as tall as its content, anchored to the bottom and with a
        // transparent background, so the view draws its own background.
        dialog!!.window!!.apply {
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.BottomDialogAnimation
            }
            setBackgroundDrawable(ColorDrawable())
        }
        tokensView = RedPacketChooseHoldingTokensView(requireContext())
        return tokensView!!
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the last response so the next dialog opened in this activity does not get it
        // replayed when it starts observing; the null that arrives only hides the loading state.
        viewModel.walletBalanceBean.postValue(null)
        tokensView?.hideLoading()
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the sheet's parent and behavior are only reachable once the
        // dialog is shown.
        expandBottomSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        allChainLabel = StringUtil.getFormattedString(R.string.red_packet_advanced_all)

        tokensView?.loadMoreListener = { nextToken ->
            onLoadMore(nextToken)
        }
        tokensView?.chainClickListener = { position, chain ->
            onChainSelected(position, chain)
        }
        tokensView?.searchListener = { symbol ->
            onSearchChanged(symbol)
        }
        tokensView?.searchClearListener = {
            onSearchCleared()
        }
        tokensView?.tokenClickListener = { position, bean, chose ->
            onTokenToggled(position, bean, chose)
        }
        // The selection lives in the activity view model, so the counter starts from any picks
        // made earlier.
        tokensView?.setChooseCount(viewModel.excludeTokenList.value?.size ?: 0)

        observeWalletBalance()
        loadSupportedChains()
    }

    private fun loadSupportedChains() {
        PulseWalletManager.getWalletsByType(
            sortMode,
            object : SelnenorCallback<List<String>> {
                override fun onSuccess(walletPlatforms: List<String>) {
                    // The "all" label always comes first, so firstOrNull below never falls back to
                    // the empty string.
                    val chainList = mutableListOf(allChainLabel)
                    val holdingPlatforms = walletPlatforms.filter {
                        // Keeps only platforms whose chain config allows red packet transactions.
                        PulseWalletManager.getChainConfigs()[it].isTransactionSupported(
                            TransactionType.TYPE_TRANSACTION_RED_PACKET
                        )
                    }
                    chainList.addAll(holdingPlatforms)
                    // Keeps a chain chosen earlier if the list is loaded again.
                    if (selectedChain.isEmpty()) {
                        selectedChain = chainList.firstOrNull() ?: ""
                    }
                    tokensView?.setChainData(chainList)
                    // Clears the paging token so the query fetches the first page.
                    tokensView?.mNextToken = ""
                    queryBalance2(selectedChain, showLoading = true)
                }

                override fun onFailure(e: SelnenorException?) {
                    SnackbarHelper.showWarning(e?.errorMsg)
                }
            }
        )
    }

    private fun expandBottomSheet() {
        // Looks up the BottomSheetBehavior through the parent's CoordinatorLayout params; if it is
        // not found, the sheet is left as it is.
        val bottomSheetBehavior: BottomSheetBehavior<*>? = (view?.parent as? View)?.let {
            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*>
        }
        @Suppress("UNCHECKED_CAST")
        (bottomSheetBehavior as? BottomSheetBehavior<View?>)?.let {
            // A peek height equal to the screen height stops the sheet from resting half open.
            it.setPeekHeight(DisplayUtils.getScreenHeight())
            it.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    private fun observeWalletBalance() {
        viewModel.walletBalanceBean.observe(this) { response ->
            handleBalanceResult(response)
        }
    }

    private fun handleBalanceResult(response: ApiResponse2<WalletBalanceBean>?) {
        tokensView?.hideLoading()
        // A null or failed response only hides the loading state.
        if (response != null && response.isSuccess) {
            response.getResponseData()?.let { balanceBean ->
                val balanceItems = mutableListOf<BalanceItem>()
                // Marks items that are already selected so their checks survive paging and chain
                // switches; it only ever sets choose to true.
                for (item in balanceBean.balanceItemList) {
                    viewModel.excludeTokenList.value?.let {
                        if (it.containsKey(item.key)) {
                            item.choose = true
                        }
                    }
                    balanceItems.add(item)
                }
                tokensView?.setTokenData(balanceBean.nextToken, balanceItems)
            }
        }
    }

    private fun onTokenToggled(position: Int, bean: BalanceItem, chose: Boolean) {
        if (chose) {
            bean.choose = true
            // Caps the selection at four. With four picked, a fifth tap sets bean.choose but
            // leaves the map and the counter at 4.
            if ((viewModel.excludeTokenList.value?.size ?: 0) < 4) {
                viewModel.excludeTokenList.let {
                    val value = (it.value ?: mutableMapOf()).apply {
                        this[bean.key] = bean
                    }
                    // Assigns a new map instance so observers of excludeTokenList get a changed
                    // value rather than the same object.
                    viewModel.excludeTokenList.value = copyMap(value)
                    tokensView?.setChooseCount(viewModel.excludeTokenList.value?.size ?: 0)
                }
            }
        } else {
            bean.choose = false
            val value = (viewModel.excludeTokenList.value ?: mutableMapOf()).apply {
                this.remove(bean.key)
            }
            viewModel.excludeTokenList.value = copyMap(value)
            tokensView?.setChooseCount(viewModel.excludeTokenList.value?.size ?: 0)
        }
    }

    /**
     * A shallow copy: the BalanceItem objects are shared with the original map.
     */
    private fun copyMap(originalMap: Map<String, BalanceItem>): MutableMap<String, BalanceItem> {
        val copiedMap = mutableMapOf<String, BalanceItem>()
        copiedMap.putAll(originalMap)
        return copiedMap
    }

    private fun onLoadMore(nextToken: String) {
        // Fetches the next page with the current chain and search term.
        queryBalance2(selectedChain, symbol = searchSymbol, mNextToken = nextToken)
    }

    fun queryBalance2(chain: String, symbol: String = "", mNextToken: String = "", showLoading: Boolean = false) {
        // The "all" entry of the chain list means no chain filter
        val wallet = if (chain == StringUtil.getFormattedString(R.string.red_packet_advanced_all).uppercase()) {
            ""
        } else {
            chain
        }
        if (showLoading) {
            tokensView?.showLoading()
        }
        // Cancels the view model's previous query job before starting a new one, so only the
        // latest request's job stays running.
        viewModel.queryBalanceJob?.cancel()
        viewModel.queryBalance(sortMode, wallet, symbol, mNextToken)
    }

    private fun onChainSelected(position: Int, chain: String) {
        // Switching chain restarts paging and, unlike search, shows the loading state.
        tokensView?.mNextToken = ""
        selectedChain = chain
        queryBalance2(selectedChain, symbol = searchSymbol, showLoading = true)
    }

    private fun onSearchChanged(symbol: String) {
        tokensView?.mNextToken = ""
        searchSymbol = symbol
        // For example, typing "ETH" on the "all" chain queries with an empty wallet, symbol "ETH"
        // and no paging token.
        queryBalance2(selectedChain, symbol = symbol)
    }

    private fun onSearchCleared() {
        tokensView?.mNextToken = ""
        searchSymbol = ""
        // Queries the current chain again with no symbol filter and without showing loading.
        queryBalance2(selectedChain)
    }
}
