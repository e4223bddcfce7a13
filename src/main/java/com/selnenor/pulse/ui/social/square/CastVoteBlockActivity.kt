/*
 * An activity that lists the casts of one block and pages through them with a token returned by
 * the server. `onInitData` injects the route ids and sets up the views, and `initListeners` then
 * subscribes to the view model and asks for the first page. Each response goes through
 * `handleVoteBlockResult` into `renderPage`, which either replaces the list (pending video uploads
 * first) or appends to it, and then keeps `nextToken` in `page` for the next request. A
 * pull-to-refresh clears `page`, and follow-status events patch matching rows in place. `onResume`
 * and `onPause` report the time spent on screen in seconds.
 */
package com.selnenor.pulse.ui.social.square

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import analytics.Tracker
import app.network3.AppUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityCastVoteBlockBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.bean.VideoPublishEntity
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.lib.model.event.FollowStatusChangeEvent
import app.feed.adapter.SquareFeedAdapter
import app.image.ImageLoader
import com.calnotro.common.network.ApiResponse as ApiResponse2
import numeric.gone
import numeric.visible
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import app.ui.SnackbarHelper
import upload.CastVideoUploader

@Route(path = "/cast/CastVoteBlockActivity")
class CastVoteBlockActivity : BaseNewActivity<CastSquareViewModel, ActivityCastVoteBlockBinding>() {

    /**
     * Seconds since the epoch at the last `onResume`, truncated to `Int`.
     */
    private var resumeTime = 0
    /**
     * Token for the next request. An empty value means the first page is requested.
     */
    private var page = ""

    @Autowired(name = "ROUTER_PARAM_PAGE_cast_vote_block_id")
    @JvmField
    var blockId: Long? = 0L

    @Autowired(name = "ROUTER_PARAM_PAGE_cast_vote_block_id_id")
    @JvmField
    var secondaryBlockId: Long? = blockId

    private lateinit var mAdapter: SquareFeedAdapter

    /**
     * Used as the toolbar back action. It closes the screen and returns false.
     */
    private fun finishActivity(): Boolean {
        finish()
        return false
    }

    private fun observeData() {
        viewModel.castVoteBlockListBean.observe(this) {
            handleVoteBlockResult(it as ApiResponse2<PostCastListBean>?)
        }
        observeEventTyped("event_path_follow_status_change", FollowStatusChangeEvent::class.java) { event ->
            updateFollowStatus(event)
        }
    }

    private fun updateFollowStatus(event: FollowStatusChangeEvent) {
        // Only `PostCastEntity` rows whose author matches `event.userId` change, so upload rows
        // are skipped. Each match is redrawn on its own.
        mAdapter.data.forEachIndexed { index, any ->
            val entity = any as? PostCastEntity ?: return@forEachIndexed
            if (entity.postCastInfo?.userInfo?.userId == event.userId) {
                entity.postCastInfo.userInfo?.relationshipStatus = event.relationshipStatus
                mAdapter.notifyItemChanged(index)
            }
        }
    }

    private fun handleVoteBlockResult(it: ApiResponse2<PostCastListBean>?) {
        // A success without data ends loading without changing the list. A failure ends loading
        // as failed.
        if (it?.isSuccess == true) {
            it.getResponseData()?.let { responseData ->
                renderPage(responseData)
            } ?: binding.refreshLayout.run {
                finishLoadMore(500)
                finishRefresh(500)
            }
        } else {
            // Both the load-more and the refresh end as failed, and the no-more-data state is left
            // unchanged.
            finishLoading(false)
        }
    }

    private fun loadNextPage(refreshLayout: RefreshEvent) {
        loadCastVoteBlock()
    }

    private fun refreshFirstPage(refreshLayout: RefreshEvent) {
        // Clears a no-more-data state left by an earlier last page, so loading more works again
        // after the refresh.
        binding.refreshLayout.resetNoMoreData()
        // page reset
        page = ""
        loadCastVoteBlock()
    }

