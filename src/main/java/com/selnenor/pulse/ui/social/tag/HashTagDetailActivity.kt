/*
 * Shows the posts tagged with one hashtag in a paged list that can be pulled to refresh, loaded
 * further and sorted by trending or latest, and lets the user open a post or start a new one
 * prefilled with the tag. start() puts the tag name and id into the intent, and onCreate inflates
 * the binding and then calls initView, which reads them back, builds the adapter and fires the
 * first refresh. Each refresh or load-more goes through requestPosts, whose success callback
 * updates the post count and hands the rows to bindPosts, which fills castList and advances
 * pageNum. CastResult events from EventBus, delivered between onCreate and onDestroy, insert a new
 * post at the top or replace an edited one in that same list. The NBS calls wrap lifecycle, touch,
 * key and click handling for instrumentation.
 */
package com.selnenor.pulse.ui.social.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ActivityHashTagDetailBinding
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.group.bean.PostCastEditorInfo
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.group.cast.CastItemView
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.group.cast.bean.PostCastListBean
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.widget.TabScrollView
import app.util.PulseActions
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import androidx.core.content.ContextCompat
import app.util2.CollectionUtils
import app.net.callback.SelnenorCallback
import cast.CastResult
import numeric.ViewClickBinder
import org.greenrobot.eventbus.ThreadMode

@NBSInstrumented
class HashTagDetailActivity : BaseActivity() {

