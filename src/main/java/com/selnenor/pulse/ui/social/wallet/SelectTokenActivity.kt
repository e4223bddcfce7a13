/*
 * Lists the wallet's token balances so the user can pick one to send or to receive. It works in
 * either send or receive mode, set by the launching intent. onCreate reads the intent extras.
 * initView builds the list adapter, initListeners wires search, chain filter and paging, and
 * initData loads the wallet's chains before the first balance request. Every balance request goes
 * through loadBalances, which reads the shared selectedChain, searchText and nextToken fields.
 * onBalanceLoaded then either replaces or extends balanceItems, depending on whether nextToken was
 * empty. A SendTokenSuccessEvent closes the screen in send mode.
 */
package com.selnenor.pulse.ui.social.wallet

import app.util.formatDecimalDown
import app.wallet.model.amountToDecimal
import analytics.Tracker
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import wallet2.BalanceQuery
import app.net.callback.SelnenorCallback
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivitySelectTokenBinding
import com.selnenor.pulse.databinding.AdapterSelectTokenBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.ChainInfo
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.bean.WalletBalanceBean
import com.selnenor.pulse.ui.social.wallet.event.SendTokenSuccessEvent
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.util.ktx.launchInActivity
import app.config.ApiConfig
import wallet.valreria2.GasFeeTipsDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.util.NumberFormatter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.util2.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import app.ui.SnackbarHelper
import app.wallet.ui.showTradingUnavailable

/**
 * Suppresses the NotifyDataSetChanged lint warning for the whole class, because the adapter is
 * refreshed through setData with the full list.
 */
