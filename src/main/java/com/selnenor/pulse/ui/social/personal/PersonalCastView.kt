/*
 * Shows one user's casts in a paged, pull-to-refresh list and switches between that list and an
 * empty view. Construction runs initView, which sets up the list, hides the post button on other
 * users' profiles, registers listeners and starts the first load. Pull-to-refresh goes through
 * resetAndLoad, and load-more goes through getData. Paging state lives in casts, nextToken and
 * castType: an empty nextToken marks the next reply as a first page that replaces the list, and
 * each reply's token is kept for the page after it. A counter tags each request so that only the
 * newest reply can change the view.
 */
package com.selnenor.pulse.ui.social.personal

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.LayoutPulsePersonalCastBinding
import com.selnenor.pulse.ui.social.bean.UserCastsListBean
import com.selnenor.pulse.ui.social.group.cast.SocialCastPostActivity
import com.selnenor.pulse.ui.social.manager.SocialRepository

import app.util.PulseActions

import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent


import app.net.callback.SelnenorCallback

import app.ui.LoadingDialog
import app.ui.SnackbarHelper

import app.user.UserManager

import ext.hide

import analytics.Tracker

@NBSInstrumented
@SuppressLint("ViewConstructor")
class PersonalCastView  constructor(context: Context, val uid: Int) : FrameLayout(context) {

    private val binding: LayoutPulsePersonalCastBinding =
        LayoutPulsePersonalCastBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var mAdapter: BaseRecyclerAdapter<Any>

    /**
     * True while a query is pending; getData checks it only for load-more calls, so a refresh can
     * overlap a running request.
     */
    var mIsRequest = false

    /**
     * Each request captures its own value. A callback whose value no longer matches is dropped: if
     * a refresh (3) starts while page request 2 is pending, reply 2 is ignored and its stale rows
     * never reach the list.
     */
    private var requestSeq = 0

    private val casts = ArrayList<UserCastsListBean.UserCastsBean>()

    /**
     * Passed to queryUserCasts and to each new adapter; setCastType changes it and reloads.
     */
    private var castType = "CAST"

    /**
     * Paging cursor taken from the last reply; empty means the next request fetches the first
     * page.
     */
    private var nextToken = ""

    private val loadingDialog = LoadingDialog(context)

    init {
        initView()
    }

    private fun getData() {
        // A load-more call while a request is running is dropped; a first-page load always
        // sends a new request, and replies to earlier requests are ignored
        if (mIsRequest && nextToken.isNotEmpty()) {
            return
        }
        mIsRequest = true
        val seq = ++requestSeq
        SocialRepository
            .queryUserCasts(uid, castType, nextToken, object : SelnenorCallback<UserCastsListBean> {
                override fun onFailure(e: SelnenorException?) {
                    if (seq != requestSeq) return
                    mIsRequest = false
                    SnackbarHelper.showWarning(e?.errorMsg)
                    finishRefresh(false)
                }

                override fun onSuccess(data: UserCastsListBean) {
                    if (seq != requestSeq) return
                    mIsRequest = false
                    // An empty first page switches to the empty view and stops here. A later page
                    // with no rows falls through, so the list already shown stays as it is.
                    if (nextToken.isEmpty() && data.rows.isNullOrEmpty()) {
                        finishRefresh(true)
                        showEmptyView()
                        return
                    } else {
                        showContent()
                    }
                    // A first-page reply replaces the old rows and resets the recycler instead of
                    // appending to them.
                    if (nextToken.isEmpty()) {
                        casts.clear()
                        binding.recyclerView.release()
                    }
                    casts.addAll(data.rows)
                    mAdapter.setData(casts as List<Any>)
                    // A reply without a token is the last page, so load-more is closed.
                    val isHasNoMoreData = data.nextToken.isNullOrEmpty()
                    finishRefresh(isHasNoMoreData)
                    binding.refreshLayout.setNoMoreData(isHasNoMoreData)
                    // Stored last so the isEmpty checks above still see the token this request was
                    // sent with.
                    nextToken = data.nextToken ?: ""
                }
            })
    }

    /**
     * Dismisses the loading dialog and closes whichever refresh or load-more animation is running.
     * On the last page, load-more ends in the no-more-data state. Otherwise it ends after 500 ms
     * as successful, with more data still available.
     */
    fun finishRefresh(isHasNoMoreData: Boolean) {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        if (isHasNoMoreData) {
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh(500)
            }
        } else {
            if (binding.refreshLayout.isLoading()) {
                binding.refreshLayout.finishLoadMore(500, true, false)
            }
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh(500)
            }
        }

    }

    fun showContent() {
        binding.emptyView.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
    }

    /**
     * Runs from init; binding and loadingDialog are declared above the init block, so they already
     * exist when this runs.
     */
    fun initView() {
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        // The recycler uses this lookup to find the parentView inside each item.
        binding.recyclerView.findVideoView = {
            it.findViewById<View>(R.id.parentView)
        }
        // Only the profile owner may post a cast
        if (uid != UserManager.currentUserInfo.userId) {
            binding.postCastTv.hide()
        }

        setupListeners()
        loadInitialData()
    }

    /**
     * Forwards to the recycler's setVideoVisible with the visibility the caller passes in.
     */
    fun setListVisible(visible: Boolean) {
        binding.recyclerView.setVideoVisible(visible)
    }

    /**
     * Builds a new adapter each time so it picks up the current castType. It then clears the
     * paging state, so getData requests a first page. This is the only place mAdapter is assigned,
     * and onSuccess needs it.
     */
    fun resetAndLoad() {
        mAdapter = PersonalCastAdapter(context, castType, binding.refreshLayout, uid)
        binding.recyclerView.adapter = mAdapter
        casts.clear()
        nextToken = ""
        getData()
    }

    fun setupListeners() {
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener{

            // Reaches getData with nextToken set, so the request is skipped while another one is
            // pending.
            override fun onLoadMore(refreshLayout: RefreshEvent) {
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshEvent) {
                resetAndLoad()
            }

        })
        binding.postCastTv.setOnClickListener(View.OnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Posting is skipped when openGroupIfAllowed reports a block.
            PulseActions.openGroupIfAllowed(context).let { intercepted ->
                if (!intercepted) {
                    Tracker.trackElementClick(
                        "app_click",
                        "cast",
                        "post_entrance",
                        mapOf("source" to "profile")
                    )
                    SocialCastPostActivity.launchNew(context, 1000, "")
                }
            }
            NBSActionInstrumentation.onClickEventExit()
        })
    }

    fun showEmptyView() {
        binding.emptyView.visibility = View.VISIBLE
        binding.refreshLayout.visibility = View.GONE
    }

    /**
     * While the empty view is showing, the refresh layout is GONE, so a dialog is shown and the
     * load is started directly. Otherwise autoRefresh starts the refresh animation, which leads to
     * onRefresh and then resetAndLoad.
     */
    fun loadInitialData() {
        if (binding.emptyView.visibility == View.VISIBLE) {
            loadingDialog.show()
            resetAndLoad()
        } else {
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Changing the type restarts loading from the first page for that type.
     */
    fun setCastType(type: String) {
        castType = type
        loadInitialData()
    }

    companion object {

    }
}
