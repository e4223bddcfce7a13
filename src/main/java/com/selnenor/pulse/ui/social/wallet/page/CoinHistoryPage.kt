/*
 * Shows one coin's balance and its paged transfer history for the selected chain, and routes
 * receive, swap and send taps to the matching screens. loadData first loads balances, then passes
 * the resulting token address to loadTransactions, and links each record to the time of the record
 * before it before handing the list to the base page. The fields chain, pageIndex and
 * selectedBalanceItem are shared by all requests. Each request keeps the chain it started with, so
 * a response that arrives after switchChain has changed chain is dropped without calling either
 * callback. switchChain sets the chain before it redraws the header and refreshes, because both
 * read the new value.
 */
package com.selnenor.pulse.ui.social.wallet.page

import android.content.Context
import android.view.View

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.SendAddressActivity
import com.selnenor.pulse.ui.social.wallet.TransactionHistoryDetailActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.bean.TransferResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity
import com.selnenor.pulse.ui.social.wallet.swap.NorteVexDetailActivity

import formatting.formatDecimalDown
import formatting.formatUsd
import app.util.maskString

import java.math.BigDecimal

import app.ext.copyToClipboard

import app.wallet.model.amountToDecimal

import app.wallet.ui.showTradingUnavailable
import app.wallet.ui.showWalletComingSoon

import app.wallet.adapter.WalletHistoryAdapter

import app.wallet.popup.WalletHelper

import loading.ActionCallbackHolder
import loading.LoadingDialog

import wallet2.PageRequest
import wallet2.BalanceQuery

@NBSInstrumented
class CoinHistoryPage(context: Context) : BaseCoinAssetPage<TransferResultBean>(context) {

    /**
     * Balance row for the shown coin on the current chain. It is cleared at the start of each new
     * load and stays null if the balance query fails or finds no match, which changes how the
     * action buttons behave.
     */
    private var selectedBalanceItem: BalanceItem? = null
    /**
     * Current chain key, empty until switchChain is called; async callbacks compare their captured
     * copy against it.
     */
    private var chain = ""
    /**
     * One-based number of the next page to request; a new load resets it to 1 and only an accepted
     * success advances it.
     */
    private var pageIndex = 1
    private val pageSize = 20

    /**
     * Runs when the balance query fails. It clears the balance display with a null item and ends
     * the load with an empty list before passing the error on.
     */
    private fun handleLoadError(isNew: Boolean, onFail: (SelnenorException) -> Unit, it: SelnenorException){
        ActionCallbackHolder.hide(context)
        updateBalanceAssets(null)
        finishWithError(isNew, emptyList())
        onFail.invoke(it)
    }

    private fun openTransactionDetail(page: CoinHistoryPage, holder: BaseViewHolder2, item: TransferResultBean) {
        if (item.isGenerateSwap || item.isGenerateSwapCross) {
            NorteVexDetailActivity.start(context, item)
        } else {
            TransactionHistoryDetailActivity.start(context, item)
        }
    }

    private fun requestPage(
        page: CoinHistoryPage,
        isNew: Boolean,
        onSuccess: (List<TransferResultBean>) -> Unit,
        onFail: (SelnenorException) -> Unit,
        tokenAddress: String?
    ){
        page.loadTransactions(isNew, tokenAddress, {list: List<TransferResultBean> ->
            linkPreviousTimes(page, onSuccess, list)
        }) { handleTransactionError(onFail, page, isNew, it) }
    }

    /**
     * Links records only within this list. With bizTimes A, B, C, the second record gets
     * previousTime A and the third gets B. The first record keeps its own value, even when an
     * earlier page was already loaded.
     */
    private fun linkPreviousTimes(page: CoinHistoryPage, onSuccess: (List<TransferResultBean>) -> Unit, list: List<TransferResultBean>){
        ActionCallbackHolder.hide(page.context)

        list.forEachIndexed { index, item ->
            if (index > 0) item.previousTime = list.get(index - 1).bizTime
        }

        onSuccess.invoke(list)
    }

