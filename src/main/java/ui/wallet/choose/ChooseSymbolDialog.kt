/*
 * Shows a dialog where the user picks a chain tab and then a token balance, and passes the chosen
 * BalanceItem to the caller. bindViews builds the two adapters, wires the listeners and calls
 * loadChains, whose success starts an autoRefresh. The refresh, load-more, search and chain-tab
 * paths each reset or advance the shared pageToken, autoFetched, searchText and selectedChain
 * fields and then call loadBalances. Each balance response is checked against requestSeq and
 * appliedSeq, passed through filterBalances into tokenItems, and ends paging through finishLoad.
 * The inner adapters read selectedChain and allLabel directly, so they must be rebound after
 * either changes.
 */
package ui.wallet.choose

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ApiConfig
import app.ext.setVisibleIf
import app.net.callback.SelnenorCallback
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.SnackbarHelper
import app.ui.dialog.ScaledBaseDialog
import formatting.formatAmount
import formatting.formatDecimalDown
import app.wallet.model.amountToDecimal
import app.wallet.model.isTransactionSupported
import app.wallet.ui.showTradingUnavailable
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterSelectNetworkNewBinding
import com.selnenor.pulse.databinding.AdapterSelectTokenNewBinding
import com.selnenor.pulse.databinding.DialogChooseSymbolBinding
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import androidx.core.content.ContextCompat
import ui.helper.DensityUtils
import numeric.NumberUtils
import numeric.setOnClickNoRepeat
import wallet2.BalanceQuery
import java.util.Locale

