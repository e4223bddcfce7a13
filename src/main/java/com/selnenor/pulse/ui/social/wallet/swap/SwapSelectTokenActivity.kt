/*
 * Screen for picking a swap token, either the token to pay or the one to receive. onCreate reads
 * the extras, then initView builds the chain and token adapters, setupListeners wires search,
 * refresh and clicks, and initData observes the view model and asks for the supported chains. When
 * the chain list arrives, a chain is chosen and loadTokens requests pages; results come back
 * through onTokenListLoaded or onTokenLoadState. The selected chain and the search text together
 * decide each request, and a picked token is returned to the caller through setResult before the
 * screen finishes.
 */
package com.selnenor.pulse.ui.social.wallet.swap

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.GlideImageLoader
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySwapSelectTokenBinding
import com.selnenor.pulse.databinding.AdapterSwapItemTokenBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.ChainConfig
import com.selnenor.pulse.ui.social.wallet.bean.SwapTokenList
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.ext.TextUtils2
import app.refresh.listener.CompositeRefreshListener
import app.nortevex.SwapTokenListViewModel
import app.util2.KeyboardUtils
import app.wallet.dialog.ImportTokenDialog
import app.wallet.ui.showTradingUnavailable
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.wallet.dialog.SwapTokenItemBinder
import app.wallet.ui.showTradingUnavailable
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import androidx.core.content.ContextCompat
import numeric.ViewClickBinder
import viewmodel.Failure

@NBSInstrumented
class SwapSelectTokenActivity : BaseActivity() {
    /**
     * Both adapters are assigned in initView, and setupListeners dereferences them, so initView
     * must run first.
     */
    private lateinit var mChainAdapter: BaseRecyclerAdapter<String>
    private lateinit var mTokenAdapter: BaseRecyclerAdapter<BalanceItem>
    /**
     * Chooses the title, keeps the chain filter on searches in loadTokens, and is echoed back in
     * the result intent.
     */
    private var isReceive = false
    /**
     * The token passed in by the caller; it goes to the view model with both the chain request and
     * every token request.
     */
    private var selectedToken: BalanceItem? = null
    private var selectType = "SMART"
    /**
     * Chain the caller asked for; it is only used once the chain list arrives.
     */
    private var selectChainName = ""
    /**
     * Current network key. It stays empty until onChainListLoaded picks one, and each chain row
     * compares against it to show the selected state.
     */
    private var selectedChain = ""

    private val bindingLazy by lazy { ActivitySwapSelectTokenBinding.inflate(LayoutInflater.from(this)) }
    val binding: ActivitySwapSelectTokenBinding get() = bindingLazy

    private val viewModelLazy by lazy { ViewModelProvider(this).get(SwapTokenListViewModel::class.java) }
    val viewModel: SwapTokenListViewModel get() = viewModelLazy

    private fun initView() {
        binding.titleTv.setText(
            StringUtil.getFormattedString(
                if (isReceive) R.string.pulse_swap_select_token_to_receive
                else R.string.pulse_swap_select_pay_token
            )
        )
        // Rows hold chain keys that are looked up in PulseWalletManager.getChainConfigs(); an
        // unknown key gets an empty name and a null icon URL.
        mChainAdapter = object : BaseRecyclerAdapter<String>(
            this,
            R.layout.adapter_select_network
        ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: String) {
                holder.getView<View>(R.id.itemView)!!.setSelected(selectedChain == data)
                val config: ChainConfig? = PulseWalletManager.getChainConfigs()[data]
                holder.setText2(R.id.chainNameTv, config?.displayName ?: "")
                val chainIv = holder.getView<ImageView>(R.id.chainIv)
                GlideImageLoader.loadWithOptions(
                    chainIv!!,
                    PulseWalletManager.getChainConfigs()[data]?.iconUrl
                )
            }

            // Partial-bind overload that only toggles the selected state and leaves the name and
            // icon as they are.
            override fun onBindDefViewHolder(
                holder: BaseViewHolder2,
                data: String,
                payloads: MutableList<Any?>
            ) {
                holder?.itemView?.setSelected(selectedChain == data)
            }
        }
        binding.networkRecyclerView.adapter = mChainAdapter