    fun finishLoading(isHasNoMoreData: Boolean) {
        // With true, the footer shows no more data and the refresh ends as successful. With false,
        // both end as failed.
        if (isHasNoMoreData) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.finishRefresh(500)
        } else {
            binding.refreshLayout.finishLoadMore(500, false, false)
            binding.refreshLayout.finishRefresh(false)
        }
    }

    private fun noOp() {

    }

    private fun showMessage(message: String) {
        SnackbarHelper.builderForActivity(this@CastVoteBlockActivity)
            .showInfo(message)
    }

    private fun setupToolbar() {
        binding.toolbar.apply {
            // For example, a `blockId` of 42 gives the block string followed by "#42".
            setTitle(StringUtil.getFormattedString(R.string.pulse_cast_block) + "#$blockId")
            setUpLeftImage { finishActivity() }
        }
        // Image requests are paused during a fling while the list scrolls.
        binding.rv.addOnScrollListener(ScrollStateTracker())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cast_your_voting
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // Injection must come before `setupToolbar` below reads `blockId` and before any request
        // reads `secondaryBlockId`.
        ARouter.getInstance().inject(this)
        binding.refreshLayout.run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener { refreshLayout -> loadNextPage(refreshLayout) }
            setOnRefreshListener { refreshLayout -> refreshFirstPage(refreshLayout) }
        }
        binding.rv.layoutManager = SelnenorLinearLayoutManager(this)
        mAdapter = SquareFeedAdapter(this, "",
            "",
            { noOp() },
            { message: String -> showMessage(message) })
        binding.rv.adapter = mAdapter
        // The list starts empty, so the first-page render and the follow updates work on an
        // existing list.
        mAdapter.data = arrayListOf()

        setupToolbar()
    }

    /**
     * Pauses image requests while a fling settles and resumes them when the list goes idle or is
     * dragged. Any exception from the image loader is swallowed.
     */
    private class ScrollStateTracker : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            try {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    ImageLoader.getRequestManager(AppUtils.getApplication()).resumeRequests()
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImageLoader.getRequestManager(AppUtils.getApplication()).resumeRequests()
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    ImageLoader.getRequestManager(AppUtils.getApplication()).pauseRequests()
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun initListeners() {
        observeData()
        // The first request shows the loading state, and `page` is still empty here.
        loadCastVoteBlock(true)
    }

    fun buildListItems(castList: List<PostCastInfo>): List<Any> {
        // Pending upload tasks come before the casts. For example, 2 tasks and 10 casts give 12
        // items, with the uploads at positions 0 and 1.
        val uploadEntityList: MutableList<Any> = CastVideoUploader.publishTasks().map {
            VideoPublishEntity(it)
        }.toMutableList()
        uploadEntityList.addAll(castList.map {
            PostCastEntity(it)
        })
        return uploadEntityList
    }

    override fun onPause() {
        super.onPause()
        Tracker.trackElementClick(
            "page_duration",
            "block_casts_list",
            "block_casts_list_duration",
            mapOf<String, Any>("duration" to ((System.currentTimeMillis() / 1000).toInt() - resumeTime).toString())
        )
    }

    override fun onResume() {
        super.onResume()
        resumeTime = (System.currentTimeMillis() / 1000).toInt()
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen()
    }

    fun loadCastVoteBlock(showLoading: Boolean = false) {
        // Sends the current token, which is empty for the first page, along with
        // `secondaryBlockId`.
        viewModel.getCastVoteBlock(showLoading, page, secondaryBlockId)
    }

    fun renderPage(data: PostCastListBean) {
        val list = data.rows ?: emptyList()
        // The old item count is where the new rows start. For example, 20 items plus 10 new rows
        // gives `notifyItemRangeInserted(20, 10)`.
        val count = mAdapter.itemCount
        // A non-empty token means this response answers a load-more request.
        if (page.isNotEmpty()) {
            // 分页
            if (list.isNotEmpty()) {
                mAdapter.data.addAll(list.map {
                    // A null row throws here.
                    PostCastEntity(it!!)
                })
                mAdapter.notifyItemRangeInserted(count, list.size)
            }
        } else {
            // 首页
            val uploadEntityList = buildListItems(list)
            // The first page replaces the whole list, upload rows included, and the list view or
            // the empty view is shown depending on the result.
            mAdapter.data = uploadEntityList
            if (uploadEntityList.isEmpty()) {
                binding.rv.gone()
                binding.emptyView.visible()
            } else {
                binding.rv.visible()
                binding.rv.release()
                binding.emptyView.gone()
            }
        }
        // 上拉加载
        page = data.nextToken ?: ""
        // A null or empty `nextToken` ends paging.
        val isHasNoMoreData = page.isEmpty()
        if (isHasNoMoreData) {
            finishLoading(true)
        } else {
            binding.refreshLayout.finishLoadMore(500)
            binding.refreshLayout.finishRefresh(500)
        }
        // Keeps the footer's no-more-data flag in step with the token, even on the branch that did
        // not call `finishLoading(true)`.
        binding.refreshLayout.setNoMoreData(isHasNoMoreData)
    }
}
