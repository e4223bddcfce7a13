/*
 * Shows a list of recommended users on the search screen before any search is made. On setup it
 * attaches a lazily built adapter to the RecyclerView, registers an observer on the view model's
 * recommendation LiveData, and then issues one request. A successful non-empty result fills the
 * adapter and shows the recommendation header.
 */
package app.social.follow

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.follow.FollowListAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragSearchFollowInitBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.search.bean.SearchFollowResultBean
import com.selnenor.pulse.ui.social.personal.follow.viewmodel.FollowViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.lib.model.user.SocialUserInfo
import com.calnotro.common.network.ApiResponse
import ui.decoration.TopSpaceDecoration

class SearchFollowInitFragment : BaseNewFragment<FollowViewModel, FragSearchFollowInitBinding>() {

    /**
     * Built on first access, which happens in initData when the RecyclerView is wired up.
     */
    val recommendAdapter by lazy { createAdapter() }

    override fun getLayoutId2(): Int = R.layout.frag_search_follow_init

    override fun initData(savedInstanceState: android.os.Bundle?) {
        activity?.let { act ->
            binding?.rv?.layoutManager = LinearLayoutManager(act)
            binding?.rv?.addItemDecoration(TopSpaceDecoration(16.dpToPx()))
            binding?.rv?.adapter = recommendAdapter
        }
        observeRecommend()
        // Requested once per initData call. There is no refresh or paging here.
        viewModel.searchRecommendUser()
    }

    private fun observeRecommend() {
        viewModel.searchRecommendUserBean.observe(this) { onRecommendResult(it as ApiResponse<SearchFollowResultBean>?) }
    }


    private fun onRecommendResult(response: ApiResponse<SearchFollowResultBean>?) {
        // An unsuccessful or null response is ignored and leaves the current list and header as
        // they are.
        if (response?.isSuccess == true) {
            showRecommendList(response.data?.rows)
        }
    }

    private fun showRecommendList(list: List<SocialUserInfo>?) {
        if (!list.isNullOrEmpty()) {
            recommendAdapter.setNewInstance(list.toMutableList())
            binding?.recommendTv?.visibility = View.VISIBLE
        } else {
            // An empty or null list hides only the header. Items already in the adapter are not
            // cleared.
            binding?.recommendTv?.visibility = View.GONE
        }
    }

    private fun createAdapter(): FollowListAdapter {
        return FollowListAdapter(false, "search_recommend", "profile")
    }

    companion object {
        fun newInstance(): SearchFollowInitFragment = SearchFollowInitFragment()
    }
}
