/*
 * A panel for choosing held NFTs, with horizontal chain tabs, a search field and a paged NFT list
 * that loads more on scroll. Searches, chain taps, NFT taps and load-more requests go out through
 * nullable lambda properties that the host sets. The host replies through setChainData,
 * setChooseHoldToken and setChooseCount. The page counter and searchKeyword are shared state.
 * setChooseHoldToken replaces the list only while page is 1, and nothing here sets page back to 1,
 * so the host does that before sending the results of a new query.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.view

import adapter.ChainTabAdapter
import adapter.ChooseNftAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import animation.cancelAnimator
import animation.createSpinAnimator
import animation.startAnimator
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutRedPacketChooseHoldTokensBinding
import com.selnenor.pulse.ui.social.group.search.view.SearchEditView
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import listener.NftSelectListener
import listener.TabSelectListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent

class RedPacketChooseHoldingNftView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Set once in init after inflation. Every later access goes through safe calls.
     */
    private var runtimeModelImpl: LayoutRedPacketChooseHoldTokensBinding? = null
    private val mChainAdapter by lazy {
        ChainTabAdapter()
    }
    private val mNftAdapter by lazy {
        ChooseNftAdapter()
    }
    /**
     * The next page to request. It starts at 1, goes up by one on each setChooseHoldToken call,
     * and is passed to loadMoreListener.
     */
    var page = 1
    var loadMoreListener: ((page: Int) -> Unit)? = null
    var chainClickListener: ((index: Int, chain: String) -> Unit)? = null
    var animator: ObjectAnimator? = null
    var tokenClickListener: ((index: Int, balanceItem: BalanceItem, isSelected: Boolean) -> Unit)? =null
    /**
     * Items from every page delivered so far. The adapter gets this list again on each delivery.
     */
    private var holdTokens: MutableList<BalanceItem> = mutableListOf<BalanceItem>()

    init {
        // The layout is attached to this view, so its views become this view's children.
        val inflate = LayoutRedPacketChooseHoldTokensBinding.inflate(LayoutInflater.from(context), this, true)
        inflate.searchEditView.setEditTextBg(R.drawable.bg_99_393939_ractangle)
        inflate.searchEditView.setHintTag(StringUtil.getFormattedString(R.string.red_packet_advanced_Search_nft_name_or_contract_address))
        inflate.searchEditView.focusChangeCanSetEdCompoundDrawable = false
        inflate.searchEditView.setEtSearchInputCompoundDrawable(R.drawable.icon_search_un_focus_new)
        runtimeModelImpl = inflate
        initView()
    }

    /**
     * The listeners are read when each event fires, so a host can assign them after construction.
     */
    fun initView() {
        runtimeModelImpl?.searchEditView?.mCallback = object : SearchEditView.SearchCallback {
            override fun onSearch(name: String) {
                // Clearing the no-more-data state lets load-more work again for the new query.
                runtimeModelImpl?.refreshLayout?.resetNoMoreData()
                searchListener?.invoke(name)
                searchKeyword = name
            }

            override fun clear() {
                // Emptying the keyword turns the search-only early return in setChooseHoldToken
                // back off.
                runtimeModelImpl?.refreshLayout?.resetNoMoreData()
                searchClearListener?.invoke()
                searchKeyword = ""
            }
        }

        launchInView {
            // Typed text waits 300 ms after the last change, empty text is dropped (clearing goes
            // through clear), and a value equal to the last one is skipped. Typing "ab" quickly
            // therefore gives one search for "ab". An error prints its message and ends the
            // collection.
            runtimeModelImpl?.searchEditView?.observeSearchText()?.let { flow ->
                flow.debounce(300) // 300ms
                    .filter { it.isNotEmpty() }
                    .distinctUntilChanged().catch { it ->
                        System.out.print("${it.message}")
                    }.flowOn(Dispatchers.IO).collect {
                        runtimeModelImpl?.refreshLayout?.resetNoMoreData()
                        searchKeyword = it
                        searchListener?.invoke(it)
                    }
            }
        }


        runtimeModelImpl?.dialogTitle?.setText(StringUtil.getFormattedString(R.string.red_packet_advanced_choose_holding_nfts))

        initRecyclerViews()
    }

    fun initRecyclerViews() {

        // Chain tabs scroll horizontally with spacing 12 between items.
        runtimeModelImpl?.networkRecyclerView?.layoutManager = SelnenorLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        runtimeModelImpl?.networkRecyclerView?.adapter = mChainAdapter
        runtimeModelImpl?.networkRecyclerView?.addItemDecoration(SpacingItemDecoration2(this.context, 12))
        mChainAdapter.tabListener = object : TabSelectListener {
            // A tap stores the chain as selected, redraws every tab so only it is highlighted,
            // clears no-more-data, and then tells the host.
            override fun onSelected(index: Int, data: String) {
                runtimeModelImpl?.refreshLayout?.resetNoMoreData()
                mChainAdapter.selectedChain = data;
                mChainAdapter.notifyDataSetChanged()
                chainClickListener?.invoke(index, data)
            }

        }

        runtimeModelImpl?.tokenRecyclerView?.layoutManager = LinearLayoutManager(this.context)
        runtimeModelImpl?.tokenRecyclerView?.adapter = mNftAdapter
        runtimeModelImpl?.refreshLayout?.apply {
            // Only bottom load-more is enabled; pull-to-refresh is off.
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setFooterHeightPx(20f.dpToPx())
            setOnLoadMoreListener { refreshLayout ->
                onRefresh(refreshLayout)
            }
        }
        mNftAdapter.selectionListener = object : NftSelectListener {
            override fun onSelected(index: Int, bean: BalanceItem, clicked: Boolean) {
                tokenClickListener?.invoke(index, bean, clicked)
            }


        }


    }

    /**
     * The event is ignored; the host is asked for the current value of page.
     */
    private fun onRefresh(it: RefreshEvent) {
        loadMoreListener?.invoke(page)
    }

    /**
     * Sets the chain data for the network adapter.
     * @param filterList List of chain names to display
     */
    fun setChainData(filterList: List<String>) {
        // An empty list changes nothing. Otherwise the first chain is preselected and the names
        // are appended to the adapter's data.
        if (filterList.isNotEmpty()) {
            mChainAdapter.selectedChain = filterList[0]
            mChainAdapter.addData(filterList.toMutableList())
        }
    }

    /**
     * The adapter redraws every row with the new count.
     */
    fun setChooseCount(chooseCount: Int) {
        mNftAdapter.selectedCount = chooseCount
        mNftAdapter.notifyDataSetChanged()
    }

    /**
     * Sets the holding tokens data with pagination support
     * @param balanceItemList List of tokens to display
     */
    fun setChooseHoldToken(balanceItemList: MutableList<BalanceItem>) {
        // Example: page is 1 and 8 items arrive. The list is cleared, 8 items are shown, page
        // becomes 2, and 8 < 20 marks the end. A later call with 20 items while page is 2 appends
        // them (28 shown) and leaves load-more enabled.
        val isFirst = page == 1
        if (isFirst) holdTokens.clear()
        holdTokens.addAll(balanceItemList)
        mNftAdapter.setList(holdTokens)
        page += 1
        // A page with fewer than 20 items is taken as the last one.
        val noMore = balanceItemList.size < 20
        updateRefreshState(noMore)

        // While a search keyword is set, the method stops here.
        if (searchKeyword.isNotEmpty()) return
        // A short first page without a search keyword loads the next page right away
        if (isFirst && !noMore && holdTokens.size <= 10) {
            loadMoreListener?.invoke(page)
        }
    }

    /**
     * With no more data, the footer shows its end state. Otherwise a running load-more finishes
     * after 500 ms as a success without the end flag, and a running refresh finishes as failed.
     */
    fun updateRefreshState(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            runtimeModelImpl?.refreshLayout?.finishLoadMoreWithNoMoreData()
        } else {
            if (runtimeModelImpl?.refreshLayout?.isLoading() == true) {
                runtimeModelImpl?.refreshLayout?.finishLoadMore(500, true, false)
            }
            if (runtimeModelImpl?.refreshLayout?.isRefreshing() == true) {
                runtimeModelImpl?.refreshLayout?.finishRefresh(false)
            }
        }
    }

    fun showLoading() {
        // The spin animator is built once from the loading image and then reused.
        if (animator == null) {
            animator = runtimeModelImpl?.includeLoading?.loadingIv?.createSpinAnimator()
        }
        animator.startAnimator()
        runtimeModelImpl?.includeLoading?.root?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        // The overlay is hidden before the spinner is stopped.
        runtimeModelImpl?.includeLoading?.root?.visibility = View.GONE
        animator.cancelAnimator()
    }

    var searchListener: ((String) -> Unit)? = null
    var searchClearListener: (() -> Unit)? = null

    /**
     * The active search term. An empty string means no search is in progress.
     */
    private var searchKeyword = ""

}
