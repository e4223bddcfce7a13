/*
 * Builds a coin page's views in code and runs its list. A subclass supplies the adapter and
 * loadData; results reach the adapter through setData or finishWithError, and each of these ends
 * the refresh layout's refresh and load-more. initData must run before any load, because it stores
 * the balance item, address and wallet type and attaches the adapter. The three action buttons do
 * nothing until a balance item is set.
 */
package com.selnenor.pulse.ui.social.wallet.page

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.wallet.ReceiveTokenActivity
import com.selnenor.pulse.ui.social.wallet.SendAddressActivity
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.swap.SwapActivity

/**
 * One page of the coin screen: the coin's totals, an optional deposit-address row, the receive,
 * swap and send actions, and a list that [loadData] fills. No layout names these views, so they
 * are built here.
 */
abstract class BaseCoinAssetPage<T>(context: Context) : FrameLayout(context) {

    /**
     * root stacks the totals, the address row, a divider, the three equal-width actions and the
     * refresh list.
     */
    class Views(context: Context) {
        val tvDollarAssets = TextView(context).apply { textSize = 24f }
        val tvAssets = TextView(context)
        val tvAddressName = TextView(context)
        val tvAddress = TextView(context)
        val ivAddressCopy = ImageView(context).apply { setImageResource(R.drawable.custom_ic_copy) }
        val layoutAddress = LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(tvAddressName)
            // Width 0 with weight 1 gives the address text the space that the label and copy icon
            // leave. -2 is WRAP_CONTENT.
            addView(tvAddress, LinearLayout.LayoutParams(0, -2, 1f))
            addView(ivAddressCopy)
        }
        val layoutAddressLine = View(context)
        val tvReceive = action(context, R.string.pulse_wallet_receive)
        val tvSwap = action(context, R.string.pulse_swap_swap)
        val tvSend = action(context, R.string.pulse_wallet_send)
        val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        val refreshLayout = SmartRefreshLayout(context).apply { addView(recyclerView, -1, -1) }
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, 0)
            addView(tvDollarAssets)
            addView(tvAssets)
            addView(layoutAddress)
            // -1 is MATCH_PARENT, so this is a full-width line one pixel high.
            addView(layoutAddressLine, -1, 1)
            addView(LinearLayout(context).apply {
                addView(tvReceive, LinearLayout.LayoutParams(0, -2, 1f))
                addView(tvSwap, LinearLayout.LayoutParams(0, -2, 1f))
                addView(tvSend, LinearLayout.LayoutParams(0, -2, 1f))
            })
            // Height 0 with weight 1 gives the list all the height left below the header rows.
            addView(refreshLayout, LinearLayout.LayoutParams(-1, 0, 1f))
        }

        private fun action(context: Context, text: Int) = TextView(context).apply {
            setText(text)
            gravity = Gravity.CENTER
        }
    }

    protected val binding = Views(context)
    protected var mBalanceItem: BalanceItem? = null
    protected var address: String = ""
    protected var walletType: String = "SMART"
    /**
     * Answers null until the screen supplies a lookup through setGetTokenAddress.
     */
    private var tokenAddressOf: (String) -> String? = { null }
    /**
     * The adapter is made on first use, so getAdapter runs after the subclass is constructed and
     * not during this base class's init.
     */
    private val listAdapter by lazy { getAdapter() }

    init {
        addView(binding.root, -1, -1)
        // Load-more stays off until setData turns it on for a page.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { refresh() }
        binding.refreshLayout.setOnLoadMoreListener { load(false) }
        binding.tvReceive.setOnClickListener { onReceiveClick() }
        binding.tvSwap.setOnClickListener { onSwapClick() }
        binding.tvSend.setOnClickListener { onSendClick() }
    }

    abstract fun getAdapter(): BaseRecyclerAdapter<Any>

    abstract fun loadData(isNew: Boolean, onSuccess: (List<T>) -> Unit, onFail: (SelnenorException) -> Unit)

    /** A list that is not valid leaves the shown rows as they are. */
    open fun isValid(data: List<T>): Boolean = data.isNotEmpty()

    /** True when [data] is the last page (CoinHistoryPage: a short page); the list then asks for no more. */
    open fun hasMoreData(data: MutableList<T>): Boolean = true

    fun setGetTokenAddress(block: (String) -> String?) {
        tokenAddressOf = block
    }

    /** The token address of this coin on a chain, as the screen last fetched it. */
    fun getTokenAddress(chainNameEnum: String): String? = tokenAddressOf(chainNameEnum)

    fun initData(balanceItem: BalanceItem, address: String, walletType: String) {
        mBalanceItem = balanceItem
        this.address = address
        this.walletType = walletType
        // Reading listAdapter here is the first use, so this is where the adapter gets created.
        binding.recyclerView.adapter = listAdapter
    }

    fun refresh() = load(true)

    private fun load(isNew: Boolean) {
        // A failure passes an empty list, so a failed refresh clears the rows and a failed
        // load-more keeps them.
        loadData(isNew, { setData(isNew, it) }, { finishWithError(isNew, emptyList()) })
    }

    fun setData(isNew: Boolean, list: List<T>) {
        if (isValid(list)) {
            // A new load replaces the rows; any other load appends to the adapter's current data.
            // Example: with 20 rows shown, a load-more with 10 valid rows leaves 30.
            @Suppress("UNCHECKED_CAST")
            listAdapter.setData(if (isNew) ArrayList<Any>(list as List<Any>) else listAdapter.data + (list as List<Any>))
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        // Load-more is enabled only when hasMoreData returns false for the page just loaded. The
        // base default of true keeps it off.
        binding.refreshLayout.setEnableLoadMore(!hasMoreData(list.toMutableList()))
    }

    /** Ends the refresh or load-more; a new load also shows [list] in place of the old rows. */
    fun finishWithError(isNew: Boolean, list: List<T>) {
        @Suppress("UNCHECKED_CAST")
        if (isNew) listAdapter.setData(ArrayList<Any>(list as List<Any>))
        binding.refreshLayout.finishRefresh(false)
        binding.refreshLayout.finishLoadMore(false)
    }

    open fun onReceiveClick() {
        mBalanceItem?.let {
            // An address PulseWalletManager already holds is passed as null, so only another
            // address reaches the receive page.
            ReceiveTokenActivity.startFromBalance(context, it, if (PulseWalletManager.containsAddress(address)) null else address)
        }
    }

    open fun onSwapClick() {
        mBalanceItem?.let { SwapActivity.launchWithItems(context, it) }
    }

    open fun onSendClick() {
        mBalanceItem?.let { SendAddressActivity.start(context, it) }
    }
}
