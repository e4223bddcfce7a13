/*
 * Shows a paged red-packet history list for the type passed in its arguments, with a summary
 * header above the rows. initData reads the type, builds the adapter, observes the view model's
 * history LiveData and wires pull-to-refresh and load-more, and onFirstVisible sends the first
 * request. Each request carries the fiat currency, the type and the page counter, and each
 * response comes back through the observer, which fills the list and header and moves the page
 * counter. Refresh, load-more and updateList all share page, so its value decides which page is
 * asked for next and whether results replace or extend the list.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment

import adapter.RedPacketHistoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragRedPacketHistoryRecordBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import com.selnenor.pulse.ui.social.transaction.redpacket.view.RedPacketReceiveHistoryView
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import com.calnotro.lib.model.redpacket.RedPacketHistoryBean
import com.calnotro.common.network.ApiResponse as ApiResponse2
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent

class RedPacketHistoryFragment :
    BaseNewFragment<RedPacketMvvMViewModel, FragRedPacketHistoryRecordBinding>() {

    /**
     * Empty when no argument was given; passed unchanged to the adapter, the header and every
     * request.
     */
    private var historyType = ""
    /**
     * The 1-based page the next request asks for, advanced after a non-empty page and reset to 1
     * on refresh or on an empty page.
     */
    private var page = 1
    private var adapter: RedPacketHistoryAdapter? = null
    private var historyView: RedPacketReceiveHistoryView? = null

    override fun getLayoutId2(): Int {
        return R.layout.frag_red_packet_history_record
    }

    override fun initData(savedInstanceState: Bundle?) {
        historyType = arguments?.getString(EXTRA_RECEIVED_HISTORY_TYPE).orEmpty()
        adapter = RedPacketHistoryAdapter(historyType)
        // Registered before onFirstVisible sends the first request.
        observeHistoryList()
        activity?.let {
            binding?.rv?.layoutManager = LinearLayoutManager(it)
            binding?.rv?.adapter = adapter
        }
        binding?.refreshLayout?.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            // next page
            setOnLoadMoreListener { onLoadMore(it) }
            // reload from the first page
            setOnRefreshListener { onRefresh(it) }
        }
        // Needs the adapter created above.
        addHeaderView()
    }

    override fun onFirstVisible() {
        // Only this first request asks for a loading indicator, while refresh and load-more pass
        // false and rely on the refresh layout's own indicators.
        requestHistoryList(true)
    }

    private fun addHeaderView() {
        activity?.let {
            // Inflated against the binding's view for layout params but not attached, since the
            // adapter places it as a header, and the layout's root must be a
            // RedPacketReceiveHistoryView or the cast throws.
            historyView =
                LayoutInflater.from(it)
                    .inflate(
                        R.layout.layout_red_packet_receive_history_view,
                        binding?.rv,
                        false,
                    ) as RedPacketReceiveHistoryView
            adapter?.addHeaderView(historyView!!)
        }
    }

    private fun observeHistoryList() {
        viewModel.redPacketHistoryList.observe(this) { handleHistoryResponse(it) }
    }

    private fun handleHistoryResponse(response: ApiResponse2<RedPacketHistoryBean?>?) {
        // A failed or null response only ends a running refresh or load-more, so the list, header
        // and page stay as they were.
        if (response?.isSuccess == true) {
            updateList(response.getResponseData())
            bindHistoryView(response.getResponseData())
        } else {
            binding?.refreshLayout?.finishRefresh(false)
            binding?.refreshLayout?.finishLoadMore(false)
        }
    }

    private fun onLoadMore(it: RefreshEvent) {
        // Uses page as left by the last successful response, so after a failed load-more the same
        // page is asked for again.
        requestHistoryList(false)
    }

    private fun onRefresh(it: RefreshEvent) {
        page = 1
        // Lifts the no-more-data state an earlier empty page set, so load-more works again after a
        // refresh.
        binding?.refreshLayout?.resetNoMoreData()
        requestHistoryList(false)
    }

    fun bindHistoryView(listBean: RedPacketHistoryBean?) {
        // The header is rebound on every successful non-null response, load-more pages included.
        listBean?.let { historyView?.bindHistory(historyType, it) }
    }

    fun updateList(listBean: RedPacketHistoryBean?) {
        listBean?.let { responseBean ->
            if (responseBean.items.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                page = 1
            } else {
                // page is read, then incremented: with page 1 this is true and page becomes 2, so
                // the list is replaced; the next load-more asks for page 2, gets false, appends
                // and leaves page at 3.
                val isPage1 = page++ == 1
                binding?.refreshLayout?.finishRefresh()
                binding?.refreshLayout?.finishLoadMore()
                // the first page replaces the list, later pages are appended
                if (isPage1) {
                    adapter?.setList(responseBean.items.orEmpty())
                } else {
                    adapter?.addData(responseBean.items.orEmpty())
                }
            }
        }
    }

    fun requestHistoryList(showLoading: Boolean) {
        viewModel.getRedPacketHistoryList(
            showLoading,
            PulseSettingManager.getFiatCurrency(),
            historyType,
            page,
        )
    }

    companion object {

        private const val EXTRA_RECEIVED_HISTORY_TYPE = "bundle_param_red_packet_received_history_type"

        fun newInstance(type: String): RedPacketHistoryFragment {
            return RedPacketHistoryFragment().apply {
                arguments =
                    Bundle().apply { putString(EXTRA_RECEIVED_HISTORY_TYPE, type) }
            }
        }
    }
}
