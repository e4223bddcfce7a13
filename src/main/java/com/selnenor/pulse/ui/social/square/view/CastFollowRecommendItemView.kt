/*
 * Shows a recommended-follow card: a vertical list of user rows taken from a FollowRecommendBean
 * and fed to a FollowListAdapter, plus an explore button that posts a tracking event. The view
 * model is looked up lazily from the nearest ViewModelStoreOwner in the view tree, so it can only
 * be resolved once the view sits inside an Activity or Fragment hierarchy. onAttachedToWindow is
 * where that first happens, subscribing to followUser with the tree's lifecycle owner. setData
 * stores the bean and replaces the adapter's list.
 */
package com.selnenor.pulse.ui.social.square.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.selnenor.pulse.databinding.LayoutCastFollowRecommendItemBinding
import com.selnenor.pulse.ui.social.square.bean.FollowRecommendBean
import com.selnenor.pulse.ui.social.square.viewmodel.CastSquareViewModel
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.postEvent
import ui.decoration.TopSpaceDecoration
import app.follow.FollowListAdapter
import helper.getViewLongTag
import helper.setViewLongTag
import com.calnotro.common.network.ApiResponse as ApiResponse2

class CastFollowRecommendItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCastFollowRecommendItemBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var followData: FollowRecommendBean? = null
    /**
     * First read in onAttachedToWindow; reading it earlier, before the view is in a tree, throws
     * from obtainViewModel.
     */
    private val viewModel by lazy { obtainViewModel() }
    /**
     * Created during init, when initList assigns it to the RecyclerView.
     */
    private val mAdapter by lazy { createAdapter() }

    init {
        this.setPadding(0, 24f.dpToPx(), 0, 0)
        initList()
    }

    private fun initList() {
        binding.rv.layoutManager = LinearLayoutManager(binding.root.context)
        // Adds 16dp of space above each row.
        binding.rv.addItemDecoration(TopSpaceDecoration(16.dpToPx()))
        binding.rv.adapter = mAdapter
        // Repeat taps within 500 ms are ignored by the listener.
        binding.explore.setOnClickListener(ExploreClickListener(binding.explore, 500L))
    }

    private fun createAdapter(): FollowListAdapter {
        return FollowListAdapter(page = "following_biz_card", screenName = "square")
    }

    private fun obtainViewModel(): CastSquareViewModel {
        val viewModelStoreOwner = this.findViewTreeViewModelStoreOwner()
            ?: throw IllegalStateException("找不到 ViewModelStoreOwner，请确保 View 已附在 Fragment 或 Activity 的视图树上")
        // The provider hands back the instance already stored for this owner, so views under the
        // same owner share one CastSquareViewModel.
        return ViewModelProvider(viewModelStoreOwner)[CastSquareViewModel::class.java]
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With no lifecycle owner in the tree, nothing is observed.
        this.findViewTreeLifecycleOwner()?.let { owner ->
            viewModel.followUser.observe(owner) {
                onFollowUser(it)
            }
        }
    }

    private fun onFollowUser(response: ApiResponse2<*>) {
    }

    fun setData(data: FollowRecommendBean) {
        followData = data
        bindRows()
    }

    private fun bindRows() {
        val followData = followData ?: return
        // A null rows value reaches the adapter as null; otherwise it gets a fresh mutable copy.
        mAdapter.setNewInstance(followData.rows?.toMutableList())
    }

    /**
     * Debounces clicks by storing the time of the last accepted click in a tag on the target view.
     */
    private class ExploreClickListener(private val target: View, private val delay: Long) : View.OnClickListener {

        override fun onClick(view: View?) {
            NBSActionInstrumentation.onClickEventEnter(view)
            val currentTimeMillis = System.currentTimeMillis()
            // Ignore repeated clicks within [delay] ms
            if (currentTimeMillis - target.getViewLongTag() > delay || target is Checkable) {
                target.setViewLongTag(currentTimeMillis)
                "event_path_follow_recommend_explore".postEvent()
            }
            // Closes the instrumentation bracket opened at the start, on both the accepted and the
            // ignored path.
            NBSActionInstrumentation.onClickEventExit()
        }

    }
}
