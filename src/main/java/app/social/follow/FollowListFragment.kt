/*
 * Shows a paged list of users, either the followers of one profile or the users that profile
 * follows, chosen by a type string from the arguments. The first page is requested when the
 * fragment first becomes visible. Pull-to-refresh and load-more go through the same view-model
 * calls, and results come back through two LiveData observers into handleListResult.
 * handleListResult appends each page to the shared rows list and advances pageNo. A refresh resets
 * pageNo to 1, so its result replaces rows instead of adding to them.
 */
package app.social.follow

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.follow.FollowListAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.FragFollowListBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean
import com.selnenor.pulse.ui.social.personal.follow.viewmodel.FollowViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import com.calnotro.common.network.ApiResponse
import ui.decoration.TopSpaceDecoration

class FollowListFragment : BaseNewFragment<FollowViewModel, FragFollowListBinding>() {

    private var adapter: FollowListAdapter? = null
    private var userInfo: com.calnotro.lib.model.user.SocialUserInfo? = null
    private var listType: String = ""
    /**
     * This is the page the next request asks for. It is advanced only when a successful response
     * with a body arrives.
     */
    private var pageNo = 1
    private val pageSize = 20

    /**
     * Holds all rows loaded so far across pages. The whole list is handed to the adapter after
     * each page.
     */
    private val rows = mutableListOf<com.calnotro.lib.model.user.SocialUserInfo>()

    override fun getLayoutId2(): Int = R.layout.frag_follow_list

    override fun initData(savedInstanceState: android.os.Bundle?) {
        listType = arguments?.getString("bundle_param_follow_list_type") ?: ""
        userInfo = arguments?.getParcelable("router_param_profile_info_bean")

        // Any type other than "FOLLOWERS" is treated as the following list, including the empty
        // default used when the argument is missing.
        adapter = FollowListAdapter(false, if (listType == "FOLLOWERS") "followers" else "following", "profile")

        observeData()

        // The RecyclerView is set up only while the fragment is attached to an activity.
        activity?.let { act ->
            binding?.rv?.layoutManager = LinearLayoutManager(act)
            binding?.rv?.addItemDecoration(TopSpaceDecoration(16.dpToPx()))
            binding?.rv?.adapter = adapter
        }
        binding?.refreshLayout?.setEnableLoadMore(true)
        binding?.refreshLayout?.setEnableRefresh(true)
        binding?.refreshLayout?.setOnLoadMoreListener { onLoadMoreListener(it) }
        binding?.refreshLayout?.setOnRefreshListener { onRefreshListener(it) }
    }

    override fun onFirstVisible() {
        // Only this first fetch passes true for showLoading; refresh and load-more pass false and
        // rely on the refresh layout's own indicators.
        fetchPage()
    }

    fun fetchPage() {
        if (listType == "FOLLOWERS") fetchFollowedMePage(true) else fetchMeFollowPage(true)
    }

    fun fetchFollowedMePage(showLoading: Boolean) {
        // Without a profile in the arguments, the request is made for user id 0.
        viewModel.getFollowedMePage(showLoading, pageNo, userInfo?.userId ?: 0)
    }

    fun fetchMeFollowPage(showLoading: Boolean) {
        viewModel.getMeFollowPage(showLoading, pageNo, userInfo?.userId ?: 0)
    }

    private fun observeData() {
        // The LiveData value is cast to the response type the handlers expect.
        viewModel.followedMe.observe(this) { onFollowedMeResult(it as ApiResponse<FollowListReqBean>?) }
        viewModel.meFollow.observe(this) { onMeFollowResult(it as ApiResponse<FollowListReqBean>?) }
    }

    /**
     * Unsuccessful or null responses leave the list and paging state unchanged and only end a
     * running refresh or load-more.
     */
    private fun onFollowedMeResult(response: ApiResponse<FollowListReqBean>?) {
        if (response?.isSuccess == true) {
            handleListResult(response.data)
        } else {
            binding?.refreshLayout?.finishRefresh(false)
            binding?.refreshLayout?.finishLoadMore(false)
        }
    }

    private fun onMeFollowResult(response: ApiResponse<FollowListReqBean>?) {
        if (response?.isSuccess == true) {
            handleListResult(response.data)
        } else {
            binding?.refreshLayout?.finishRefresh(false)
            binding?.refreshLayout?.finishLoadMore(false)
        }
    }

    fun handleListResult(listBean: FollowListReqBean?) {
        listBean ?: return
        // true when this response belongs to the first page
        val isMore = pageNo++ == 1
        // With pageSize 20, a page of 7 rows counts as the last one and closes load-more with no
        // more data. A full page of 20 ends both the load-more and refresh indicators.
        finishLoading((listBean.rows?.size ?: 0) < pageSize)
        showEmptyState(isMore, listBean.rows.isNullOrEmpty())
        // Clearing on the first page makes a refresh replace the old list rather than append
        // duplicates.
        if (isMore) rows.clear()
        rows.addAll(listBean.rows ?: emptyList())
        adapter?.setList(rows)
    }

    /**
     * The empty view replaces the list only for an empty first page. An empty later page keeps the
     * already loaded rows visible.
     */
    fun showEmptyState(isFirstPage: Boolean, isEmpty: Boolean) {
        val emptyText = if (listType == "FOLLOWERS")
            StringUtil.getFormattedString(R.string.pulse_followersList_backup)
        else
            StringUtil.getFormattedString(R.string.pulse_followingsList_backup)

        if (isFirstPage && isEmpty) {
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.emptyTv?.text = emptyText
            binding?.refreshLayout?.visibility = View.GONE
        } else {
            binding?.emptyView?.visibility = View.GONE
            binding?.refreshLayout?.visibility = View.VISIBLE
        }
    }

    private fun finishLoading(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
        else {
            binding?.refreshLayout?.finishLoadMore()
            binding?.refreshLayout?.finishRefresh()
        }
    }

    fun onLoadMoreListener(refreshEvent: RefreshEvent) {
        // pageNo was already advanced by the previous result, so this fetches the next page.
        if (listType == "FOLLOWERS") fetchFollowedMePage(false) else fetchMeFollowPage(false)
    }

    fun onRefreshListener(refreshEvent: RefreshEvent) {
        // Resetting to page 1 makes the next result count as the first page, which clears rows.
        // resetNoMoreData re-enables load-more after an earlier short page.
        pageNo = 1
        binding?.refreshLayout?.resetNoMoreData()
        if (listType == "FOLLOWERS") fetchFollowedMePage(false) else fetchMeFollowPage(false)
    }

    companion object {
        fun newInstance(type: String, info: com.calnotro.lib.model.user.SocialUserInfo): FollowListFragment =
            FollowListFragment().also {
                it.arguments = android.os.Bundle().apply {
                    putString("bundle_param_follow_list_type", type)
                    putParcelable("router_param_profile_info_bean", info)
                }
            }
    }
}
