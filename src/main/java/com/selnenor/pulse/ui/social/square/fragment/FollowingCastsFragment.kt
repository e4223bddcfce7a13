/*
 * Shows the timeline of casts from followed users, with a recommended-users card and a new-content
 * hint, all fed by CastSquareViewModel LiveData. Loading and paging pass the cursor nextToken to
 * getFollowPage. An empty nextToken marks the next result as a refresh that replaces the list, and
 * a non-empty one marks a page to append. Each refresh also resets recommendPage and asks for
 * recommendations, which are kept as one FollowRecommendEntity at or near the top. After the first
 * visible moment, a coroutine refreshes the follow list every five minutes to drive the
 * new-content hint.
 */
package com.selnenor.pulse.ui.social.square.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import analytics.Tracker
import upload.CastVideoUploader
import app.feed.adapter.SquareFeedAdapter
import app.image.ImageLoader
import app.network3.AppUtils
import app.ui.SnackbarHelper
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragmentCastsSquareFollowingBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.group.search.bean.SearchFollowResultBean
import com.selnenor.pulse.ui.social.square.bean.FollowRecommendBean
import com.selnenor.pulse.ui.social.square.bean.FollowRecommendEntity
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.bean.VideoPublishEntity
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.calnotro.common.util.ktx.launchInFragment
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.lib.model.event.FollowStatusChangeEvent
import com.calnotro.lib.model.user.SocialUserInfo
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import kotlinx.coroutines.delay
import com.calnotro.common.network.ApiResponse as ApiResponse2

/**
 * Casts Square 关注 Tab 页面
 * 职责：时间线 Feed + 新提示 + 推荐关注
 */
class FollowingCastsFragment : BaseNewFragment<CastSquareViewModel, FragmentCastsSquareFollowingBinding>() {

    private lateinit var adapter: SquareFeedAdapter
    private var pageEnterTime = 0
    /**
     * Paging cursor from the last successful response; it stays unchanged on failure, so the next
     * load-more retries the same page.
     */
    private var nextToken: String = ""
    private val pageSize = 20
    /**
     * Next recommendation page to request; it starts at 1 and is advanced or reset only by
     * updateRecommendSection and a refresh result.
     */
    private var recommendPage: Int = 1

    override fun getLayoutId2(): Int = R.layout.fragment_casts_square_following

    override fun initData(savedInstanceState: Bundle?) {
        initView()
        bindObservers()
    }

    /**
     * The first load passes showLoading as true while nextToken is still empty, so its result goes
     * down the refresh path. Polling also starts here, once per first visibility.
     */
    override fun onFirstVisible() {
        fetchFollowPage(true)
        startFollowPolling()
    }

    /**
     * Logs time on the tab in whole seconds, from when it became current until it stops being
     * current. Until the first current call, pageEnterTime is 0.
     */
    override fun setCurrentVisible(isCurrent: Boolean) {
        if (isCurrent) {
            pageEnterTime = (System.currentTimeMillis() / 1000).toInt()
        } else {
            val duration = (System.currentTimeMillis() / 1000).toInt() - pageEnterTime
            Tracker.trackElementClick(
                "page_duration", "square",
                "square_following_duration",
                mapOf("duration" to duration.toString())
            )
        }
    }