    private fun handleTransactionError(onFail: (SelnenorException) -> Unit, page: CoinHistoryPage, isNew: Boolean, it: SelnenorException) {
        onFail.invoke(it)
        page.finishWithError(isNew, emptyList())
        ActionCallbackHolder.hide(page.context)
    }

    // A page shorter than the page size is the last one
    override fun hasMoreData(data: MutableList<TransferResultBean>): Boolean {
        return data.size < pageSize
    }

    /**
     * The label uses the chain's display name from the chain configs, or the raw chain key when
     * none exists. A null address shows "--", and tapping copy then does nothing.
     */
    fun updateAddressHeader(address: String?) {
        val displayName = PulseWalletManager.getChainConfigs()[chain]?.displayName
        binding.tvAddressName.text = "${displayName ?: chain} ${context.getString(R.string.depositAddress)}:"
        binding.layoutAddress.visibility = View.VISIBLE

        binding.layoutAddressLine.visibility = View.VISIBLE

        binding.tvAddress.text = address?.maskString() ?: run {
            "--"
        }
        binding.ivAddressCopy.setOnClickListener {
            address?.copyToClipboard(context)
        }
    }

    /**
     * A refresh (isNew) queries balances again; a load-more reuses the token address for the
     * current chain. Any failure, in either step, ends the load through an error helper.
     */
    override fun loadData(
        isNew: Boolean,
        onSuccess: (List<TransferResultBean>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        LoadingDialog.show(context)
        // Balances are loaded first; their token address drives the transaction query
        loadBalances(isNew, { requestPage(this, isNew, onSuccess, onFail, it) }) {
            handleLoadError(isNew, onFail, it)
        }
    }

    fun loadTransactions(
        isNew: Boolean,
        tokenAddress: String?,
        onSuccess: (List<TransferResultBean>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // History is fetched only for one of the user's own addresses with a known token address;
        // in every other case the load succeeds with an empty list.
        val isOwnAddress = PulseWalletManager.containsAddress(address)
        if (isOwnAddress && tokenAddress != null) {
            if (isNew) pageIndex = 1
            val chain = chain
            // The token address is sent as category and the chain key as language. A null rows
            // field is treated as an empty page.
            PulseWalletModel.queryTransferRecords(
                PageRequest(
                    category = tokenAddress,
                    language = chain,
                    pageSize = pageSize,
                    pageNum = pageIndex
                ),
                {
                    // Ignore responses for a chain that is no longer selected
                    if (chain != this.chain) {
                        return@queryTransferRecords
                    }
                    pageIndex++
                    onSuccess.invoke(it.rows ?: emptyList())
                },
                {
                    if (chain != this.chain) {
                        return@queryTransferRecords
                    }
                    ActionCallbackHolder.hide(context)
                    onFail.invoke(it)
                })
        } else {
            onSuccess.invoke(emptyList())
        }
    }

    /**
     * A load-more skips the balance query and goes straight on with the token address for the
     * current chain.
     */
    fun loadBalances(isNew: Boolean, onSuccess: (String?) -> Unit, onFail: (SelnenorException) -> Unit) {
        if (!isNew) {
            onSuccess.invoke(getTokenAddress(chain))
            return
        }

        selectedBalanceItem = null
        // For the user's own wallet no address is sent; for any other address, that address is
        // queried.
        val symbolDefault = if (PulseWalletManager.containsAddress(address)) {
            null
        } else {
            address
        }
        val chainName = chain
        PulseWalletModel.queryWalletBalance(
            BalanceQuery(
                walletType = walletType,
                address = symbolDefault,
                chain = chainName,
                symbols = listOf(mBalanceItem?.symbol ?: ""),
                vsCurrencies = listOf(PulseSettingManager.getFiatCurrency())
            ),
            {
                if (chainName != chain) {
                    return@queryWalletBalance
                }
                // A row matches when it has the shown coin's symbol and the token address
                // configured for the row's own chain.
                selectedBalanceItem = it.balanceItemList.find { return@find it.symbol == mBalanceItem?.symbol && it.tokenAddress == getTokenAddress(it.chainNameEnum) }
                updateBalanceAssets(selectedBalanceItem)
                onSuccess.invoke(getTokenAddress(chain))
            },
            {
                // Failures for a chain that has since been switched away are dropped, so neither
                // callback runs.
                if (chainName == chain) {
                    onFail.invoke(it)
                }
            })
    }

    fun switchChain(chain: String) {
        this.chain = chain
        // For the user's own wallet, the address shown is the wallet's address on the new chain;
        // otherwise the viewed address is kept.
        updateAddressHeader(if (PulseWalletManager.containsAddress(address)) PulseWalletManager.getWalletAddressByChainKey(
            chain
        ) else address)

        refresh()
    }

    /**
     * The fiat value comes from the entry whose currency matches the fiat currency in the
     * settings, and is cut to 2 decimals. Zero or more is shown green, less than zero red. A null
     * item shows a quantity of zero.
     */
    fun updateBalanceAssets(bean: BalanceItem?) {
        val vsAmount = bean?.vsAmounts?.find {
            return@find it.currency == PulseSettingManager.getFiatCurrency()
        }
        val convertPrice = vsAmount.amountToDecimal()
        binding.tvDollarAssets.text = convertPrice.formatDecimalDown(2)
        if (convertPrice >= BigDecimal.ZERO) {
            binding.tvDollarAssets.setTextColor(context.getColor(R.color.pulse_green1))
        } else {
            binding.tvDollarAssets.setTextColor(context.getColor(R.color.pulse_red))
        }

        val quantity = bean?.quantity ?: BigDecimal.ZERO
        binding.tvAssets.text = String.format("%s %s", quantity.formatUsd(), mBalanceItem?.symbol)
    }

    override fun getAdapter(): WalletHistoryAdapter {
        return WalletHistoryAdapter(context).apply {
            setOnItemClickListener { holder, item ->
                openTransactionDetail(
                    this@CoinHistoryPage,
                    holder,
                    item as TransferResultBean
                )
            }
        }
    }

    /**
     * Receive is blocked only when a row is loaded and does not support receive. Without a row,
     * the base page handles the tap. The address is passed only when it is not one of the user's
     * own.
     */
    override fun onReceiveClick() {
        if (selectedBalanceItem != null && !WalletHelper.isTransactionSupported(
                selectedBalanceItem,
                TransactionType.TYPE_TRANSACTION_RECEIVE
            )
        ) {
            showWalletComingSoon()
            return
        }
        selectedBalanceItem?.let {
            ReceiveTokenActivity.startFromBalance(
                context,
                it,
                if (PulseWalletManager.containsAddress(address)) null else address
            )
        } ?: super.onReceiveClick()
    }

    /**
     * Swap works only for the user's own wallet and does nothing when no balance row is loaded. A
     * missing decimals value is checked before swap support.
     */
    override fun onSwapClick() {
        if (!PulseWalletManager.containsAddress(address)) {
            return
        }

        selectedBalanceItem?.let {
            if (selectedBalanceItem?.decimals == null) {
                showTradingUnavailable(selectedBalanceItem)
                return
            }
            if (!WalletHelper.isTransactionSupported(
                    selectedBalanceItem,
                    TransactionType.TYPE_TRANSACTION_SWAP,
                    TransactionType.TYPE_TRANSACTION_CROSS_SWAP
                )
            ) {
                showWalletComingSoon()
                return
            }
            SwapActivity.launchWithItems(
                context,
                selectedBalanceItem
            )
        }
    }

    /**
     * Send uses the opposite order to swap. Support is checked first, then decimals; a missing row
     * falls back to the base page.
     */
    override fun onSendClick() {
        if (!PulseWalletManager.containsAddress(address)) {
            return
        }
        val item = selectedBalanceItem
        if (item == null) {
            super.onSendClick()
            return
        }

        if (!WalletHelper.isTransactionSupported(
                item,
                TransactionType.TYPE_TRANSACTION_SEND
            )
        ) {
            showWalletComingSoon()
            return
        }

        if (item.decimals == null) {
            showTradingUnavailable(item)
            return
        }

        SendAddressActivity.start(context, item)
    }

}
