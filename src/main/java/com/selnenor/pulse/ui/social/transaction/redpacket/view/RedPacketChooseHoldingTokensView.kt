/*
 * A token picker panel with a horizontal row of chain tabs, a search box and a paged list of held
 * tokens. User actions go out through callback properties: chain taps, searches, search clears,
 * token selections and load-more requests. The host sends results back through setChainData and
 * setTokenData. Paging depends on mNextToken, which only setTokenData updates inside the view, so
 * a fresh list needs mNextToken to be empty before its first page arrives. Every search path and
 * every chain tap resets the footer's no-more-data state before notifying the host.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.ChainTabAdapter
import adapter.HoldTokenAdapter
import app.animation.spin.cancelAnimator
import app.animation.spin.createSpinAnimator
import app.animation.spin.startAnimator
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

class RedPacketChooseHoldingTokensView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Paging cursor: empty means the next setTokenData replaces the list, otherwise it appends; it
     * is passed to loadMoreListener.
     */
    var mNextToken = ""
    /**
     * Items gathered across pages; the adapter is handed this whole list on every page.
     */
    private var tokenList: MutableList<BalanceItem> = mutableListOf()

    /**
     * While non-empty, setTokenData skips the automatic follow-up page fetch.
     */
    private var searchKeyword = ""

    private val mChainAdapter: ChainTabAdapter by lazy { ChainTabAdapter() }
    private val mTokenAdapter: HoldTokenAdapter by lazy { HoldTokenAdapter() }

    private var binding: LayoutRedPacketChooseHoldTokensBinding? = null

    init {
        // The binding is stored before initView runs, because initView and setupRecyclerViews
        // reach every view through it.
        LayoutRedPacketChooseHoldTokensBinding.inflate(LayoutInflater.from(context), this, true)
            .also { binding = it }
            .run {
                searchEditView.setEditTextBg(R.drawable.bg_99_393939_ractangle)
                searchEditView.setHintTag(StringUtil.getFormattedString(R.string.red_packet_advanced_search_token_name))
                searchEditView.focusChangeCanSetEdCompoundDrawable = false
                searchEditView.setEtSearchInputCompoundDrawable(R.drawable.icon_search_un_focus_new)
            }
        initView()
    }

    var chainClickListener: ((Int, String) -> Unit)? = null
    var tokenClickListener: ((Int, BalanceItem, Boolean) -> Unit)? = null
    var searchListener: ((String) -> Unit)? = null
    var searchClearListener: (() -> Unit)? = null
    /**
     * There are two search paths: the explicit onSearch/clear callbacks and the live text flow
     * below; only clear sets searchKeyword back to empty.
     */
    fun initView() {
        binding?.searchEditView?.mCallback = object : SearchEditView.SearchCallback {
            override fun onSearch(name: String) {
                binding?.refreshLayout?.resetNoMoreData()
                searchListener?.invoke(name)
                searchKeyword = name
            }

            override fun clear() {
                binding?.refreshLayout?.resetNoMoreData()
                searchClearListener?.invoke()
                searchKeyword = ""
            }
        }
        launchInView {
            binding?.searchEditView?.observeSearchText()?.run {
                // A burst of keystrokes less than 300 ms apart emits only the final text, repeats
                // are dropped and empty text is filtered out. Clearing therefore reaches the host
                // only through clear(). An error prints its message and ends the flow, and flowOn
                // moves only the upstream steps to IO.
                debounce(300)
                    .distinctUntilChanged()
                    .filter { it.isNotEmpty() }
                    .catch { System.out.print(it.message) }
                    .flowOn(Dispatchers.IO)
                    .collect {
                        binding?.refreshLayout?.resetNoMoreData()
                        searchKeyword = it
                        searchListener?.invoke(it)
                    }

            }
        }
        binding?.dialogTitle?.text =
            StringUtil.getFormattedString(R.string.red_packet_advanced_choose_holding_tokens)
        setupRecyclerViews()
    }


    fun setupRecyclerViews() {
        // Chain tabs scroll horizontally with 12 spacing between items.
        binding?.networkRecyclerView?.layoutManager = SelnenorLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding?.networkRecyclerView?.adapter = mChainAdapter
        binding?.networkRecyclerView?.addItemDecoration(SpacingItemDecoration2(context, 12))
        mChainAdapter.tabListener = object : TabSelectListener {
            override fun onSelected(
                position: Int,
                data: String
            ) {
                // The selected chain is stored and every tab is rebound so the highlight moves
                // before the host hears of the tap.
                binding?.refreshLayout?.resetNoMoreData()
                mChainAdapter.selectedChain = data
                mChainAdapter.notifyDataSetChanged()
                chainClickListener?.invoke(position, data)
            }

        }

        binding?.tokenRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.tokenRecyclerView?.adapter = mTokenAdapter

        // Only load-more is enabled, and the footer is 20 dp high.
        binding?.refreshLayout?.run {
            setEnableLoadMore(true)
            setEnableRefresh(false)
            setFooterHeightPx(20f.dpToPx())
            setOnLoadMoreListener { onRefreshLoadMore() }
        }
        mTokenAdapter.selectListener = object : NftSelectListener {
            override fun onSelected(position: Int, bean: BalanceItem, selected: Boolean) {
                tokenClickListener?.invoke(position, bean, selected)
            }

        }
    }

    var animator: ObjectAnimator? = null
    fun showLoading() {
        // The spin animator is built once and reused; if the loading image is absent it stays
        // null.
        if (animator == null) {
            animator = binding?.includeLoading?.loadingIv?.run {
                createSpinAnimator()
            }
        }
        animator.startAnimator()
        binding?.includeLoading?.root?.visibility = VISIBLE
    }

    fun hideLoading() {
        binding?.includeLoading?.root?.visibility = GONE
        animator.cancelAnimator()
    }

    /**
     * The first name becomes the preselected chain, and an empty list leaves the tabs untouched.
     */
    fun setChainData(filterList: List<String>) {
        if (filterList.isNotEmpty()) {
            val chainName = filterList[0]
            mChainAdapter.selectedChain = chainName
            val list = filterList.toMutableList()
            mChainAdapter.addData(list)
        }
    }

    /**
     * Example: with mNextToken "" and no keyword, 8 items and nextToken "abc" clear the list, show
     * 8 rows, set mNextToken to "abc" and request "abc" at once. The next call appends without
     * auto-fetch. A null nextToken counts as empty, so the footer shows no more data.
     */
    fun setTokenData(
        nextToken: String?,
        balanceItemList: List<BalanceItem>
    ) {
        val tempNextToken = nextToken ?: ""
        val isRefresh = mNextToken.isEmpty()
        if (isRefresh) tokenList.clear()
        tokenList.addAll(balanceItemList)
        mTokenAdapter.setList(tokenList)
        // The refresh state is settled before the cursor moves, so an empty next token ends
        // paging.
        updateRefreshState(tempNextToken.isEmpty())
        mNextToken = tempNextToken
        if (searchKeyword.isNotEmpty()) return
        // A short first page without a search keyword fetches the next page right away
        if (isRefresh && tempNextToken.isNotEmpty() && tokenList.size <= 10) {
            loadMoreListener?.invoke(mNextToken)
        }
    }

    var loadMoreListener: ((String) -> Unit)? = null

    private fun onRefreshLoadMore() {
        loadMoreListener?.invoke(mNextToken)
    }

    /**
     * No more data marks the footer finished and ends any refresh after 500 ms. Otherwise a
     * running load-more finishes successfully after 500 ms with more data still allowed.
     */
    fun updateRefreshState(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            binding?.refreshLayout?.finishRefresh(500)
        } else {
            if (binding?.refreshLayout?.isLoading() == true)
                binding?.refreshLayout?.finishLoadMore(500, true, false)
            if (binding?.refreshLayout?.isRefreshing() == true)
                binding?.refreshLayout?.finishRefresh(false)
        }
    }

    /**
     * Every row is rebound so each one can react to the new selected count.
     */
    fun setChooseCount(chooseCount: Int) {
        mTokenAdapter.selectedCount = chooseCount
        mTokenAdapter.notifyDataSetChanged()
    }
}