@SuppressLint("NotifyDataSetChanged")
class SelectTokenActivity : BaseActivity() {
    companion object {
        /**
         * Opens the screen in send mode; only the is_receive extra is set, so the wallet type
         * falls back to "SMART" and the address to null in onCreate.
         */
        fun startSend(context: Context) {
            val intent = Intent(context, SelectTokenActivity::class.java)
            intent.putExtra("is_receive", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                // From a non-Activity context the intent also needs NEW_TASK, and the CLEAR_TOP
                // added above is kept.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent)
        }

        // 进入接收界面
        // walletType: 钱包类型，如 "SMART"
        // address: 钱包地址（可选）
        fun startReceive(context: Context, walletType: String? = null, address: String? = null) {
            val intent = Intent(context, SelectTokenActivity::class.java)
            intent.putExtra("is_receive", true)
            intent.putExtra("wallet_type", walletType)
            intent.putExtra("key_address", address)
            // With CLEAR_TOP, if this activity is already in the task, the activities above it are
            // removed before it is shown.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        // 进入接收界面并记录来源页面
        // walletType: 钱包类型，如 "SMART"
        // address: 钱包地址（可选）
        // fromPage: 来源页面
        fun startReceiveFromPage(
            context: Context,
            walletType: String? = null,
            address: String? = null,
            fromPage: String? = null
        ) {
            // Unlike the other two starters, this adds no CLEAR_TOP. Also, setFlags replaces any
            // flags, so from a non-Activity context the intent carries only NEW_TASK.
            val intent = Intent(context, SelectTokenActivity::class.java)
            intent.putExtra("is_receive", true)
            intent.putExtra("wallet_type", walletType)
            intent.putExtra("key_address", address)
            // The source page is stored under "KEY_FROM_PAGE_BASE", not under the lower-case keys
            // used for the other extras.
            intent.putExtra("KEY_FROM_PAGE_BASE", fromPage)
            if (context !is Activity) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: ActivitySelectTokenBinding
    /**
     * Chooses receive or send behaviour for the title, item clicks, paging and the send-success
     * event.
     */
    private var isReceive: Boolean = false
    private lateinit var mTokenAdapter: BaseRecyclerAdapter<BalanceItem>
    // 用于防止重复触发自动加载
    private var autoLoadTriggered: Boolean = false
    // 钱包地址
    private var address: String? = null
    // 钱包类型
    private var walletType: String = "SMART"
    /**
     * Holds the chain name used as the balance filter; it stays empty until initData picks the
     * first chain option.
     */
    private var selectedChain: String = ""
    /**
     * Collects every page loaded since the last reset; the adapter is always handed this same
     * list.
     */
    private var balanceItems: MutableList<BalanceItem> = mutableListOf()
    /**
     * Both defaults are replaced in onCreate by the user's fiat settings before any balance
     * request is made.
     */
    private var currency = "USD"
    private var currencySymbol = "$"

    /**
     * Used as both the label and the chain key of the "all chains" option; loadBalances matches on
     * string equality to send no chain filter.
     */
    private lateinit var allChainsLabel: String
    /**
     * The order matters. transactionType must be set before initData filters chains by it, and
     * initView must run before initListeners because the latter sets a click listener on the
     * lateinit adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        allChainsLabel = getString(R.string.red_packet_advanced_all)

        mBinding = ActivitySelectTokenBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        currency = PulseSettingManager.getFiatCurrency()
        currencySymbol = PulseSettingManager.getCurrencySign()
        isReceive = intent.getBooleanExtra("is_receive", false)
        // 获取钱包地址
        address = intent.getStringExtra("key_address")
        // 获取钱包类型
        val typeFromIntent = intent.getStringExtra("wallet_type")
        // A missing or empty wallet_type extra falls back to "SMART".
        walletType = if (typeFromIntent.isNullOrEmpty()) "SMART" else typeFromIntent
        transactionType = if (this.isReceive) {
            TransactionType.TYPE_TRANSACTION_RECEIVE
        } else {
            TransactionType.TYPE_TRANSACTION_SEND
        }
        initView()
        initListeners()
        initData()
        EventBus.getDefault().register(this)
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    /**
     * Unregisters from EventBus to match the registration at the end of onCreate, so events stop
     * reaching a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A touch that reaches the activity while the search field is focused only drops focus and
     * hides the keyboard, and the touch is consumed. The focus listener then collapses the search
     * bar if no text was entered.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (mBinding.searchLayout.isVisible) {
            if (mBinding.searchEt.hasFocus()) {
                mBinding.searchEt.clearFocus()
                KeyboardUtils.hideKeyboard(this, mBinding.searchEt)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun initListeners() {
        mBinding.toolbar.setUpLeftImage {
            finish()
            false
        }
        mBinding.searchIv.setOnClickListener {
            mBinding.searchLayout.visibility = View.VISIBLE
            mBinding.searchIv.visibility = View.GONE
            mBinding.searchEt.requestFocus()
            mBinding.searchEt.setBackgroundResource(R.drawable.bg_shape_stroke_main_solid_l2_corner_20dp)
            KeyboardUtils.showKeyboard(mContext, mBinding.searchEt)
        }

        // On losing focus, the search bar collapses back to the icon only when the query is empty,
        // so an active filter stays visible.
        mBinding.searchEt.setOnFocusChangeListener { _, b ->
            if (b) {
                mBinding.searchEt.setBackgroundResource(R.drawable.bg_shape_stroke_main_solid_l2_corner_20dp)
                mBinding.smallSearchIv.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.pulse_text1))
                mBinding.searchIv.visibility = View.GONE
                mBinding.searchLayout.visibility = View.VISIBLE
            } else {
                mBinding.searchEt.setBackgroundResource(R.drawable.bg_shape_stroke_divider_solid_l2_corner_20dp)
                mBinding.smallSearchIv.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.pulse_text2))
                if (mBinding.searchEt.text.isNullOrEmpty()) {
                    mBinding.searchIv.visibility = View.VISIBLE
                    mBinding.searchLayout.visibility = View.GONE
                }
            }
        }

        // Clearing the text fires the search flow with an empty string, which after the debounce
        // reloads the unfiltered list.
        mBinding.clearSearchIv.setOnClickListener {
            mBinding.searchEt.setText("")
        }

        // 设置 Chain 选择回调
        mBinding.chainView.callback = { chainInfo ->
            if (chainInfo.chainName != selectedChain) {
                // Picking the chain already selected does nothing. Otherwise the page cursor is
                // reset, so the next result replaces the list, and one more automatic follow-up
                // page is allowed.
                selectedChain = chainInfo.chainName
                nextToken = ""
                showLoading()
                autoLoadTriggered = false
                loadBalances()
            }
        }

        // 设置币种列表点击回调
        mTokenAdapter.setOnItemClickListener { holder, item ->
            if (isReceive) {
                // Tracking events are sent only when the screen was opened from the "group" page,
                // compared without case.
                if (StringUtil.isEqualIgnoreCase("group", fromPage)) {
                    Tracker.trackClickDetail(
                        "receive",
                        "select_token",
                        mapOf("token" to item.symbol)
                    )
                    Tracker.trackScreenElement(
                        "pop_up_receive_address",
                        "receive_address",
                        "receive_address",
                        mapOf("token" to item.symbol)
                    )
                }
                // 跳转到接收详情界面
                ReceiveTokenActivity.startFromBalance(mContext, item, address)
            } else {
                // In send mode, a token without known decimals cannot be sent, so a notice is
                // shown instead of opening the address step.
                if (item.decimals == null) {
                    showTradingUnavailable(item)
                    return@setOnItemClickListener
                }
                // 跳转到发送地址选择界面
                SendAddressActivity.start(mContext, item)
            }
        }

        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load more keeps the current nextToken, so the next page is appended; refresh resets
            // it so the list is replaced.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadBalances()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                nextToken = ""
                autoLoadTriggered = false
                loadBalances()
            }
        })

        // Turns search typing into requests. For example, typing "eth" within 300 ms produces one
        // query for "eth", and a repeat of the same text is skipped by distinctUntilChanged.
        // Errors are swallowed, so a failure stops the search stream without crashing the screen.
        launchInActivity {
            searchQueryFlow()
                .debounce(300)
                .distinctUntilChanged()
                .catch {
                    // ignore
                }
                .flowOn(Dispatchers.IO)
                .collect {
                    // Resetting nextToken here makes onBalanceLoaded clear the old results before
                    // adding the filtered ones.
                    searchText = it
                    nextToken = ""
                    loadBalances()
                }

        }

        mBinding.receiveTv.setOnClickListener {
            // 跳转到 Wallet 接收界面
            startReceiveFromPage(mContext, walletType, address)
            finish()
        }
    }

    /**
     * Fetches the chain names for this wallet type and keeps only chains that have a config and
     * support the current transaction type. It prepends an "all chains" option when at least one
     * chain remains, selects the first option and loads its balances. If no chain remains,
     * selectedChain stays empty and the request is sent with an empty chain name.
     */
    private fun initData() {
        showLoading()
        PulseWalletManager.getWalletsByType(walletType,
            object : SelnenorCallback<List<String>> {
                override fun onFailure(e: SelnenorException?) {
                    SnackbarHelper.showWarning(e?.errorMsg)
                    dismissLoading()
                }

                override fun onSuccess(data: List<String>) {
                    val chainConfigs = PulseWalletManager.getChainConfigs()

                    val chainInfos = mutableListOf<ChainInfo>()
                    chainInfos.addAll(data.map {
                        // A chain name with no matching config is dropped from the options.
                        val chainCfg = chainConfigs[it] ?: return@map null
                        if (chainCfg.isSupportTransaction(transactionType)) {
                            val icon = chainConfigs[it]?.iconUrl
                            ChainInfo.create(it, chainCfg.displayName, icon)
                        } else {
                            null
                        }
                    }.filterNotNull())

                    val option = arrayListOf<ChainInfo>().apply {
                        addAll(chainInfos)
                    }
                    // The "all chains" entry is added only when there is at least one real chain,
                    // so it is the default selection whenever chains exist.
                    if (option.isNotEmpty()) {
                        option.add(
                            0,
                            ChainInfo.create(
                                allChainsLabel,
                                allChainsLabel,
                                null
                            )
                        )
                    }
                    if (option.isNotEmpty()) {
                        selectedChain = option[0].chainName
                    }
                    mBinding.chainView.setChains(
                        option,
                        selectedChain
                    )
                    loadBalances()
                }
            })
    }


    private fun initView() {
        if (isReceive) {
            mBinding.toolbar.setTitle(StringUtil.getFormattedString(R.string.pulse_wallet_receive))
        } else {
            mBinding.toolbar.setTitle(StringUtil.getFormattedString(R.string.pulse_wallet_send))
        }
        // Send 流程中延迟 300ms 展示 Gas 说明弹窗
        if (!isReceive) {
            // In the send flow, the gas tip dialog is shown after a 300 ms delay.
            launchInActivity {
                delay(300)
                GasFeeTipsDialog.showIfNotShown(this@SelectTokenActivity, false)
            }
        }
        mBinding.tokenRecyclerView.layoutManager = SelnenorLinearLayoutManager(mContext)
        mTokenAdapter = object : ViewBindingAdapter<AdapterSelectTokenBinding, BalanceItem>(this) {
            override fun onCreateViewBinding(parent: ViewGroup): AdapterSelectTokenBinding {
                return AdapterSelectTokenBinding.inflate(layoutInflater, parent, false)
            }

            override fun onBindHolder(binding: AdapterSelectTokenBinding, data: BalanceItem) {
                // 显示币种图标
                val coinUrl = if (data.iconUrl.isNotEmpty()) data.iconUrl 
                    else ApiConfig.getAssetUrl(data.symbol)
                Glide.with(binding.coinIv)
                    .load(coinUrl)
                    .placeholder(R.drawable.icon_coin_default)
                    .into(binding.coinIv)

                // 显示链图标
                val chainConfigs = PulseWalletManager.getChainConfigs()
                // A chain with no config gets an empty URL, so no chain badge image is loaded.
                val iconUrl = chainConfigs[data.chainNameEnum]?.iconUrl ?: ""
                Glide.with(binding.chainIv).load(iconUrl).into(binding.chainIv)

                // 显示币种符号
                binding.coinNameTv.text = data.symbol
                binding.coinFullNameTv.text = data.name

                // 显示数量
                binding.coinNumTv.text = data.quantity.formatDecimalDown(
                    6,
                    "",
                    false
                )

                // Only the first fiat amount is shown; loadBalances requests just the one
                // configured currency. With no amounts the value is "0.00", without the currency
                // symbol.
                val usdValue: String =
                    if (data.vsAmounts != null && data.vsAmounts!!.isNotEmpty()) {
                        data.vsAmounts!![0].amountToDecimal().formatDecimalDown(
                            2,
                            currencySymbol,
                            false
                        )
                    } else {
                        "0.00"
                    }
                binding.coinValueTv.text = usdValue
            }
        }
        mBinding.tokenRecyclerView.addItemDecoration(
            SpacingItemDecoration2(
                mContext,
                8,
            )
        )
        mBinding.tokenRecyclerView.adapter = mTokenAdapter

        // Send mode starts with load-more already marked finished; onBalanceLoaded keeps it that
        // way, so only the first page is ever shown.
        if (!isReceive) {
            mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }


    private var nextToken: String = ""
    private var searchText: String = ""
    private var transactionType = TransactionType.TYPE_TRANSACTION_SEND

    /**
     * The address is the intent address when non-empty. Otherwise it is the wallet address for the
     * selected chain's config, and otherwise empty, as with "all chains" and no intent address.
     * Results arrive through onBalanceLoaded or onLoadError.
     */
    private fun loadBalances() {
        val isAllChains = selectedChain == allChainsLabel
        // 当选择“全部”时，chain 传 null；否则传具体链名
        val chainCfg = if (isAllChains) null else PulseWalletManager.getChainConfigs()[selectedChain]

        PulseWalletManager.getBalance(
            BalanceQuery(
                walletType = walletType,
                address = address?.takeIf { it.isNotEmpty() } ?: chainCfg
                    ?.let { PulseWalletManager.getWalletAddressByChain(it.chainName) }
                    ?: "",
                chain = if (selectedChain == allChainsLabel) null else selectedChain,
                nextToken = nextToken,
                vsCurrencies = listOf(currency),
                bizType = transactionType.bizType,
                searchKey = searchText
            ),
            {
                onBalanceLoaded(it)
            },
            {
                onLoadError(it)
            }
        )
    }

    private fun onBalanceLoaded(data: WalletBalanceBean) {
        dismissLoading()
        // An empty cursor means this response is a first page (new chain, search or refresh), so
        // the old items are replaced instead of appended.
        if (nextToken == "") {
            balanceItems.clear()
        }
        balanceItems.addAll(data.balanceItemList)
        mTokenAdapter.setData(balanceItems)
        // When the server returns no further cursor, or in send mode, paging ends here and the
        // cursor is left unchanged.
        if (data.nextToken.isEmpty() || !isReceive) {
            finishRefresh(true)
            return
        }
        // 如果当前数据少于阈值并且还有下一页，主动自动拉取更多
        if (!autoLoadTriggered && nextToken.isEmpty() && data.balanceItemList.size < 10) {
            nextToken = data.nextToken
            autoLoadTriggered = true
            loadBalances()
        }
        // Stores the server cursor for the next load-more; after the auto-load above it is set to
        // the same value again.
        nextToken = data.nextToken
        finishRefresh(false)
    }

    /**
     * Only the gesture actually in progress is ended. True marks load-more as having no more data
     * and ends a refresh after 500 ms. False ends load-more after 500 ms with more data still
     * available, or ends a refresh at once as successful.
     */
    private fun finishRefresh(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            if (mBinding.refreshLayout.isLoading()) mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            if (mBinding.refreshLayout.isRefreshing()) mBinding.refreshLayout.finishRefresh(500)
        } else {
            if (mBinding.refreshLayout.isLoading()) mBinding.refreshLayout.finishLoadMore(500, true, false)
            if (mBinding.refreshLayout.isRefreshing()) mBinding.refreshLayout.finishRefresh(true)
        }
    }

    /**
     * After a failed request, load-more is marked finished until the user refreshes, change chain
     * or search.
     */
    private fun onLoadError(e: SelnenorException) {
        SnackbarHelper.showWarning(e.errorMsg)
        finishRefresh(true)
        dismissLoading()
    }

    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable?) {
            searchText = mBinding.searchEt.text.toString()
            nextToken = ""
            loadBalances()
        }
    }

    /**
     * Wraps the search field's text changes in a Flow, sending the full current text, or "" for
     * null, after each edit. The watcher is removed when the collector is cancelled.
     */
    fun searchQueryFlow(): Flow<String> = callbackFlow {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                trySend(editable?.toString().orEmpty())
            }
        }
        mBinding.searchEt.addTextChangedListener(textWatcher)
        awaitClose { mBinding.searchEt.removeTextChangedListener(textWatcher) }
    }

    /**
     * Delivered on the main thread. In send mode a completed send closes this picker; receive mode
     * ignores the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendSuccessEvent(event: SendTokenSuccessEvent) {
        if (isReceive) return
        // 发送成功后关闭当前页面
        finish()
    }
}
