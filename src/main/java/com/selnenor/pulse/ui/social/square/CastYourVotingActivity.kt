/*
 * Shows a paged list of the user's voted casts in a pull-to-refresh list and keeps it in step with
 * app-wide events. The first page is fetched with a loading indicator. Each response from the view
 * model's castYourVotingListBean goes to bindData. The shared nextToken decides whether that
 * response replaces the list or is appended to it. Refresh clears the token, and load-more reuses
 * it. Cancel-vote events remove items, follow-status events patch items in place, and the time
 * between onResume and onPause is reported as the page duration in seconds.
 */
package com.selnenor.pulse.ui.social.square

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.SquareFeedAdapter
import app.image.ImageLoader
import app.network3.AppUtils
import app.ui.SnackbarHelper
import analytics.Tracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityCastYourVotingBinding
import com.selnenor.pulse.ui.base.BaseNewActivity
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.square.bean.PostCastEntity
import com.selnenor.pulse.ui.social.square.bean.VideoPublishEntity
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.common.widget.TitleBar
import com.calnotro.lib.model.event.FollowStatusChangeEvent
import upload.CastVideoUploader
import views.gone
import views.show

/**
 * Shows the casts the user has voted on.
 */
@Route(path = "/cast/CastYourVotingActivity")
class CastYourVotingActivity : BaseNewActivity<CastSquareViewModel, ActivityCastYourVotingBinding>() {
    /**
     * Holds a mixed list of VideoPublishEntity and PostCastEntity items. Other methods change
     * mAdapter.data directly and then send the matching notify call.
     */
    private lateinit var mAdapter: SquareFeedAdapter
    /**
     * Paging cursor. While it is empty, the next response is treated as the first page and
     * replaces the list. After a response, an empty value means there are no more pages.
     */
    private var nextToken = ""
    /**
     * Seconds since the epoch, cut down to Int, recorded on resume.
     */
    private var resumeTime = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_cast_your_voting
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setOnLoadMoreListener { loadMore() }
            setOnRefreshListener { refresh() }
        }
        binding.rv.layoutManager = SelnenorLinearLayoutManager(this)
        // The first callback does nothing, and the strings passed to the second callback are shown
        // through showToast.
        mAdapter = SquareFeedAdapter(this, "your_voted_casts", "cast_page_from_your_vote_casts", { }, { showToast(it) })
        binding.rv.adapter = mAdapter
        // Starts with an empty list so that the later appends and iterations over mAdapter.data
        // have a list to work on.
        mAdapter.setData(ArrayList<Any>())
        setupViews()
    }

    override fun initListeners() {
        observeData()
        // nextToken is still empty here, so this request loads the first page.
        fetchYourVotes(true)
    }

    private fun setupViews() {
        binding.toolbar.setTitle(StringUtil.getFormattedString(R.string.pulse_your_voted_cast))
        binding.toolbar.setUpLeftImage {
            finish()
            false
        }
        // The event carries the id of the cast whose vote was cancelled.
        observeEventTyped("event_path_cancel_vote_casts", Long::class.java,
                Observer { removeCancelledCast(it) })
        binding.rv.addOnScrollListener(ScrollListener())
    }

    /**
     * Removes every cast with the given id. The position is read before iterator.remove, so
     * notifyItemRemoved gets the index the item had before it was removed.
     */
    private fun removeCancelledCast(it: Long) {
        val iterator = mAdapter.data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is PostCastEntity && item.postCastInfo?.id == it) {
                val i = mAdapter.data.indexOf(item)
                iterator.remove()
                mAdapter.notifyItemRemoved(i)
            }
        }
    }

    /**
     * Pending video upload tasks are placed ahead of the casts. This happens only when a first
     * page is built.
     */
    private fun buildItems(castList: List<PostCastInfo>): ArrayList<Any> {
        val listData = ArrayList<Any>()
        listData.addAll(CastVideoUploader.publishTasks().map { VideoPublishEntity(it) })
        listData.addAll(castList.map { PostCastEntity(it) })
        return listData
    }

    private fun observeData() {
        viewModel.castYourVotingListBean.observe(this, Observer {
            if (it != null && it.isSuccess) {
                val resp = it.getResponseData()
                if (resp != null) {
                    bindData(resp)
                } else {
                    finishRefresh(false)
                }
            } else {
                finishRefresh(false)
            }
        })
        observeEventTyped("event_path_follow_status_change", FollowStatusChangeEvent::class.java,
            Observer {
                // Copies the new relationship status into every cast by that user and refreshes
                // each changed position.
                mAdapter.data.forEachIndexed { i, any ->
                    if (any is PostCastEntity &&
                        any.postCastInfo?.userInfo?.userId == it.userId) {
                        any.postCastInfo.userInfo?.relationshipStatus = it.relationshipStatus
                        mAdapter.notifyItemChanged(i)
                    }
                }
            })
    }

    /**
     * Example: a first page with 10 rows and 2 upload tasks shows 12 items. If a token comes back,
     * the next page's 5 rows are appended at position 12 and notified as a range of 5. An empty
     * first page with no upload tasks hides the list and shows the empty view.
     */
    private fun bindData(data: PostCastListBean) {
        val newItems = data.rows ?: listOf()
        val oldSize = mAdapter.itemCount
        if (nextToken.isEmpty()) {
            val itemList = buildItems(newItems)
            mAdapter.setData(itemList)
            if (itemList.isEmpty()) {
                binding.rv.gone()
                binding.emptyView.show()
            } else {
                binding.rv.show()
                binding.rv.release()
                binding.emptyView.gone()
            }

        } else {
            if (newItems.isNotEmpty()) {
                mAdapter.data.addAll(newItems.map { PostCastEntity(it) })
                mAdapter.notifyItemRangeInserted(oldSize, newItems.size)
            }
        }
        // A null token is treated as empty, which ends paging. The token is read above before it
        // is updated here.
        nextToken = data.nextToken ?: ""
        finishRefresh(nextToken.isNullOrEmpty())
        binding.refreshLayout.setNoMoreData(nextToken.isEmpty())
    }

    /**
     * A true argument marks the list as having no more data and ends the refresh after a 500 ms
     * delay. A false argument is used both for a token that is still present and for a failed
     * response, and it ends both load-more and refresh with false flags.
     */
    private fun finishRefresh(isHasNoMoreData: Boolean) {
        if (isHasNoMoreData) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
            binding.refreshLayout.finishRefresh(500)
        } else {
            binding.refreshLayout.finishLoadMore(500, false, false)
            binding.refreshLayout.finishRefresh(false)
        }
    }

    /**
     * Resetting the no-more-data state turns load-more back on. Clearing the token makes bindData
     * replace the list instead of appending to it.
     */
    private fun refresh() {
        binding.refreshLayout.resetNoMoreData()
        nextToken = ""
        fetchYourVotes()
    }

    private fun loadMore() {
        fetchYourVotes()
    }

    fun fetchYourVotes(showLoading: Boolean = false) {
        viewModel.getYourCastVote(showLoading, nextToken)
    }

    /**
     * Pauses image requests while a fling is settling and resumes them on idle or drag. Any
     * exception from the image loader is ignored.
     */
    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE, RecyclerView.SCROLL_STATE_DRAGGING -> {
                    try {
                        ImageLoader.getRequestManager(AppUtils.getApplication()).resumeRequests()
                    } catch (ignored: Exception) {
                    }
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    try {
                        ImageLoader.getRequestManager(AppUtils.getApplication()).pauseRequests()
                    } catch (ignored: Exception) {
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The duration is the current time in seconds minus resumeTime. For example, a resume at
        // 1000 and a pause at 1042 report "42".
        Tracker.trackElementClick("page_duration", "your_voted_casts",
            "your_voted_casts_duration", mapOf(
            "duration" to (((System.currentTimeMillis() / 1000).toInt() - resumeTime).toString())
        ))
    }

    override fun onResume() {
        super.onResume()
        resumeTime = (System.currentTimeMillis() / 1000).toInt()
    }

    private fun showToast(it: String) {
        SnackbarHelper.builderForActivity(this).showInfo(it)
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // Runs full screen with the status bar color cleared.
        settings.enableFullScreen().clearStatusBarColor()
    }
}