        mTokenAdapter = object : BaseRecyclerAdapter<BalanceItem>(
            this,
            AdapterSwapItemTokenBinding::class.java
        ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2, data: BalanceItem) {
                // If the holder's binding is not an AdapterSwapItemTokenBinding, the row is left
                // unbound.
                val binding = holder.binding as? AdapterSwapItemTokenBinding ?: return
                SwapTokenItemBinder.bind(binding, data)
            }
        }
        binding.tokenRecyclerView.addItemDecoration(SpacingItemDecoration2(mContext, 8))
        binding.tokenRecyclerView.adapter = mTokenAdapter
    }

    private fun initData() {
        // Dismissed by onTokenListLoaded, by onTokenLoadState or by the null branch of
        // onChainListLoaded.
        showLoading()

        viewModel.tokenList.observe(this, FunctionObserver<SwapTokenList?> { if (it != null) onTokenListLoaded(it) })

        // Each liveData emission is cast to Failure and ends the current load.
        viewModel.liveData.observe(this, FunctionObserver<Any?> { onTokenLoadState(it as Failure) })

        // The chain list drives the first token load, so tokens are only requested after chains
        // arrive.
        viewModel.chainList.observe(this, FunctionObserver<List<String>?> { onChainListLoaded(it) })

        viewModel.loadSupportedChains(selectType, selectedToken)
    }

    private fun setupListeners() {
        ViewClickBinder.setOnClick(binding.backIv) { onBackClicked(it) }

        binding.searchEt.setOnFocusChangeListener { v, hasFocus -> onSearchFocusChanged(v, hasFocus) }

        // This watcher only toggles the clear button; the second watcher below reloads. Both run
        // on every edit, including setText("") from clearSearchText.
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                ViewClickBinder.setVisible(binding.clearSearchIv, !s.isNullOrEmpty())
            }
        })

        ViewClickBinder.setOnClick(binding.clearSearchIv) { clearSearchText(it) }

        mChainAdapter.setOnItemClickListener { _, data ->
            this.onChainSelected(data)
        }

        mTokenAdapter.setOnItemClickListener { holder, data ->
            this.onTokenSelected(
                holder,
                data
            )
        }


        // Pull-to-refresh reloads from the first page, while load-more passes false so that rows
        // are appended.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshEvent) {
                loadTokens(false)
            }

            override fun onRefresh(refreshLayout: RefreshEvent) {
                loadTokens()
            }
        })

        // Every text change, including clearing, starts a fresh first-page request. The network
        // list is hidden while a search key is present, because on the pay side a search omits the
        // chain filter.
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                loadTokens()
                // The text is trimmed, so whitespace-only input counts as no search.
                val hasSearchKey = TextUtils2.toTrimmedString(binding.searchEt.text).isNotEmpty()
                ViewClickBinder.setVisible(binding.networkRecyclerView, !hasSearchKey)
                ViewClickBinder.setVisible(binding.tvNetworkTitle, !hasSearchKey)
            }
        })
    }

    private fun onBackClicked(v: View) {
        this.finish()
    }

    private fun onSearchFocusChanged(v: View?, hasFocus: Boolean) {
        binding.smallSearchIv.setBackgroundTintList(
            if (hasFocus) ColorStateList.valueOf(
                ContextCompat.getColor(
                    this.mContext,
                    R.color.pulse_text1
                )
            )
            else ColorStateList.valueOf(ContextCompat.getColor(this.mContext, R.color.pulse_text2))
        )
    }

    private fun clearSearchText(v: View) {
        binding.searchEt.setText("")
    }

    private fun onChainSelected(chain: String?) {
        // Tapping the already selected chain does nothing and starts no reload.
        if (chain == this.selectedChain) {
            return
        }

        this.selectedChain = chain!!

        // A non-null payload on every row lets the payload overload update both the old and the
        // new selection without a full rebind.
        mChainAdapter.notifyItemRangeChanged(
            0,
            mChainAdapter.itemCount,
            Any()
        )

        showLoading()
        loadTokens()
    }

    private fun onTokenSelected(holder: BaseViewHolder2, data: BalanceItem) {
        // A null decimals value marks the token as not tradable; the unavailable prompt is shown
        // and the screen stays open.
        val decimals = data.decimals
        if (decimals == null) {
            // 禁用选择
            showTradingUnavailable(data)
            return
        }

        // The caller reads the result under RECEIVE and SELECT_TOKEN; note the incoming extra is
        // named SELECTED_TOKEN.
        val result = Intent()
        result.putExtra("RECEIVE", isReceive)
        result.putExtra("SELECT_TOKEN", data)

        // For risky tokens the prepared result is only delivered from the dialog's callback,
        // through onRiskConfirmed.
        if (data.marketInfo.risk) {
            ImportTokenDialog(holder.itemView.context, data) { this.onRiskConfirmed(result, it) }.show()
            return
        }

        this.setResult(RESULT_OK, result)
        this.finish()
    }

    /**
     * Delivers the intent built in onTokenSelected before the dialog was shown.
     */
    private fun onRiskConfirmed(result: Intent, data: BalanceItem) {
        this.setResult(RESULT_OK, result)
        this.finish()
    }

    /**
     * With isRresh true (the default) this is a first-page request: the no-more-data flag is reset
     * and load-more is disabled until onTokenListLoaded enables it again.
     */
    fun loadTokens(isRresh: Boolean = true) {
        val param = HashMap<String, String?>()
        if (isRresh) {
            binding.refreshLayout.setNoMoreData(false)
            binding.refreshLayout.setEnableLoadMore(false)
        }
        val searchKey = TextUtils2.toTrimmedString(binding.searchEt.getText())
        if (searchKey.isNotEmpty()) {
            param["searchKey"] = searchKey
        }
        // Example: on the pay side, searching "usdt" sends searchKey and vsCurrencies only; on the
        // receive side, or with an empty search, chain=selectedChain is added.
        if (isReceive || !param.containsKey("searchKey")) {
            param["chain"] = this.selectedChain
        }
        param["vsCurrencies"] = "USD"

        viewModel.requestSwapTokens(param, isRresh, this.selectedToken)
    }

    private fun onTokenListLoaded(result: SwapTokenList) {
        dismissLoading()
        binding.refreshLayout.setEnableLoadMore(true)
        // isNewData replaces the list. Otherwise rows are appended and only the new range is
        // notified, e.g. 20 existing plus 20 new inserts at position 20 with a count of 20.
        if (result.isNewData) {
            mTokenAdapter.setData(result.rows)
        } else {
            val orgSize = mTokenAdapter.data.size
            mTokenAdapter.data.addAll(result.rows)
            mTokenAdapter.notifyItemRangeInserted(orgSize, result.rows.size)
        }

        // hasMore false closes paging through finishRefresh.
        val isHasNoMoreData = !result.hasMore
        finishRefresh(isHasNoMoreData)

        ViewClickBinder.show(binding.tokenRecyclerView)
        ViewClickBinder.hide(binding.emptyView)
    }

    /**
     * Ends whichever refresh layout action is running. With no more data, a running load-more
     * finishes with the no-more flag, and a running refresh finishes after a 500 ms delay with the
     * no-more flag set. If neither is running, only the flag is set. Otherwise the running
     * load-more or refresh is finished with success passed as false.
     */
    private fun finishRefresh(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh(
                    500,
                    true,
                    true
                )
            } else {
                binding.refreshLayout.setNoMoreData(true)
            }
        } else {
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMore(500, false, false)
            }
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

    /**
     * A null list only logs and dismisses loading, with no token request. An empty list clears the
     * adapter, keeps the previous selectedChain and still calls loadTokens. Example: for a
     * requested "ETH" and a list [A, B], A is selected.
     */
    private fun onChainListLoaded(result: List<String>?) {
        if (result != null) {
            mChainAdapter.setData(result)
            if (result.isNotEmpty()) {
                // Prefer the chain passed in by the caller, otherwise fall back to the first one
                selectedChain = result.find { it == selectChainName } ?: result.firstOrNull() ?: ""
            }
            loadTokens()
        } else {
            log().info("empty network list")
            dismissLoading()
        }
    }

    /**
     * Every Failure closes paging as no-more-data. Only message and exception failures swap the
     * token list for the empty view; other subtypes just stop loading.
     */
    private fun onTokenLoadState(state: Failure) {
        finishRefresh(true)
        dismissLoading()

        if (state is Failure.MessageFailure || (state is Failure.ExceptionFailure)
        ) {
            ViewClickBinder.hide(binding.tokenRecyclerView)
            ViewClickBinder.show(binding.emptyView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The extras must be read before initView, since the title and requests depend on them.
        isReceive = intent.getBooleanExtra("RECEIVE", false)
        if (intent.hasExtra("SELECTED_TOKEN")) {
            (intent.getParcelableExtra<Parcelable>("SELECTED_TOKEN") as? BalanceItem)?.let {
                selectedToken = it
            }
        }

        selectType = TextUtils2.orDefault(intent.getStringExtra("key_wallet_sel_type_"), "SMART")
        selectChainName = intent.getStringExtra("SELECT_CHAIN_NAME") ?: ""

        // Order matters: adapters are created, then their listeners are attached, then data
        // loading starts.
        initView()
        setupListeners()
        initData()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    /**
     * A touch that reaches the activity while the search field has focus clears the focus, hides
     * the keyboard and is consumed.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (binding.searchLayout.visibility == View.VISIBLE && binding.searchEt.hasFocus()) {
            binding.searchEt.clearFocus()
            KeyboardUtils.hideKeyboard(this, binding.searchEt)
            return true
        }
        return super.onTouchEvent(event)
    }
}
