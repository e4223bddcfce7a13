/*
 * Shows a "recently featured" row: a horizontal list of content blocks plus a "view more" link.
 * setData stores the block list and replaces the adapter's items. Taps on a block and on the link
 * are both reported through Tracker. The link also navigates to the block list route.
 */
package com.selnenor.pulse.ui.social.square.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.feed.adapter.CastVoteRecentlyAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.databinding.LayoutCastVoteRecentlyFeaturedItemBinding
import com.selnenor.pulse.ui.social.square.bean.CastContentBlockBean
import com.selnenor.pulse.ui.social.square.bean.CastContentBlockListBean
import com.calnotro.common.util.ktx.dpToPx
import analytics.Tracker
import vote.OnVoteClickListener as ItemClickListener
import ui.decoration.LeftSpaceDecoration
import throttle.singleClick

class CastVoteRecentlyFeaturedItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutCastVoteRecentlyFeaturedItemBinding.inflate(LayoutInflater.from(context), this)
    var contentBlockList: CastContentBlockListBean? = null
    /**
     * Created on first use, which happens in initRecyclerView during init.
     */
    private val mAdapter by lazy { createAdapter() }

    init {
        setPadding(0, 24f.dpToPx(), 0, 0)
        initRecyclerView()
    }

    private fun createAdapter() = CastVoteRecentlyAdapter()

    private fun initRecyclerView() {
        binding.rv.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        // Adds a 15dp left gap to the items.
        binding.rv.addItemDecoration(LeftSpaceDecoration(15.dpToPx()))
        binding.rv.adapter = mAdapter
        mAdapter.voteListener = BlockItemClickListener()
        // Taps closer than 500 ms apart are ignored
        binding.viewMore.singleClick(500) {
            ARouter.getInstance().build("/cast/block/list").navigation()
            Tracker.trackElementClick("app_click","square","recently_featured", mapOf("source" to "view_more"))
        }
    }


    private fun updateAdapterData() {
        // A null list leaves the current items in place.
        contentBlockList ?: return
        // A new mutable copy of contentBlocks is handed over, so adapter edits do not touch the
        // bean. If contentBlocks is null, null is passed.
        mAdapter.setNewInstance(contentBlockList?.contentBlocks?.toMutableList())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }


    fun setData(data: CastContentBlockListBean) {
        contentBlockList = data
        updateAdapterData()
    }

    /**
     * Only records the click with source "block". It does not use the position or the item.
     */
    class BlockItemClickListener() : ItemClickListener {
        override fun onVote(position: Int, item: CastContentBlockBean) {
            Tracker.trackElementClick("app_click","square","recently_featured", mapOf("source" to "block"))
        }
    }

}
