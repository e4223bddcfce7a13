/*
 * Hosts a vertical list of group moderators, an apply-for-moderator button and a tag area, all
 * inflated into this layout itself. The host supplies rows with setGroupProfileOwnerModeratorData,
 * toggles the tag area with setApplyModeratorShow, and learns of button taps through
 * applyModeratorClick.
 */
package com.selnenor.pulse.ui.social.group.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.group.members.GroupMemberAdapter
import com.selnenor.pulse.databinding.LayoutGroupProfileOwnerModecatorBinding
import com.selnenor.pulse.ui.social.group.profile.GroupMember
import com.calnotro.common.util.ktx.launchInView
import kotlinx.coroutines.Dispatchers
import throttle.onSpamClick

class GroupProfileOwnerModeratorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read on every tap rather than captured in init, so assigning it after construction still
     * works; while null, taps do nothing.
     */
    var applyModeratorClick: (() -> Unit)? = null

    /**
     * Although lazy, this is first touched in init, so inflation happens during construction and
     * the layout's views become children of this view.
     */
    private val binding by lazy { LayoutGroupProfileOwnerModecatorBinding.inflate(LayoutInflater.from(context),this@GroupProfileOwnerModeratorView) }

    private val mAdapter by lazy { GroupMemberAdapter() }

    init {
        binding.rv.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rv.adapter = mAdapter
        binding.applyModerator.onSpamClick { applyModeratorClick?.invoke() }
    }

    /**
     * 设置申请副群主是否显示
     */
    fun setApplyModeratorShow(show: Boolean) {
        binding.applyTagView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 设置副群主的内容。
     */
    fun setGroupProfileOwnerModeratorData(
        members: List<GroupMember>?,
    ) {
        // A null or empty list returns without touching the adapter, so rows from an earlier call
        // stay on screen.
        if (!members.isNullOrEmpty()) {
            // setList is run on the Main dispatcher inside the coroutine started by launchInView.
            launchInView(Dispatchers.Main){
                mAdapter.setList(members)
            }
        }
    }
}
