/*
 * Shows the user's own group red packets as a horizontal strip of chips, each coloured and
 * labelled by its status string. The view owns a RedPacketAdapter that keeps a back reference to
 * the view. Chip clicks go to onItemCLick, and close-button clicks go through removeRedPacket,
 * which edits the adapter's list and then fires onItemDismiss. Callers load items with setData,
 * query them with containsRedPacket and flip matched items to claimed with markSuccess; every
 * lookup matches on redPacketId.
 */
package com.selnenor.pulse.ui.social.group.view

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.ViewBindingAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.AdapterGroupMyRedPacketViewBinding
import com.selnenor.pulse.databinding.LayoutGroupMyRedPacketViewBinding
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.GroupRedPacketBean
import ext.bindClick
import app.ext.setVisibleIf
import app.util2.DisplayUtils

class GroupMyRedPacketView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child at once.
     */
    private val binding = LayoutGroupMyRedPacketViewBinding.inflate(LayoutInflater.from(context), this, true)

    // 点击item回调
    var onItemCLick: (GroupRedPacketBean) -> Unit = {}

    // 点击关闭按钮回调
    var onItemDismiss: (GroupRedPacketBean) -> Unit = {}

    /**
     * Passing this lets the adapter call the private removeRedPacket and read the current
     * onItemCLick at click time.
     */
    private val adapter = RedPacketAdapter(this, context)

    init {
        binding.rvRedPacket.layoutManager = SelnenorLinearLayoutManager(context, OrientationHelper.HORIZONTAL, false)
        // Edges get 16dp and neighbours get 4dp on each side, so chips sit 8dp apart. With three
        // items the left offsets are 16, 4, 4 and the right offsets are 4, 4, 16. A single item
        // gets 16 on both sides.
        binding.rvRedPacket.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // With no adapter attached, no offsets are set.
                val childCount = binding.rvRedPacket.adapter?.itemCount ?: return
                outRect.left = if (position == 0) DisplayUtils.dpToPx(16f) else DisplayUtils.dpToPx(4f)
                outRect.right = if (position == childCount - 1) DisplayUtils.dpToPx(16f) else DisplayUtils.dpToPx(4f)
            }
        })
        binding.rvRedPacket.adapter = adapter
    }

    /**
     * 是否包含指定红包
     */
    fun containsRedPacket(id: Long): Boolean {
        val packets = adapter.getData()
        return packets.any { (it as GroupRedPacketBean).redPacketId == id }
    }

    /**
     * Each id marks only the first item with that redPacketId, and unknown ids are ignored. Items
     * are changed in place, and the same list goes back through setData so rows rebind with the
     * new status.
     */
    fun markSuccess(rpIds: List<Long>) {
        val packets = adapter.getData()
        for (id in rpIds) {
            val match = adapter.getData().find { (it as GroupRedPacketBean).redPacketId == id } as? GroupRedPacketBean
            match?.status = "SUCCESS"
        }
        adapter.setData(packets)
    }

    private fun removeRedPacket(packet: GroupRedPacketBean) {
        val packets = adapter.getData()
        // Removes every item that shares the packet's redPacketId and refreshes the whole list,
        // then reports the dismissal with the packet that was clicked.
        packets.removeIf { isSameRedPacket(packet, it as GroupRedPacketBean) }
        adapter.notifyDataSetChanged()
        onItemDismiss.invoke(packet)
    }

    private fun isSameRedPacket(packet: GroupRedPacketBean, other: GroupRedPacketBean): Boolean {
        return other.redPacketId == packet.redPacketId
    }

    fun setData(data: List<GroupRedPacketBean>) {
        // Copied into a new ArrayList<Any> because the adapter's item type is Any.
        adapter.setData(data.mapTo(ArrayList<Any>()) { it })
    }

    class RedPacketAdapter(private val view: GroupMyRedPacketView, context: Context) : ViewBindingAdapter<ViewBinding, Any>(context) {
        override fun onCreateViewBinding(parent: ViewGroup): AdapterGroupMyRedPacketViewBinding {
            return AdapterGroupMyRedPacketViewBinding.inflate(LayoutInflater.from(view.context), parent, false)
        }

        override fun onBindHolder(binding: ViewBinding, item: Any) {
            bindRedPacket(binding as AdapterGroupMyRedPacketViewBinding, item as GroupRedPacketBean)
        }

        fun bindRedPacket(binding: AdapterGroupMyRedPacketViewBinding, data: GroupRedPacketBean) {
            // Only the exact strings SUCCESS and FAILED have their own look; any other status is
            // shown as still claiming.
            when (data.status) {
                "SUCCESS" -> {
                    binding.root.setBackgroundResource(R.drawable.bg_shape_solid_blond1_corner_99dp)
                    binding.tvStatus.text = view.context.getString(R.string.red_packet_marquee_claimed)
                    binding.tvStatus.setTextColor(view.context.getColor(R.color.pulse_grey1_standard1))
                }
                "FAILED" -> {
                    binding.root.setBackgroundResource(R.drawable.bg_shape_solid_grey4_standard_corner_99dp)
                    binding.tvStatus.text = view.context.getString(R.string.rp_claim_status_fail)
                    binding.tvStatus.setTextColor(view.context.getColor(R.color.pulse_text4))
                }
                else -> {
                    // 默认状态：领取中
                    binding.root.setBackgroundResource(R.drawable.bg_shape_solid_grey4_standard_corner_99dp)
                    binding.tvStatus.text = view.context.getString(R.string.rp_claiming)
                    binding.tvStatus.setTextColor(view.context.getColor(R.color.pulse_blond1))
                }
            }

            // The close button shows only for FAILED packets, so only failed chips can be removed
            // by the user.
            binding.ivClose.setVisibleIf { data.isFailed() }
            // Listeners are set again on every bind, so a recycled row always acts on the item it
            // currently shows.
            binding.ivClose.bindClick { view.removeRedPacket(data) }
            binding.root.bindClick { view.onItemCLick.invoke(data) }
        }

        private fun GroupRedPacketBean.isFailed(): Boolean {
            return status == "FAILED"
        }
    }
}