    private fun initView() {
        binding?.refreshLayout?.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener { onLoadMore(it) }
            setOnRefreshListener { onRefresh(it) }
        }
        // The adapter is created only when an activity is attached. Every later adapter access
        // relies on this having run.
        activity?.let { safeActivity ->
            binding?.rv?.layoutManager = SelnenorLinearLayoutManager(safeActivity)

            adapter = SquareFeedAdapter(
                safeActivity,
                "following",
                "cast_page_from_following",
                { onEmptyClick() },
                { msg -> onToastMessage(msg) }
            )
            binding?.rv?.adapter = adapter
            adapter.setData(ArrayList())
        }
        binding?.rv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Image loads pause only while a fling settles and resume when scrolling stops
                    // or the user drags. Any exception from the image loader is ignored.
                    RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                        try { ImageLoader.getRequestManager(AppUtils.getApplication()).resumeRequests() } catch (e: Exception) {}
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        try { ImageLoader.getRequestManager(AppUtils.getApplication()).pauseRequests() } catch (e: Exception) {}
                    }
                }
            }
        })
    }

    private fun bindObservers() {
        observeEventTyped("event_path_refresh_casts_following", String::class.java, Observer { _ ->
            onRefreshEvent(null)
        })

        viewModel.postCastListBean.observe(this) { handlePostCastList(it) }

        observeEventTyped("event_path_follow_recommend_explore", Int::class.java, Observer { onRecommendExplore(it) })
        observeEventTyped("event_path_follow_status_change", FollowStatusChangeEvent::class.java, Observer { onFollowStatusChanged(it) })

        binding?.castNewRemindView?.setNewRemindViewClick { onNewRemindClick() }

        viewModel.recommendCastUser.observe(this) { handleFollowSearchResult(it) }

        viewModel.followList.observe(this) {
            handleRecommendCastUsers(it)
        }
    }

    private fun onRefreshEvent(event: String?) {
        scrollToTopAndRefresh()
    }

    private fun handlePostCastList(result: ApiResponse2<PostCastListBean>?) {
        // On failure both indicators finish as unsuccessful, and nextToken keeps its old value.
        if (result?.isSuccess == true) {
            handleCastList(result.getResponseData())
        } else {
            binding?.refreshLayout?.finishLoadMore(false)
            binding?.refreshLayout?.finishRefresh(false)
        }
    }

    private fun handleCastList(bean: PostCastListBean?) {
        val castList = bean?.rows ?: emptyList()
        val oldSize = adapter.itemCount
        // The mode is read from the cursor before it is replaced below. An empty cursor exists
        // only on first load or after onRefresh clears it.
        val isRefresh = !nextToken.isNotEmpty()
        if (isRefresh) {
            // 刷新时重置推荐页码，并在 UI 更新后再拉取推荐數據
            adapter.setData(buildListItems(castList))
            binding?.rv?.release()
            recommendPage = 1
            viewModel.getRecommendCastUser(recommendPage)
        } else {
            if (castList.isNotEmpty()) {
                // Appends after the existing rows. For example, with 23 items and 20 new casts,
                // positions 23 to 42 are reported as inserted.
                adapter.data.addAll(castList.map { PostCastEntity(it) })
                adapter.notifyItemRangeInserted(oldSize, castList.size)
            }
        }
        nextToken = bean?.nextToken ?: ""
        // An empty or missing cursor means the last page, and load-more is then disabled until the
        // next refresh.
        val hasNoMoreData = nextToken.isEmpty()
        updateRefreshState(hasNoMoreData)
        binding?.refreshLayout?.setNoMoreData(hasNoMoreData)
    }

    // ========== 推荐关注（回调） ==========

    private fun onRecommendExplore(viewPortMax: Int?) = viewModel.getRecommendCastUser(recommendPage)

    /**
     * Observer: ApiResponse2<SearchFollowResultBean> for recommend
     */
    private fun handleFollowSearchResult(result: ApiResponse2<SearchFollowResultBean>?) {
        if (result?.isSuccess == true) {
            val recommendList = result.getResponseData()?.rows ?: emptyList()
            updateRecommendSection(recommendList)
        }
    }

    /**
     * Builds a card from a non-empty list and inserts it at position 0, or replaces the existing
     * card in place, then advances the page. If page 1 comes back empty, any card is removed. An
     * empty later page resets to 1 and requests again. A page count of 2 means the first page just
     * succeeded, for example after page 1 returns five users, and then the list scrolls to the
     * top.
     */
    fun updateRecommendSection(data: List<SocialUserInfo>?) {
        if (!data.isNullOrEmpty()) {
            // 有推荐用户，创建或更新Entity
            val entity = FollowRecommendEntity(FollowRecommendBean(data))
            val recommendPos = adapter.data.indexOfFirst { it is FollowRecommendEntity }
            if (recommendPos < 0) {
                adapter.data.add(0, entity)
                adapter.notifyItemInserted(0)
            } else {
                adapter.data[recommendPos] = entity
                adapter.notifyItemChanged(recommendPos)
            }
            recommendPage++
        } else if (recommendPage == 1) {
            // 首次查询无数据，删除列表中已有的数据
            val recommendPos = adapter.data.indexOfFirst { it is FollowRecommendEntity }
            if (recommendPos >= 0) {
                adapter.data.removeAt(recommendPos)
                adapter.notifyItemRemoved(recommendPos)
            }
        } else {
            // 分页没有数据，则从头开始
            recommendPage = 1
            viewModel.getRecommendCastUser(recommendPage)
        }
        // 如果是第一次请求且有数据，则刷新列表位置到顶部
        if (recommendPage == 2) {
            binding?.rv?.scrollToPosition(0)
        }
    }

    // ========== 共用（点击/拉踏/事件） ==========

    private fun onNewRemindClick() = scrollToTopAndRefresh()

    private fun onEmptyClick() {
    }

    private fun onLoadMore(refreshLayout: RefreshEvent) = fetchFollowPage()

    /**
     * Clearing the cursor before fetching makes handleCastList treat the result as a refresh.
     */
    private fun onRefresh(refreshLayout: RefreshEvent) {
        binding?.refreshLayout?.resetNoMoreData()
        nextToken = ""
        fetchFollowPage()
    }

    fun fetchFollowPage(showLoading: Boolean = false) {
        viewModel.getFollowPage(showLoading, nextToken)
    }

    /**
     * Observer: 关注列表，用于新内容提示
     * 请求失败时结束加载状态
     */
    private fun handleRecommendCastUsers(result: ApiResponse2<MutableList<SocialUserInfo>>?) {
        val data: MutableList<SocialUserInfo>?
        if (result?.isSuccess == true) {
            data = result.getResponseData()
            binding?.castNewRemindView?.setData(data)
            if (!data.isNullOrEmpty()) {
                binding?.castNewRemindView?.showWithAnimation()
            }
        } else {
            updateRefreshState(false)
        }
    }

    private fun onToastMessage(msg: String) {
        // Messages are dropped while this tab is not visible to the user.
        if (!isVisibleToUser()) return
        SnackbarHelper.builderForContext(context).showInfo(msg)
    }

    private fun buildListItems(castList: List<PostCastInfo>): List<ListItem> {
        val list = mutableListOf<ListItem>()
        // Pending video-publish tasks come first, so they appear above the fetched casts.
        list.addAll(CastVideoUploader.publishTasks().map { VideoPublishEntity(it) })
        list.addAll(castList.map { PostCastEntity(it) })
        return list
    }

    private fun updateRefreshState(hasNoMoreData: Boolean) {
        // No more data finishes load-more in the no-more state and finishes refresh after 500 ms.
        // Otherwise load-more finishes successfully after 500 ms, without the no-more flag, and
        // refresh finishes successfully.
        if (hasNoMoreData) {
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            binding?.refreshLayout?.finishRefresh(500)
        } else {
            binding?.refreshLayout?.finishLoadMore(500, true, false)
            binding?.refreshLayout?.finishRefresh(true)
        }
    }

    fun startFollowPolling() {
        launchInFragment {
            // The loop ends only when the coroutine scope from launchInFragment is cancelled.
            // Results come back through followList.
            while (true) {
                delay(5 * 60 * 1000L)
                viewModel.refreshFollowList()
            }
        }
    }

    private fun onFollowStatusChanged(event: FollowStatusChangeEvent) {
        // Every post by the affected user is updated and redrawn, so several rows can change for
        // one event.
        adapter.data.forEachIndexed { index, item ->
            if (item is PostCastEntity && item.postCastInfo?.userInfo?.userId == event.userId) {
                item.postCastInfo.userInfo?.relationshipStatus = event.relationshipStatus
                adapter.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun scrollToTopAndRefresh() {
        binding?.rv?.scrollToPosition(0)
        // Scrolling first keeps the refresh header in view. autoRefresh then triggers onRefresh,
        // which resets the cursor.
        binding?.refreshLayout?.autoRefresh()
    }
    companion object {
        fun newInstance() = FollowingCastsFragment()
    }
}
