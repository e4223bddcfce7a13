/*
 * Shows a group's NFT community entries as a two-column grid that pages forward through the shared
 * GroupProfileViewModel. The group id travels from newInstance through the fragment arguments into
 * initData. The first page is requested in onFirstVisible, and later pages are requested from the
 * refresh layout's load-more callback. Each result arrives through the observed nftListBean
 * LiveData and is handed to updateList, which appends the rows and moves the page counter on.
 */
package com.selnenor.pulse.ui.social.group.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.group.members.NftCommunityAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragmentGroupProfileNftCommuityBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.bean.GroupNftCommunityListBean
import com.selnenor.pulse.ui.social.group.viewmodel.GroupProfileViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import decoration.GridSpacingItemDecoration

class NftCommunityFragment :
    BaseNewFragment<GroupProfileViewModel, FragmentGroupProfileNftCommuityBinding>() {

    companion object {

        fun newInstance(groupId: String) = NftCommunityFragment().apply {
            arguments = Bundle().apply {
                // This key must match the one read back in initData, or groupId ends up null and
                // no query is ever sent.
                putString("router_param_group_profile_info_id", groupId)
            }
        }
    }

    private val nftAdapter by lazy {
        NftCommunityAdapter()
    }
    private var groupId: String? = ""
    /**
     * Holds the page number to request next; it only grows after a successful page that carries
     * rows.
     */
    private var page = 1


    override fun getLayoutId2(): Int = R.layout.fragment_group_profile_nft_commuity

    override fun initData(savedInstanceState: Bundle?) {
        groupId = arguments?.getString("router_param_group_profile_info_id")
        activity?.let { activity ->
            binding?.nftCommunityRv?.apply {
                layoutManager = GridLayoutManager(activity, 2)
                // The 12 dp gap is laid across 2 columns, the same span count as the
                // GridLayoutManager.
                addItemDecoration(12.dpToPx().let {
                    GridSpacingItemDecoration(2, it, false, true)
                })
                adapter = this@NftCommunityFragment.nftAdapter
            }
        }
        initListener()
        observeNftList()
    }

    /**
     * Sends the first-page query with true as its third argument; nothing is requested while
     * groupId is null.
     */
    override fun onFirstVisible() {
        groupId?.let {
            viewModel.queryNFTList(it, page.toString(), true)
        }
    }

    private fun initListener() {
        binding?.refreshLayout?.apply {
            setEnableLoadMore(true)
            // Paging is driven only by load-more, because pull-to-refresh is turned off.
            setEnableRefresh(false)
            setFooterHeightPx(20f.dpToPx())
            setOnLoadMoreListener {
                onLoadMore(it)
            }
        }
    }

    private fun observeNftList() {
        viewModel.nftListBean.observe(this) {
            // Null results are dropped; unsuccessful ones leave the list as it was and only end a
            // running load-more.
            if (it != null) {
                if (it.isSuccess) {
                    updateList(it.getResponseData() as GroupNftCommunityListBean?)
                } else {
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            }
        }
    }

    private fun onLoadMore(it: RefreshEvent) {
        // The third argument is left to its default value
        groupId?.let {
            viewModel.queryNFTList(it, page.toString())
        }
    }

    fun updateList(list: GroupNftCommunityListBean?) {
        list?.let {
            if (list.rows.isNullOrEmpty()) {
                binding?.refreshLayout?.run {
                    finishRefresh()
                    finishLoadMoreWithNoMoreData()
                }
                // After pages 1 and 2 load, page is 3; an empty page 3 stops load-more and sets
                // page back to 1.
                page = 1
            } else {
                page++
                binding?.refreshLayout?.run {
                    finishRefresh()
                    finishLoadMore()
                }
                // Rows are appended rather than replacing the adapter's data, so earlier pages
                // stay visible.
                getAdapter().addData(list.rows ?: emptyList())
            }
        }
    }

    fun getAdapter(): NftCommunityAdapter {
        return nftAdapter
    }

}
