/*
 * Shows a paginated "for you" cast feed in a RecyclerView with pull-to-refresh and load-more.
 * First visibility, a refresh or a load-more calls requestPosts; the view model then posts an
 * ApiResponse to LiveData, and onForYouResponse passes it to handlePostList and renderPostList.
 * nextToken is the shared paging state: empty means the next response is a first page that
 * rebuilds the list, and anything else means rows are appended. Two optional blocks, recent
 * features and hot coins, are placed at fixed indices among upload tasks and posts. App events and
 * EventBus subscriptions keep items in step with deletions, follow changes, uploads and edited
 * posts; EventBus is registered in initData and unregistered in onDestroyView.
 */
package com.selnenor.pulse.ui.social.square.fragment

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.SquareFeedAdapter
import app.image.ImageLoader
import app.network3.AppUtils
import app.publish.VideoPublishEvent
import app.ui.SnackbarHelper
import app.util.PulseActions
import app.util2.CollectionUtils as ListUtils
import analytics.Tracker
import cast.CastResult
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.FragmentCastsSquareForYouBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.square.bean.CastContentBlockListBean
import com.selnenor.pulse.ui.social.square.bean.CastRecentlyFeatureEntity
import com.selnenor.pulse.ui.social.square.bean.HotCoinResponseBean
import com.selnenor.pulse.ui.social.square.bean.HotCoinsEntity
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.bean.VideoPublishEntity
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.calnotro.common.util.ktx.launchInFragment
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.lib.model.event.FollowStatusChangeEvent
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.Job
import kotlin.math.min
import com.calnotro.common.network.ApiResponse as ApiResponse2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import upload.CastVideoUploader
import helper.getViewLongTag
import helper.setViewLongTag
import video.VideoChangedEvent

internal class CastsForYouFragment : BaseNewFragment<CastSquareViewModel, FragmentCastsSquareForYouBinding>() {
    private lateinit var mAdapter: SquareFeedAdapter
    /**
     * Empty or null means the next response is treated as a first page; renderPostList overwrites
     * it with each response's token, and an empty or null token afterwards means no more pages.
     */
    private var nextToken: String? = ""
    /**
     * Cached by fetchHotBlocks and reused by buildEntities on the next first page, before fresh
     * values arrive.
     */
    private var recentFeature: CastContentBlockListBean? = null
    private var hotCoins: HotCoinResponseBean? = null
    /**
     * Target adapter indices for the two blocks, capped at the list size. With 2 upload tasks and
     * 5 posts, recent features goes to index 3 and hot coins to min(10, 8) = 8, the end.
     */
    private val hotCoinInsertPosition = 10
    private val recentFeatureInsertPosition = 3
    /**
     * Cancelled before each new collection so only one collector updates the blocks.
     */
    private var loadJob: Job? = null
    /**
     * Whole seconds since the epoch, read when the page turns current.
     */
    private var visibleStartTime = 0

    override fun getLayoutId2(): Int = R.layout.fragment_casts_square_for_you

    override fun initData(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        
        binding?.refreshLayout?.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener { onLoadMore(it) }
            setOnRefreshListener { onRefresh(it) }
        }
        
        activity?.let { activity ->
            val layoutManager = SelnenorLinearLayoutManager(activity)
            binding?.recycleView?.layoutManager = layoutManager
            
            mAdapter = SquareFeedAdapter(
                context = activity,
                page = "for_you",
                pageFromName = "cast_page_from_for_you",
                deleteCallback = { // Empty callback
                },
                onErrorTips = { onTopicClick(it) }
            )
            
            binding?.recycleView?.adapter = mAdapter
        }
        
        // Starts with an empty list so event handlers that mutate mAdapter.data work before the
        // first response.
        mAdapter.setData(mutableListOf())
        