/** Dialog that lets the user pick a token and chain for a wallet transaction. */
class ChooseSymbolDialog(
    context: Context,
    initialChain: String?,
    private val transactionType: TransactionType,
    private val onSymbolSelected: (BalanceItem) -> Unit
) : ScaledBaseDialog<DialogChooseSymbolBinding>(context) {

    /**
     * Serves both as the text of the first chain tab and as the value of selectedChain that means
     * every chain; a real chain key equal to it would be taken as the all-chains tab.
     */
    private val allLabel = context.getString(R.string.trade_all).uppercase(Locale.ROOT)
    private lateinit var chainAdapter: BaseRecyclerAdapter<String>
    private lateinit var tokenAdapter: BaseRecyclerAdapter<ChooseItem>
    /**
     * An empty token means the next response is a first page, so loadBalances clears tokenItems
     * before adding to it.
     */
    private var pageToken = ""
    private var searchText = ""
    /**
     * Sent as the source of every BalanceQuery and passed on to the receive screen.
     */
    private var source = "SMART"
    /**
     * A null initialChain opens the all-chains tab.
     */
    private var selectedChain = initialChain ?: allLabel
    /**
     * Limits the automatic follow-up fetch in loadBalances to once per listing; each path that
     * restarts the listing resets it.
     */
    private var autoFetched = false
    /**
     * Incremented by every loadBalances call, so its value is the number of the newest request.
     */
    private var requestSeq = 0L
    /**
     * Sequence number of the last response written into tokenItems, used to drop older load-more
     * responses.
     */
    private var appliedSeq = 0L
    /**
     * Holds every page shown so far for the current chain and search; filterBalances also reads
     * its last item.
     */
    private var tokenItems: MutableList<ChooseItem> = mutableListOf()
    /**
     * Currency and sign are read once, when the dialog is built, and are not updated afterwards.
     */
    private var currency = PulseSettingManager.getFiatCurrency()
    private var currencySign = PulseSettingManager.getCurrencySign()
    private var mainHandler = Handler(Looper.getMainLooper())
    /**
     * Inflates without a parent because the base dialog receives the binding root as its content.
     */
    override fun createBinding() = DialogChooseSymbolBinding.inflate(LayoutInflater.from(context))

    override fun bindViews(view: View) {
        // Adapters must exist before bindListeners registers click listeners on them, and
        // loadChains comes last because its success starts the first refresh.
        initViews(binding)
        bindListeners(binding)
        loadChains()
    }

    fun initViews(binding: DialogChooseSymbolBinding) {
        // Chain tabs scroll horizontally above a vertical token list.
        binding.networkRecyclerView.layoutManager = SelnenorLinearLayoutManager(
            context, RecyclerView.HORIZONTAL, false
        )
        chainAdapter = ChainAdapter(context)
        binding.networkRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                // Edge tabs get 20dp on their outer side and every inner side gets 8dp, so
                // neighbouring tabs sit 16dp apart; with a single tab, position 0 is also the last
                // and gets 20dp on both sides.
                val pos = parent.getChildAdapterPosition(view)
                val last = chainAdapter.itemCount - 1
                outRect.left = with(DensityUtils) { (if (pos == 0) 20f else 8f).appDpToPx() }
                outRect.right = with(DensityUtils) { (if (pos == last) 20f else 8f).appDpToPx() }
            }
        })
        binding.networkRecyclerView.adapter = chainAdapter
        // Uses the layout manager's default orientation for the token list.
        binding.tokenRecyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        tokenAdapter = TokenAdapter(context)
        binding.tokenRecyclerView.adapter = tokenAdapter
        binding.receiveTv.setOnClickNoRepeat { onReceiveClick(it) }
    }

    fun bindListeners(binding: DialogChooseSymbolBinding) {
        // Tab clicks and token clicks are routed to onChainSelected and onTokenSelected.
        chainAdapter.setOnItemClickListener { holder, item ->
            onChainSelected(binding, holder, item)
        }
        tokenAdapter.setOnItemClickListener { holder, item ->
            onTokenSelected(holder, item)
        }
        // Every change of the search text restarts the listing from the first page.
        binding.layoutSearch.onInputChanged = { onSearchInput(it) }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Pull-up load-more calls loadBalances without the loadMore flag, so its response must
            // still be the newest request to be applied.
            override fun onLoadMore(refreshLayout: RefreshEvent) {
                loadBalances()
            }

            override fun onRefresh(refreshLayout: RefreshEvent) {
                // A pull-down refresh starts over: first page, a fresh auto-fetch allowance and
                // paging re-enabled.
                pageToken = ""
                autoFetched = false
                binding.refreshLayout.resetNoMoreData()
                loadBalances()
            }
        })
    }

    /** Handles chain tab selection and reloads the selected chain's balances. */
    private fun onChainSelected(
        binding: DialogChooseSymbolBinding,
        holder: BaseViewHolder2,
        item: String
    ) {
        // Tapping the current tab does nothing, so no request is repeated.
        if (item == selectedChain) return
        selectedChain = item
        // All tabs are rebound because each tab's selected state depends on selectedChain.
        chainAdapter.notifyDataSetChanged()
        pageToken = ""
        autoFetched = false
        // Clears the previous chain's tokens at once so they are never shown under the new tab.
        tokenItems.clear()
        binding.emptyView.visibility = View.GONE
        tokenAdapter.setData(tokenItems)
        // An unfinished load-more of the previous chain is ended so the footer does not stay in
        // loading state.
        if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore()
        // A refresh that is already running is not restarted, so the new chain is loaded directly;
        // otherwise autoRefresh starts one, whose onRefresh does the loading.
        if (binding.refreshLayout.isRefreshing) {
            loadBalances()
        } else if (!binding.refreshLayout.autoRefresh()) {
            // When autoRefresh cannot start, the load is retried after 500 ms through
            // reloadBalances, which skips it if the user has picked another tab or typed a search
            // in the meantime.
            mainHandler.postDelayed({
                searchDelayed(item)
            }, 500L)
        }
    }

    private fun searchDelayed(item: String) {
        reloadBalances(item)
    }

    /** Restarts the balance listing for the typed search text. */
    private fun onSearchInput(text: String) {
        searchText = text
        pageToken = ""
        autoFetched = false
        binding.refreshLayout.resetNoMoreData()
        // Passes loadMore as true, so older responses are dropped only after a newer one has been
        // applied; for keystrokes "a" (seq 5) and "ab" (seq 6), if 6 answers first then 5 is
        // discarded, but if 5 answers first both are shown in turn.
        loadBalances(true)
    }


    /** Handles clicks on the Receive button by opening token selection for the selected chain. */
    private fun onReceiveClick(view: View) {
        // If no config is found for selectedChain, an empty chain name is looked up and a missing
        // address becomes an empty string.
        val chainConfig = PulseWalletManager.getChainConfigs()[selectedChain]
        val depositAddress = PulseWalletManager
            .getWalletAddressByChain(chainConfig?.chainName ?: "") ?: ""
        SelectTokenActivity.startReceive(context, source, depositAddress)
        // The dialog closes after the receive screen is started.
        dismiss()
    }

    /**
     * Handles token selection. Insufficient tokens are ignored, and red packets are refused
     * on chains that do not support them.
     */
    private fun onTokenSelected(holder: BaseViewHolder2, item: ChooseItem) {
        if (item.insufficient) return
        // A balance without decimals cannot be traded, so an unavailable notice is shown and the
        // dialog stays open.
        if (item.data.decimals == null) {
            showTradingUnavailable(item.data, this)
            return
        }
        val chain = PulseWalletManager
            .getChainConfigs()[item.data.chainNameEnum]
        // Only red packets are refused here; with no config for the token's chain the selection
        // goes through.
        if (chain != null
            && !chain.isTransactionSupported(transactionType)
            && transactionType == TransactionType.TYPE_TRANSACTION_RED_PACKET
        ) {
            SnackbarHelper.builderForDialog(this)
                .showErrorRes(R.string.rp_chain_not_support)
            return
        }
        // The dialog is dismissed before the callback runs, so the caller receives the item after
        // the dialog has closed.
        dismiss()
        onSymbolSelected.invoke(item.data)
    }

    /** Loads the chains that support the transaction type, selects a fallback chain and starts a refresh. */
    private fun loadChains() {
        PulseWalletManager.getWalletsByType(
            callback = object : SelnenorCallback<List<String>> {
                override fun onFailure(err: SelnenorException?) {
                    SnackbarHelper.builderForDialog(this@ChooseSymbolDialog)
                        .showError(err?.errorMsg)
                }

                override fun onSuccess(chains: List<String>) {
                    // The all-chains tab always comes first, followed only by chains whose config
                    // supports the transaction type.
                    val items = mutableListOf(allLabel)
                    items.addAll(chains.filter {
                        PulseWalletManager.getChainConfigs()[it]
                            .isTransactionSupported(transactionType)
                    })
                    // Because items always starts with allLabel, an empty selectedChain falls back
                    // to the all-chains tab.
                    if (selectedChain.isEmpty()) selectedChain = items.firstOrNull() ?: allLabel
                    chainAdapter.setData(items)
                    // Any throwable from the scroll is caught, so the autoRefresh below still
                    // runs.
                    try {
                        items.indexOf(selectedChain).takeIf { it >= 0 }
                            ?.let { binding.networkRecyclerView.smoothScrollToPosition(it) }
                    } catch (tr: Throwable) {
                    }
                    // autoRefresh fires onRefresh, which performs the first loadBalances.
                    binding.refreshLayout.autoRefresh()
                }
            })
    }

    /**
     * Loads a page of token balances for the selected chain and search text.
     * Responses of outdated requests are dropped.
     */
    fun loadBalances(loadMore: Boolean = false) {
        // The sequence number and search text are captured now, so the callback judges this
        // request, not the dialog's later state.
        val seq = ++requestSeq
        val itemName = searchText
        val allChains = selectedChain == allLabel
        // For a specific chain without a config, the function returns before sending any request.
        val chainConfig = if (allChains) null else PulseWalletManager
            .getChainConfigs()[selectedChain] ?: return

        // The all-chains query sends a null address; a chain with no wallet address sends an empty
        // string.
        val walletAddress = when {
            chainConfig == null -> null
            else -> PulseWalletManager
                .getWalletAddressByChain(chainConfig.chainName) ?: ""
        }
        val request = BalanceQuery(
            source,
            walletAddress,
            if (allChains) null else selectedChain,
            pageToken,
            bizType = transactionType.bizType,
            vsCurrencies = listOf(if (currency == "USD") currency else "$currency,USD"),
            searchKey = itemName
        )
        PulseWalletManager.getBalance(request, { data ->
            if (loadMore && appliedSeq > seq) return@getBalance
            // A first-page or refresh response is applied only if no other request started after
            // it.
            if (!loadMore && seq != requestSeq) return@getBalance
            appliedSeq = seq
            // Reads pageToken at response time; it is empty for a first page and set only by
            // earlier responses.
            if (pageToken.isEmpty()) tokenItems.clear()
            val searching = itemName.length > 0
            tokenItems.addAll(filterBalances(data.balanceItemList, searching))
            tokenAdapter.setData(tokenItems)
            when {
                // Paging ends when the server sends no next token or a search is active; searches
                // are shown as a single page.
                data.nextToken.isEmpty() || searching -> {
                    updateEmptyState()
                    finishLoad(true)
                }

                // The all-chains list is shown as a single page as well.
                selectedChain == allLabel -> {
                    updateEmptyState()
                    finishLoad(true)
                }

                // A first page with fewer than 10 balances and a next token triggers one follow-up
                // fetch: with 6 items and next token T, pageToken becomes T, autoFetched is set
                // and the second page is appended without user action.
                !autoFetched && pageToken.isEmpty() && data.balanceItemList.size < 10 -> {
                    pageToken = data.nextToken
                    autoFetched = true
                    updateEmptyState()
                    // The follow-up call gets a new sequence number and leaves the refresh
                    // indicator running until its own response ends it.
                    loadBalances()
                }

                else -> {
                    pageToken = data.nextToken
                    updateEmptyState()
                    finishLoad(false)
                }
            }
        }, { e ->
            if (seq != requestSeq) return@getBalance
            SnackbarHelper.builderForDialog(this@ChooseSymbolDialog)
                .showError(e.errorMsg)
            // After an error paging is marked finished, so a retry needs a pull-down refresh.
            finishLoad(true)
        })
    }

    /** Ends the refresh and load-more states; [noMore] marks the list as fully loaded. */
    private fun finishLoad(noMore: Boolean) {
        // With no more data, the load-more footer switches to its end state; if a refresh is
        // running, it ends after a 500 ms delay.
        if (noMore) {
            if (binding.refreshLayout.isLoading) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.setNoMoreData(true)
            }
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh(500)
                return
            }
        } else {
            // With more pages available, load-more ends successfully after 500 ms without the
            // no-more-data flag.
            if (binding.refreshLayout.isLoading) binding.refreshLayout.finishLoadMore(500, true, false)
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.finishRefresh(true)
        }
    }

    /**
     * Reloads the balances if [item] is still the selected chain, except while searching.
     */
    fun reloadBalances(item: String) {
        if (selectedChain != item || searchText.isNotEmpty()) return
        // Prefers the refresh animation, which loads through onRefresh; loads directly only when
        // autoRefresh cannot start, and does nothing while a refresh is already running.
        if (!binding.refreshLayout.isRefreshing && !binding.refreshLayout.autoRefresh()) {
            loadBalances(false)
        }
    }

    /**
     * Wraps balances as list items.
     *
     * On the first page of the unsearched all-chains list, nothing is returned when the first
     * balance has no value. For red packets, balances below the minimum account amount are
     * marked insufficient, and the first of them is flagged.
     */
    fun filterBalances(
        balances: List<BalanceItem>,
        searching: Boolean
    ): List<ChooseItem> {
        // The check uses the first amount of the first balance; a value at or below 0 there, for
        // example 0.0, turns the whole page into an empty list.
        val filtered =
            if (balances.isNotEmpty() && pageToken.isEmpty() && !searching && selectedChain == allLabel && NumberUtils.compare(
                    balances.first().vsAmounts?.firstOrNull().amountToDecimal(), 0.0
                ) <= 0
            ) emptyList()
            else balances
        // Other transaction types never mark items as insufficient.
        if (transactionType != TransactionType.TYPE_TRANSACTION_RED_PACKET) {
            return filtered.map { ChooseItem(it, false, false) }
        }
        // Starts from the last item already shown, so across pages only one item in the whole list
        // carries the first-insufficient flag.
        var insufficientFound = tokenItems.lastOrNull()?.insufficient == true
        // Compared against each balance's USD amount; with a minimum of 1, a USD value of 0.5 is
        // insufficient and 1.0 is not.
        val minAmount = SocialCastManager.getInstance().getCastLimit().getRpAccountMinAmount()
        return filtered.map {
            val insufficient =
                it.vsAmounts?.find { amount -> amount.currency == "USD" }
                    .amountToDecimal() < minAmount
            val firstInsufficient = !insufficientFound && insufficient
            if (firstInsufficient) insufficientFound = true
            ChooseItem(it, firstInsufficient, insufficient)
        }
    }

    /** Shows the token list, or the empty view with the search or receive hint. */
    fun updateEmptyState() {
        // Reads the search widget's current text rather than the searchText field.
        val searching = binding.layoutSearch.inputText.isNotEmpty()
        if (tokenItems.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.tokenRecyclerView.visibility = View.GONE
            if (searching) {
                binding.tvEmpty.text = context.getString(R.string.rp_choose_search_empty_tips)
                binding.receiveTv.visibility = View.GONE
            } else {
                binding.tvEmpty.text = context.getString(R.string.rp_choose_choose_all_empty_tips)
                // The receive shortcut appears only for an empty unsearched list.
                binding.receiveTv.visibility = View.VISIBLE
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.tokenRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Inner so it can read selectedChain and allLabel when binding each tab.
     */
    inner class ChainAdapter(context: Context) :
        ViewBindingAdapter<AdapterSelectNetworkNewBinding, String>(context) {

        override fun onBindHolder(binding: AdapterSelectNetworkNewBinding, chainName: String) {
            // The selected state is recomputed on every bind, which is why chain changes rebind
            // the whole adapter.
            binding.itemView.isSelected = chainName == selectedChain
            // The all-chains tab shows only its label, with no icon.
            if (chainName == allLabel) {
                binding.chainIv.visibility = View.GONE
                binding.chainNameTv.text = allLabel
                return
            }
            binding.chainIv.visibility = View.VISIBLE
            // A chain without a config gets a display name for an empty chain name and an empty
            // icon URL.
            val config = PulseWalletManager.getChainConfigs()[chainName]
            binding.chainNameTv.text = PulseWalletManager.getChainDisplayName(
                config?.chainName ?: ""
            )
            Glide.with(binding.chainIv)
                .load(config?.iconUrl ?: "")
                .into(binding.chainIv)
        }

        override fun onCreateViewBinding(parent: ViewGroup): AdapterSelectNetworkNewBinding =
            AdapterSelectNetworkNewBinding.inflate(
                LayoutInflater.from(this@ChooseSymbolDialog.context), parent, false
            )
    }

    inner class TokenAdapter(context: Context) :
        ViewBindingAdapter<AdapterSelectTokenNewBinding, ChooseItem>(context) {

        override fun onBindHolder(binding: AdapterSelectTokenNewBinding, chooseToken: ChooseItem) {
            val token = chooseToken.data
            binding.coinNameTv.text = token.symbol
            binding.coinFullNameTv.text = token.name
            // An empty token icon URL falls back to the asset URL built from the symbol.
            val iconUrl = token.iconUrl.ifEmpty { ApiConfig.getAssetUrl(token.symbol) }
            Glide.with(binding.root)
                .load(iconUrl)
                .placeholder(R.drawable.icon_coin_default)
                .into(binding.coinIv)
            val chainConfig = PulseWalletManager.getChainConfigs()[token.chainNameEnum]
            Glide.with(binding.root)
                .load(chainConfig?.iconUrl)
                .placeholder(R.drawable.icon_coin_default)
                .into(binding.chainIv)
            binding.coinNumTv.text =
                token.quantity.formatAmount(4)
            // Shows the amount whose sign matches the fiat sign, with 2 decimal places; "0.00" is
            // used when no amount matches or formatting returns null.
            val usd = token.vsAmounts
                ?.find { it.sign == currencySign }
                ?.let {
                    it.amountToDecimal().formatDecimalDown(
                        2, it.sign
                    ) ?: "0.00"
                } ?: "0.00"
            binding.coinValueTv.text = usd
            // The hint appears only on the first insufficient item, while every insufficient item
            // gets dimmed name and quantity text.
            binding.tvInsufficient.setVisibleIf { chooseToken.isFirstInsufficient }
            binding.coinNameTv.setTextColor(this@ChooseSymbolDialog.context.getColor(
                if (chooseToken.insufficient) R.color.pulse_text2_standard1
                else R.color.pulse_text1
            ))
            binding.coinNumTv.setTextColor(this@ChooseSymbolDialog.context.getColor(
                if (chooseToken.insufficient) R.color.pulse_text2_standard1
                else R.color.pulse_text1
            ))
            // The hint text reads redPacketMinAccountAmount, while filterBalances compares against
            // getRpAccountMinAmount().
            binding.tvInsufficient.text = StringUtil.getFormattedString(
                R.string.rp_choose_insufficient_tips,
                SocialCastManager.getInstance().getCastLimit().redPacketMinAccountAmount
            )
        }

        override fun onCreateViewBinding(parent: ViewGroup): AdapterSelectTokenNewBinding =
            AdapterSelectTokenNewBinding.inflate(
                LayoutInflater.from(this@ChooseSymbolDialog.context), parent, false
            )
    }

    /**
     * A balance with two flags set by filterBalances; both stay false for transaction types other
     * than red packets.
     */
    data class ChooseItem(
        val data: BalanceItem,
        val isFirstInsufficient: Boolean,
        val insufficient: Boolean
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        /**
         * Clearing the translucent flag and drawing system bar backgrounds are required for the
         * navigation bar color to take effect.
         */
        window?.let { win ->
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            win.setNavigationBarColor(ContextCompat.getColor(context, R.color.pulse_navigation_color))
            val params = win.attributes
            // A dim amount of 1 fully darkens the content behind the dialog.
            params.dimAmount = 1f
            win.attributes = params
        }
    }
}
