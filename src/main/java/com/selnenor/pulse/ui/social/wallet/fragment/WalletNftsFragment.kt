/*
 * Shows a wallet's NFTs in a two-column grid, loaded page by page through the view model as the
 * user pulls to refresh or scrolls to load more. Each refresh resets the page to 1, and each
 * successful response appends its rows to a local list that is handed to the adapter, so page and
 * that list together track how far the grid has loaded. The first time the fragment becomes
 * visible it starts a refresh, and a chain name arriving as an event changes the filter and
 * reloads from the first page. Tapping an item opens a detail screen for it.
 */
package com.selnenor.pulse.ui.social.wallet.fragment

import app.wallet.adapter.NftAdapter
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragWalletNftsBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.main.tabwallet.web3.Web3NftInfoActivity
import com.selnenor.pulse.ui.main.tabwallet.web3.bean.NftsBean
import com.selnenor.pulse.ui.social.wallet.viewmodel.WalletViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.observeEventTyped
import decoration.GridSpacingItemDecoration
import app.ext.setVisibleIf
import app.wallet.listener.OnNftItemClickListener
import com.calnotro.common.network.ApiResponse
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent

class WalletNftsFragment : BaseNewFragment<WalletViewModel, FragWalletNftsBinding>() {
    companion object {
        fun create() = WalletNftsFragment()
    }

    val adapter by lazy { NftAdapter() }
    private var keyword = ""
    private var page = 1
    private val pageSize = 20
    /**
     * This label doubles as the default chain name and as the marker for sending no chain filter.
     */
    private val allLabel = StringUtil.getFormattedString(R.string.accountAll)
    private var chainName = allLabel
    /**
     * Holds every page loaded since the last refresh; renderNfts clears it only while page is 1.
     */
    private val nfts = ArrayList<NftsBean.NftData>()

    override fun getLayoutId2() = R.layout.frag_wallet_nfts

    override fun initData(savedInstanceState: Bundle?) {
        observeViewModel()
        activity?.let {
            binding?.rv?.run {
                layoutManager = GridLayoutManager(it, 2)
                addItemDecoration(GridSpacingItemDecoration(2, 14.dpToPx(), false, true))
                adapter = this@WalletNftsFragment.adapter
            }
        }
        adapter.listener = (object : OnNftItemClickListener {
            override fun onItemClick(position: Int, data: NftsBean.NftData) {
                activity?.let {
                    Web3NftInfoActivity.start(it, data)
                }
            }
        })
        binding?.refreshLayout?.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener { onRefreshLoadMore(it) }
            setOnRefreshListener { onRefreshed(it) }
        }
    }

    override fun onFirstVisible() {
        binding?.refreshLayout?.autoRefresh()
    }

    private fun onRefreshed(it: RefreshEvent) {
        page = 1
        // Re-enables load-more in case an earlier short page had marked the end of the data.
        binding?.refreshLayout?.resetNoMoreData()
        loadNfts()
    }

    private fun onRefreshLoadMore(it: RefreshEvent) {
        loadNfts()
    }

    private fun loadNfts() {
        // An empty chain name counts as the "All" entry, which sends no chain filter
        viewModel.queryNftData(
            false,
            "SMART",
            chainName.takeUnless { it.ifEmpty { allLabel } == allLabel },
            "",
            pageSize,
            page
        )
    }

    private fun observeViewModel() {
        viewModel.nftsBean.observe(this@WalletNftsFragment) {
            handleNftsResponse(it)
        }

        observeEventTyped(
            "event_path_wallet_select_chain_name",
            String::class.java
        ) {
            onChainNameChanged(it)
        }
    }

    private fun handleNftsResponse(it: ApiResponse<*>?) {
        // On a null or failed response, page and the list stay unchanged and only the spinners
        // stop, so the next load asks for the same page again.
        if (it != null && it.isSuccess) {
            val data = it.getResponseData() as NftsBean?
            renderNfts(data?.rows ?: emptyList())
        } else {
            updateRefreshState()
        }
    }

    private fun onChainNameChanged(it: String) {
        // Empty names are ignored, so the previous filter stays in force.
        if (it.isNotEmpty()) {
            chainName = it
            // A refresh still running ignores autoRefresh, so the picked chain is loaded at once.
            binding?.refreshLayout?.run { if (!autoRefresh()) onRefreshed(this) }
        }
    }

    fun updateRefreshState() {
        binding?.refreshLayout?.run {
            if (this.isRefreshing()) {
                finishRefresh()
            }
        }
        binding?.refreshLayout?.run {
            if (this.isLoading()) {
                finishLoadMore()
            }
        }
    }

    fun renderNfts(data: List<NftsBean.NftData>) {
        // Only the first page decides between the empty view and the grid; an empty later page
        // leaves the grid shown.
        if (page == 1) {
            nfts.clear()
            binding?.layoutEmpty?.root?.setVisibleIf { data.isEmpty() }
            binding?.rv?.setVisibleIf { data.isNotEmpty() }
        }
        // Advances only after a successful response: after the first page arrives, page becomes 2,
        // so the next load-more requests page 2.
        page++
        nfts.addAll(data)
        updateRefreshState()
        // A page shorter than pageSize, for example 7 rows when 20 were asked for, marks the end
        // and stops further load-more.
        binding?.refreshLayout?.setNoMoreData(data.size < pageSize)
        adapter.setList(nfts)
    }
}