    companion object Launcher {
        /**
         * tagId may be null; the extras are stored under "key_tag" and "key_id", which initView
         * reads back, so the keys must stay the same in both places.
         */
        fun start(context: Context, tagName: String, tagId: String?) {
            val intent = Intent(context, HashTagDetailActivity::class.java)
            intent.putExtra("key_tag", tagName)
            intent.putExtra("key_id", tagId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityHashTagDetailBinding
    private lateinit var adapter: BaseRecyclerAdapter<PostCastInfo>
    /**
     * A null tagId becomes an empty string in the editor's hashIdMap.
     */
    private var tagId: String? = null
    private var tagName = ""
    /**
     * Set from the server's total on each successful request and increased by one locally when a
     * new post arrives, so the label updates without a refetch.
     */
    private var postCount = 0
    /**
     * Used both as the requested page size and as the end test: a page with fewer than 20 rows
     * means there are no more pages.
     */
    private val pageSize = 20
    /**
     * Sent as the sortingMethod parameter; the sort buttons switch it between "TRENDING" and
     * "RELEASE_TIME_DESC".
     */
    private var sortingMethod = "TRENDING"
    /**
     * The next page to request; 1 means the results replace the list. For example, after a first
     * load of 20 rows it becomes 2, so load-more asks for page 2.
     */
    private var pageNum = 1
    /**
     * Holds the posts that are shown. Later pages and events change it and then notify the adapter
     * by index, so its indices must match adapter positions.
     */
    private val castList = ArrayList<PostCastInfo>()

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Registration comes before the binding and adapter exist. Subscribers run on the main
        // thread, so an event cannot run in the middle of onCreate and will find both initialized.
        EventBus.getDefault().register(this)
        binding = ActivityHashTagDetailBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        initView()
        setupListeners()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Video playback in the list is turned off while paused and turned back on in onResume.
        binding.recyclerView.setVideoVisible(false)
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        binding.recyclerView.setVideoVisible(true)
        NBSAppInstrumentation.activityResumeEndIns()
    }

    /**
     * These overrides only report touches, keys and lifecycle steps to the instrumentation agent
     * before deferring to the superclass.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPostSuccess(result: CastResult) {
        // No original post means a newly published one; otherwise replace the edited post in place
        if (result.original == null) {
            // Hides the empty view in case this is the first post on a tag that had none.
            showContent()
            val infoBean: PostCastInfo = result.response
            // When the response carries ids, the first entry supplies groupId, postId and id; id
            // is what the edit branch below matches on.
            infoBean.idList?.takeIf { it.isNotEmpty() }?.let { ids ->
                infoBean.groupId = ids[0].groupId.toInt()
                infoBean.postId = ids[0].postId
                infoBean.id = ids[0].postId
            }
            // Inserted at index 0 so the newest post shows at the top without reloading.
            castList.add(0, infoBean)
            adapter.notifyItemInserted(0)
            postCount++
            binding.postNumTv.text = StringUtil.getFormattedString(
                R.string.pulse_posts,
                StringUtil.formatCompactCount(postCount)
            )
            // Does the same list reset that bindPosts performs when it loads page one.
            binding.recyclerView.release()
            return
        }
        // An edited post is found by a linear search on id, and the first match is replaced. If
        // the post is not among the loaded pages, nothing changes.
        if (!CollectionUtils.isCollectionEmpty(castList)) {
            var updateIndex = -1
            for ((index, info) in castList.withIndex()) {
                if (info.id == result.response.id) {
                    updateIndex = index
                    break
                }
            }
            if (updateIndex >= 0) {
                castList[updateIndex] = result.response
                adapter.notifyItemChanged(updateIndex)
            }
        }
    }

    private fun bindPosts(list: List<PostCastInfo>) {
        // Page one replaces everything; later pages are appended. For example, with 20 items
        // loaded, a second page of 7 rows is inserted at positions 20–26.
        if (pageNum == 1) {
            castList.clear()
            binding.recyclerView.release()
            castList.addAll(list)
            adapter.setData(castList)
        } else {
            val startIndex = adapter.itemCount
            castList.addAll(list)
            adapter.notifyItemRangeInserted(startIndex, list.size)
        }

        // pageNum only advances here, after a non-empty page, so empty or failed requests leave it
        // unchanged and a retry asks for the same page.
        pageNum++
        val hasNoMore = list.size < pageSize
        // In the 7-row example, 7 < 20 makes hasNoMore true, so the footer switches to its
        // no-more-data state.
        updateRefreshState(hasNoMore)
        binding.refreshLayout.setNoMoreData(hasNoMore)
    }

    private fun initView() {
        tagName = intent.getStringExtra("key_tag").toString()
        tagId = intent.getStringExtra("key_id")

        binding.tagNameTv.text = tagName

        binding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
        adapter = object : BaseRecyclerAdapter<PostCastInfo>(
            mContext,
            R.layout.adapter_cast
        ) {
            override fun onBindDefViewHolder(holder: BaseViewHolder2?, model: PostCastInfo) {
                val itemView = holder?.getView(R.id.itemView) as CastItemView?
                itemView?.showReadMore()
                itemView?.setTrackingParams("hot_topics", "square")
                itemView?.setData(model)
                // Deleting a post auto-refreshes after 300 ms, which reloads from page one through
                // onRefresh.
                itemView?.setOnDeleteListener { binding.refreshLayout.autoRefresh(300) }
            }
        }
        binding.recyclerView.setAdapter(adapter)

        // Opens the tapped post's detail screen; model is asserted non-null.
        adapter.setOnItemClickListener { holder, model ->
            mContext?.also {
                CastDetailActivity.launcher.startWithMainPost(it, model!!, "hot_topics")
            }
        }
        setupListeners()

        // Fires onRefresh, which resets pageNum and makes the first request; the refresh listener
        // is already set by setupListeners above.
        binding.refreshLayout.autoRefresh()
    }

    private fun setupListeners() {
        binding.backIv.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        // Tapping the title bar scrolls the list back to the top, but only when it has items.
        ViewClickBinder.bindClick(binding.layoutTitle) {
            val count = binding.recyclerView.adapter?.itemCount ?: 0
            if (count > 0) {
                binding.recyclerView.scrollToPosition(0)
            }
        }

        binding.publishPostIv.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The editor opens only when openGroupIfAllowed returns false. It is prefilled with
            // "#tag " and maps the tag name to its id, using request code 1000.
            if (!PulseActions.openGroupIfAllowed(mContext)) {
                val info = PostCastEditorInfo("#${tagName} ")
                info.hashIdMap[tagName] = tagId ?: ""
                SocialCastPostActivity.launchEditor(mContext, 1000, "", info)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        binding.postCastTv.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Same flow as the floating publish button above.
            if (!PulseActions.openGroupIfAllowed(mContext)) {
                val info = PostCastEditorInfo("#${tagName} ")
                info.hashIdMap[tagName] = tagId ?: ""
                SocialCastPostActivity.launchEditor(mContext, 1000, "", info)
            }
            NBSActionInstrumentation.onClickEventExit()
        }

        // Refresh resets to page one before requesting; load-more requests whatever page pageNum
        // currently holds.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(layout: RefreshEvent) {
                requestPosts()
            }

            override fun onRefresh(layout: RefreshEvent) {
                pageNum = 1
                requestPosts()
            }
        })

        binding.trendingLayout.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // The sort order is set before autoRefresh so that the refresh request uses it. The
            // buttons' highlight is then swapped, and the list jumps to the top.
            sortingMethod = "TRENDING"
            binding.refreshLayout.autoRefresh()
            binding.trendingLayout.setBackgroundResource(R.drawable.pulse_cast_sort_btn_bg_selected)
            binding.trendingTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.pulse_green1
                )
            )
            binding.latestLayout.setBackgroundResource(R.drawable.pulse_cast_sort_btn_bg_normal)
            binding.latestTv.setTextColor(ContextCompat.getColor(mContext, R.color.pulse_text2))
            binding.recyclerView.scrollToPosition(0)
            NBSActionInstrumentation.onClickEventExit()
        }

        binding.latestLayout.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            // Mirrors the trending handler with the time-descending order and the opposite
            // highlight.
            sortingMethod = "RELEASE_TIME_DESC"
            binding.refreshLayout.autoRefresh()
            binding.trendingTv.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.pulse_text2
                )
            )
            binding.trendingLayout.setBackgroundResource(R.drawable.pulse_cast_sort_btn_bg_normal)
            binding.latestLayout.setBackgroundResource(R.drawable.pulse_cast_sort_btn_bg_selected)
            binding.latestTv.setTextColor(ContextCompat.getColor(mContext, R.color.pulse_green1))
            binding.recyclerView.scrollToPosition(0)
            NBSActionInstrumentation.onClickEventExit()
        }

        // Runs on every layout pass and keeps the tab area exactly as tall as contentView. A
        // height of zero, before measurement, is skipped.
        binding.contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val contentHeight = binding.contentView.height
            if (contentHeight > 0) {
                val lp = binding.tabContentView.layoutParams
                lp.height = contentHeight
                binding.tabContentView.layoutParams = lp
            }
        }

        binding.scrollView.setScrollInterceptor(object : TabScrollView.ScrollInterceptor {
            override fun onTap() {}
            override fun getInterceptRange(): Int {
                // Range for the scroll view to intercept, equal to the height above the tab area.
                // For example, 1800 px of content minus a 1500 px tab area gives 300 px.
                return binding.scrollContentLayout.height - binding.tabContentView.height
            }
        })
    }

    private fun updateRefreshState(finishWithNoMoreData: Boolean) {
        // When no data remains, load-more ends showing the no-more footer and refresh ends after
        // 500 ms. Otherwise load-more ends after 500 ms while leaving more pages open.
        if (finishWithNoMoreData) {
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh(500)
            }
        } else {
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMore(500, false, false)
            }
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh(false)
            }
        }
    }

    /**
     * The publish button is shown and hidden together with the list, opposite to the empty view.
     */
    private fun showContent() {
        binding.emptyView.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.publishPostIv.visibility = View.VISIBLE
    }

    private fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
        binding.publishPostIv.visibility = View.GONE
    }

    private fun requestPosts() {
        val params = HashMap<String, String>(4)
        // pageSize, pageNum and sortingMethod are read at call time, so callers must set pageNum
        // and the sort order before calling.
        params["tagCategory"] = "CAST_HASHTAG"
        params["tagName"] = tagName
        params["pageSize"] = pageSize.toString()
        params["pageNum"] = pageNum.toString()
        params["sortingMethod"] = sortingMethod
        SocialCastManager.getInstance()
            .queryPostsByTag(params, object : SelnenorCallback<PostCastListBean> {
                override fun onSuccess(data: PostCastListBean) {
                    // The total and label update even when this page has no rows.
                    postCount = data.total
                    binding.postNumTv.text = StringUtil.getFormattedString(
                        R.string.pulse_posts,
                        StringUtil.formatCompactCount(postCount)
                    )

                    // An empty page only stops the indicators. The empty view appears only for
                    // page one, so an empty later page keeps the loaded list.
                    if (CollectionUtils.isCollectionEmpty(data.rows)) {
                        updateRefreshState(true)
                        if (pageNum == 1) {
                            showEmptyView()
                        }
                        return
                    }

                    showContent()
                    bindPosts(data.rows)
                }

                // A failure stops the indicators the same way as an empty page, and the list and
                // pageNum are left unchanged.
                override fun onFailure(error: SelnenorException) {
                    updateRefreshState(true)
                }
            })
    }
}