        registerEvents()
        observeForYouData()
    }

    private fun onLoadMore(it: RefreshLayout) {
        requestPosts()
    }

    private fun onRefresh(it: RefreshLayout) {
        // Clearing the token makes the response rebuild the list; resetNoMoreData lets load-more
        // work again after an earlier last page.
        nextToken = ""
        binding?.refreshLayout?.resetNoMoreData()
        requestPosts()
    }

    private fun onTopicClick(it: String) {
        if (isVisibleToUser()) {
            SnackbarHelper.builderForContext(context).showInfo(it)
        }
    }

    private fun observeForYouData() {
        viewModel.forYouPostCastListBean.observe(this) { onForYouResponse(it) }
    }

    private fun onForYouResponse(response: ApiResponse2<PostCastListBean>?) {
        if (response?.isSuccess == true) {
            val data = response.getResponseData()
            if (data != null) {
                handlePostList(data)
            }
        } else {
            // A failed response only stops the spinners and does not mark the feed as ended.
            finishRefresh(false)
            response?.responseMsg
        }
    }

    fun requestPosts(showLoading: Boolean = false) {
        // A null token is sent as an empty string, which asks for the first page.
        viewModel.requestPostList(nextToken ?: "", showLoading)
    }

    override fun onFirstVisible() {
        requestPosts(true)
    }

    override fun setCurrentVisible(isCurrent: Boolean) {
        // The duration is a difference in whole seconds: shown at 100 s and hidden at 145 s sends
        // "45".
        if (isCurrent) {
            visibleStartTime = (System.currentTimeMillis() / 1000).toInt()
        } else {
            Tracker.trackElementClick("page_duration", "square", "for_you_duration", mapOf("duration" to ((System.currentTimeMillis() / 1000).toInt() - visibleStartTime).toString()))
        }
    }

    private fun resetListToTop() {
        binding?.recycleView?.scrollToPosition(0)
        binding?.refreshLayout?.autoRefresh()
    }

    private fun registerEvents() {
        observeEventTyped("event_path_refresh_casts_for_you", String::class.java) { onRefreshEvent(it) }
        observeEventTyped("event_path_casts_delete", Long::class.java) { removeDeletedCast(it) }
        
        binding?.recycleView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Image requests pause while a fling settles and resume when scrolling is idle or
                // under the finger; errors from the image loader are swallowed.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        try {
                            ImageLoader.getRequestManager(AppUtils.getApplication()).resumeRequests()
                        } catch (e: Exception) {
                        }
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        try {
                            ImageLoader.getRequestManager(AppUtils.getApplication()).resumeRequests()
                        } catch (e: Exception) {
                        }

                    }

                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        try {
                            ImageLoader.getRequestManager(AppUtils.getApplication()).pauseRequests()
                        } catch (e: Exception) {
                        }

                    }
                }
            }
        })
        
        binding?.postCastTv?.let { postCastTv ->
            postCastTv.setOnClickListener {
                // Ignore repeated taps within 500 ms
                val currentTimeMillis = System.currentTimeMillis()
                // The view tag holds the time of the last accepted tap. A tap 300 ms after it is
                // ignored because 300 is not over 500; Checkable views skip the check.
                if (currentTimeMillis - getViewLongTag(postCastTv) > 500L || postCastTv is Checkable) {
                    setViewLongTag(postCastTv, currentTimeMillis)
                    // The post screen opens only when openGroupIfAllowed returns false.
                    if(!PulseActions.openGroupIfAllowed(requireContext())){
                        activity?.let {
                            Tracker.trackElementClick("app_click", "cast", "post_entrance", mapOf("source" to "square"))
                            SocialCastPostActivity.launchNew(it, 1000, "")
                        }
                    }
                }
            }
        }

        observeEventTyped("event_path_follow_status_change", FollowStatusChangeEvent::class.java) { updateFollowStatus(it) }
    }

    private fun updateFollowStatus(event: FollowStatusChangeEvent) {
        // Every post by the user is updated, not just the first.
        mAdapter.data.forEachIndexed { index, item ->
            if (item is PostCastEntity) {
                val postCastInfo = item.postCastInfo
                if (postCastInfo?.userInfo?.userId == event.userId) {
                    item.postCastInfo.userInfo?.relationshipStatus = event.relationshipStatus
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    private fun onRefreshEvent(it: String) {
        resetListToTop()
    }

    private fun removeDeletedCast(castId: Long) {
        // Only the first post with the deleted id is removed.
        val index = mAdapter.data.indexOfFirst { it is PostCastEntity && it.postCastInfo?.id == castId }
        if (index >= 0) {
            mAdapter.data.removeAt(index)
            mAdapter.notifyItemRemoved(index)
        }
    }

    fun handlePostList(data: PostCastListBean) {
        // An empty page while loading more just ends paging; an empty first page shows the empty
        // view. Both mark the list as having no more data, and nextToken is left unchanged.
        if (ListUtils.isCollectionEmpty(data.rows)) {
            finishRefresh(true)
            if (!nextToken.isNullOrEmpty()) {
                return
            }
            showEmpty()
            return
        }
        showList()
        renderPostList(data)
    }

    private fun renderPostList(data: PostCastListBean) {
        val rows = data.rows ?: emptyList()
        val oldSize = mAdapter.itemCount
        // A first page replaces all items, then fetches fresh blocks; buildEntities can only use
        // blocks cached from an earlier fetch.
        if (nextToken.isNullOrEmpty()) {
            val entities = buildEntities(rows)
            mAdapter.setData(entities)
            binding?.recycleView?.release()
            fetchHotBlocks()
        } else if (rows.isNotEmpty()) {
            // Appended pages add only posts; updateBlockEntities then moves a block that sat at
            // the old end. Example: hot coins at index 7 of 8 items, 10 posts appended, so 7 is
            // neither 10 nor the last index 17, and it moves to index 10.
            mAdapter.data.addAll(rows.map { PostCastEntity(it) })
            mAdapter.notifyItemRangeInserted(oldSize, rows.size)
            updateBlockEntities()
        }
        // The token from this response drives the next request and the no-more state.
        nextToken = data.nextToken
        val isNoMore = nextToken.isNullOrEmpty()
        finishRefresh(isNoMore)
        binding?.refreshLayout?.setNoMoreData(isNoMore)
    }

    fun fetchHotBlocks() {
        loadJob?.cancel()
        loadJob = launchInFragment {
            viewModel.fetchHotTopicAndHotCoin.collect { pair ->
                recentFeature = pair.first.getResponseData()
                val hotCoin = pair.second.getResponseData()
                hotCoins = hotCoin ?: hotCoins
                updateBlockEntities()
            }
        }
    }

    /**
     * Upload tasks come first, then posts. Recent features is inserted before hot coins, so hot
     * coins' index 10 counts it. With no tasks and no posts, no block is added.
     */
    private fun buildEntities(castList: List<PostCastInfo>): MutableList<Any> {
        val entities = mutableListOf<Any>()
        entities.addAll(CastVideoUploader.publishTasks().map { VideoPublishEntity(it) })
        entities.addAll(castList.map { PostCastEntity(it) })
        if (entities.isNotEmpty()) {
            recentFeature?.let { rf ->
                if (!rf.contentBlocks.isNullOrEmpty()) {
                    val pos = min(recentFeatureInsertPosition, entities.size)
                    entities.add(pos, CastRecentlyFeatureEntity(rf))
                }
            }
            hotCoins?.let { hc ->
                val hcNotEmpty = if (hc.rows.isNullOrEmpty()) null else hc
                hcNotEmpty?.let {
                    val pos = min(hotCoinInsertPosition, entities.size)
                    entities.add(pos, HotCoinsEntity(it))
                }
            }
        }
        return entities
    }

    /**
     * Inserts a missing block at its target index, moves one that is neither at its target nor
     * last, and replaces one whose bean differs by equals. An existing block is never removed
     * here, even when new data is empty or null.
     */
    fun updateBlockEntities() {
        if (mAdapter.data.isEmpty()) {
            return
        }
        recentFeature?.let { rf ->
            if (rf.contentBlocks.orEmpty().isEmpty()) {
                return@let
            }
            val existIndex = mAdapter.data.indexOfFirst { it is CastRecentlyFeatureEntity }
            if (existIndex < 0) {
                val insertPos = recentFeatureInsertPosition.coerceAtMost(mAdapter.data.size)
                mAdapter.data.add(insertPos, CastRecentlyFeatureEntity(rf))
                mAdapter.notifyItemInserted(insertPos)
            } else {
                // The last-item case covers lists shorter than the target: in 3 items, the block
                // sits at index 2 and stays there.
                if (existIndex != recentFeatureInsertPosition && existIndex != mAdapter.data.size - 1) {
                    mAdapter.data.removeAt(existIndex)
                    mAdapter.notifyItemRemoved(existIndex)
                    val insertPos = recentFeatureInsertPosition.coerceAtMost(mAdapter.data.size)
                    mAdapter.data.add(insertPos, CastRecentlyFeatureEntity(rf))
                    mAdapter.notifyItemInserted(insertPos)
                    // After a move the bean comparison is skipped, since the new entity already
                    // holds rf.
                    return@let
                }
                val current = mAdapter.data.get(existIndex) as? CastRecentlyFeatureEntity
                if (current?.contentBlockBean
                    != rf) {
                    mAdapter.data[existIndex] = CastRecentlyFeatureEntity(rf)
                    mAdapter.notifyItemChanged(existIndex)
                }
            }
        }
        hotCoins?.let { hc ->
            val hcNotEmpty = if (hc.rows.isNullOrEmpty()) null else hc
            hcNotEmpty?.let {
                val existIndex = mAdapter.data.indexOfFirst { it is HotCoinsEntity }
                if (existIndex < 0) {
                    val insertPos = hotCoinInsertPosition.coerceAtMost(mAdapter.data.size)
                    mAdapter.data.add(insertPos, HotCoinsEntity(it))
                    mAdapter.notifyItemInserted(insertPos)
                } else {
                    if (existIndex != hotCoinInsertPosition && existIndex != mAdapter.data.size - 1) {
                        mAdapter.data.removeAt(existIndex)
                        mAdapter.notifyItemRemoved(existIndex)
                        val insertPos = hotCoinInsertPosition.coerceAtMost(mAdapter.data.size)
                        mAdapter.data.add(insertPos, HotCoinsEntity(it))
                        mAdapter.notifyItemInserted(insertPos)
                        // Returns from the whole method; nothing follows the hot coins step, so
                        // nothing is skipped.
                        return
                    }
                    val current = mAdapter.data.get(existIndex) as? HotCoinsEntity
                    if (current?.hotCoinResponseBean
                        != it) {
                        mAdapter.data[existIndex] = HotCoinsEntity(it)
                        mAdapter.notifyItemChanged(existIndex)
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread because it changes adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoChanged(event: VideoChangedEvent) {
        updateVideoEntities()
        binding?.recycleView?.release()
    }

    fun updateVideoEntities() {
        // Only the leading run of upload entities is removed. [V, V, P] removes 2; a list of only
        // uploads removes all. The current upload tasks are then put back at the top.
        if (mAdapter.data.firstOrNull() is VideoPublishEntity) {
            val firstNonVideo = mAdapter.data.indexOfFirst { it !is VideoPublishEntity }
            val removeCount = if (firstNonVideo >= 0) firstNonVideo else mAdapter.data.size
            repeat(removeCount) { mAdapter.data.removeAt(0) }
            mAdapter.notifyItemRangeRemoved(0, removeCount)
        }
        val videoEntities = CastVideoUploader.publishTasks().map { VideoPublishEntity(it) }
        if (videoEntities.isNotEmpty()) {
            mAdapter.data.addAll(0, videoEntities)
            mAdapter.notifyItemRangeInserted(0, videoEntities.size)
        }
    }

    /**
     * autoRefresh calls the refresh listener, so the first page is reloaded with the new upload at
     * the top.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPublishVideo(event: VideoPublishEvent) {
        binding?.recycleView?.scrollToPosition(0)
        binding?.refreshLayout?.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostSuccess(event: CastResult) {
        // Events without an original post are ignored, as are lists holding no posts.
        event.original ?: return
        if (mAdapter.data.firstOrNull { it is PostCastEntity } == null) {
            return
        }
        // The post matching the response id gets the response data and is scrolled into view.
        val index = mAdapter.data.indexOfFirst {
            it is PostCastEntity && it.postCastInfo.id == event.response.id
        }
        if (index >= 0) {
            val item = mAdapter.data[index] as? PostCastEntity
            item?.postCastInfo = event.response
            mAdapter.notifyItemChanged(index)
            binding?.recycleView?.scrollToPosition(index)
        }
    }

    /**
     * true closes the load-more footer in its no-more-data state and the header after 500 ms;
     * false ends load-more after 500 ms and the refresh, both marked unsuccessful, leaving more
     * data allowed.
     */
    private fun finishRefresh(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
            binding?.refreshLayout?.finishRefresh(500)
        } else {
            binding?.refreshLayout?.finishLoadMore(500, false, false)
            binding?.refreshLayout?.finishRefresh(false)
        }
    }

    private fun showList() {
        binding?.emptyView?.visibility = View.GONE
        binding?.refreshLayout?.visibility = View.VISIBLE
    }

    /**
     * The refresh layout is hidden here, so pull-to-refresh is not available while the empty view
     * shows.
     */
    private fun showEmpty() {
        binding?.emptyView?.visibility = View.VISIBLE
        binding?.refreshLayout?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register in initData, so no events reach a fragment whose view is gone.
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Builds the fragment with no arguments; all state starts at the field defaults.
         */
        fun create2(): CastsForYouFragment {
            return CastsForYouFragment()
        }
    }
}
