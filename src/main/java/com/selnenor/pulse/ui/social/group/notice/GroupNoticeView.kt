/*
 * Shows a group's announcements and pinned messages in a RecyclerView that switches between a
 * collapsed view of one item and an expanded list. Every setter, the collapse button and adapter
 * actions go through refreshList, which rebuilds the item list from noticeData, pinMessages and
 * pinMessageShown according to expandState, reports it through onDataChanged and then gives it to
 * GroupPinAdapter. A click either expands the list, toggles a pinned message's expansion or opens
 * an announcement dialog. Unpinning is confirmed in an action sheet before onMsgUnpinCb fires.
 */
package com.selnenor.pulse.ui.social.group.notice

import app.util.PulseActions
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.SpacingItemDecoration2
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutPulseGroupNoticeBinding
import com.selnenor.pulse.manager.operation.item.THomeBannerResp
import com.sendbird.android.message.BaseMessage
import app.dialog.ActionSheet
import app.dialog.ImageDialog
import group.notice.GroupNoticeBean
import group.notice.GroupPinAdapter
import group.notice.GroupPinMessageBean

class GroupNoticeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var pinMessageShown: Boolean = false

    private var noticeData = ArrayList<THomeBannerResp.THomeBannerItem>()
    private var pinMessages = ArrayList<BaseMessage>()
    private val adapter: GroupPinAdapter
    private var groupManager: (() -> Boolean)? = null
    var onMsgUnpinCb: ((BaseMessage) -> Unit)? = null
    var onDataChanged: ((ArrayList<Any>, Boolean) -> Unit)? = null

    // 0 = collapsed, 1 = expanded
    private var expandState = 0
    private val binding: LayoutPulseGroupNoticeBinding

    init {
        // The first callback returns groupManager's result, or false when no provider is set. The
        // second drops that announcement and rebuilds the list. The third asks for unpin
        // confirmation.
        adapter =
            GroupPinAdapter(context, {
                groupManager?.invoke() ?: false
            }, {
                noticeData.remove(it.data)
                refreshList()
            }, {
                showUnpinDialog(it.msg)
            })
        binding = LayoutPulseGroupNoticeBinding.inflate(LayoutInflater.from(context), this)
        binding.ivCollapse.setOnClickListener {
            expandState = 0;
            refreshList()
        }
        adapter.setOnItemClickListener { _, item ->
            handleItemClick(item as ListItem)
        }
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration2(context, 8))
        binding.recyclerView.adapter = adapter
    }

    fun setNoticeData(data: List<THomeBannerResp.THomeBannerItem>?) {
        noticeData.clear()
        noticeData.addAll(data ?: emptyList())
        refreshList()
    }

    fun setPinMessage(pinMessage: List<BaseMessage>?) {
        pinMessages.clear()
        pinMessages.addAll(pinMessage ?: emptyList())
        refreshList()
    }

    fun setPinMessageShown(showPinMessage: Boolean) {
        pinMessageShown = showPinMessage
        refreshList()
    }

    fun setGroupManager(groupManager: (() -> Boolean)?) {
        this.groupManager = groupManager
    }

    private fun handleItemClick(item: ListItem) {
        // While collapsed with "view more" visible, a click on any item expands the list and does
        // not act on the item itself.
        if (expandState == 0 && binding.viewMore.isVisible) {
            expandState = 1
            refreshList()
            return
        }
        if (item is GroupPinMessageBean) {
            toggleItemExpanded(item)
            return
        }
        if (item is GroupNoticeBean) {
            // pos is the item's index in the adapter's current list, and it is passed on to the
            // banner click handler.
            showAnnouncement(item.data, adapter.data.indexOf(item))
            return
        }
    }

    private fun refreshList() {
        val data = ArrayList<Any>()
        if (expandState == 0) {
            buildCollapsedList(data)
        } else {
            buildExpandedList(data)
        }
        // The build step has already set viewMore's visibility, so the flag reported here matches
        // the list being shown.
        onDataChanged?.invoke(data, binding.viewMore.isVisible)
        adapter.data = data
    }

    private fun showAnnouncement(item: THomeBannerResp.THomeBannerItem, pos: Int) {
        // If either the link or the link type is missing, only the content and a single dismiss
        // button are shown. Otherwise the negative button opens the banner.
        if (item.detail?.appLink.isNullOrEmpty() || item.detail?.appLinkType.isNullOrEmpty()) {
            ImageDialog.Builder(context)
                .setTitle(context.getString(R.string.pulse_anouncement))
                .setMessage(item.detail?.content ?: "")
                .setShowPositive(false)
                .setNegativeText(context.getString(R.string.pulse_got_it))
                .build()
                .show()
            return
        }
        ImageDialog.Builder(context)
            .setTitle(context.getString(R.string.pulse_anouncement))
            .setMessage(item.detail?.content ?: "")
            .setNegativeText(context.getString(R.string.pulse_viewDetails))
            .setNegativeListener { _, _ ->
                PulseActions.onBannerClick(context, item, pos)
            }
            .setPositiveText(context.getString(R.string.pulse_got_it))
            .build()
            .show()
    }

    private fun showUnpinDialog(msg: BaseMessage) {
        ActionSheet.Builder(context)
            .setTitle(context.getString(R.string.custom_sb_unpin_title))
            .setMessage(context.getString(R.string.custom_sb_unpin_tip))
            .setSecondListener {
                // The view only forwards the message from the sheet's second button. The callback
                // does the unpinning.
                onMsgUnpinCb?.invoke(msg)
            }.build().show()
    }

    private fun toggleItemExpanded(item: GroupPinMessageBean) {
        if (!item.canExpand) return
        item.expanded = !item.expanded
        // The bean is changed in place and the list is not rebuilt, so the whole adapter is told
        // to redraw.
        adapter.notifyDataSetChanged()
    }

    private fun buildCollapsedList(data: ArrayList<Any>) {
        if (noticeData.isNotEmpty()) {
            data.add(GroupNoticeBean(noticeData.first()))
        }
        // A pinned message shows only when there is no announcement, so the collapsed view holds
        // at most one item.
        if (data.isEmpty() && pinMessageShown && pinMessages.isNotEmpty()) {
            data.add(GroupPinMessageBean(pinMessages.first()))
        }
        // Pins count only while shown. For example, 1 notice and 2 visible pins give a count of 3,
        // so "view more" appears. 1 notice with pins hidden gives 1, so it is hidden.
        val count = noticeData.size + (if (pinMessageShown) pinMessages.size else 0)
        if (count > 1) {
            binding.viewMore.visibility = View.VISIBLE
        } else {
            binding.viewMore.visibility = View.GONE
        }
        binding.ivCollapse.visibility = View.GONE
    }

    private fun buildExpandedList(data: ArrayList<Any>) {
        if (noticeData.isNotEmpty()) {
            val list =
                noticeData.take(noticeData.size.coerceAtMost(4))
                    .map {
                        GroupNoticeBean(it)
                    }
            data.addAll(list)
        }
        if (pinMessages.isNotEmpty() && pinMessageShown) {
            val list = pinMessages.map { GroupPinMessageBean(it) }
            data.addAll(list)
        }
        // A single item falls back to the collapsed layout, so a collapse button never appears for
        // one entry.
        if (data.size == 1) {
            expandState = 0
            data.clear()
            buildCollapsedList(data)
            return
        }

        binding.viewMore.visibility = View.GONE
        binding.ivCollapse.visibility = View.VISIBLE
    }
}
