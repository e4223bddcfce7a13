/*
 * Binds pinned-message rows of view type 1 and works out whether each message is too long for one
 * line. The first bind of a bean compares the message's one-line text width with the TextView
 * width. That width comes from a per-delegate cache or is read after layout by a posted task. The
 * result is stored on the GroupPinMessageBean, so later binds only re-apply its flags.
 */
package group.notice

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ext.setVisibleIf
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ListItem
import com.selnenor.android.runtime.widget.recycler.TypedItemDelegate
import com.selnenor.android.runtime.widget.recycler.TypedListItem
import com.selnenor.pulse.R

class GroupPinDelegate(
    private val isGroupManager: () -> Boolean,
    val onUnpin: (GroupPinMessageBean) -> Unit
) : TypedItemDelegate() {

    override fun getItemViewType(): Int {
        return 1
    }

    override fun getLayoutId(): Int {
        return R.layout.adapter_pulse_group_pin_message
    }

    override fun convert(holder: BaseViewHolder2, data: ListItem?) {
        bindPinMessage(holder, data as TypedListItem)
    }

    /**
     * Cached content widths in pixels, chosen by the isGroupManager result; -1 means no width has
     * been cached yet.
     */
    private var expandedWidth = -1
    private var collapsedWidth = -1

    fun bindPinMessage(holder: BaseViewHolder2, data: TypedListItem) {
        val item = data as? GroupPinMessageBean ?: return
        // Read once per bind, so the button set and the width cache come from the same answer.
        val groupManager = isGroupManager.invoke()
        // 根据是否是管理者显示不同的按钮
        if (groupManager) {
            holder.setVisibility2(R.id.iv_unpin, View.VISIBLE)
            holder.setVisibility2(R.id.iv_arrow, View.GONE)
        } else {
            holder.setVisibility2(R.id.iv_unpin, View.GONE)
            holder.setVisibility2(R.id.iv_arrow, View.VISIBLE)
        }

        val tvContent = holder.getView(R.id.tv_content) as TextView
        val ivArrow = holder.getView(R.id.iv_arrow) as ImageView
        // Remember which message this row shows, so a posted measure can tell if the row was reused.
        tvContent.tag = item


        // A bean that has already been measured reuses its stored canExpand, so scrolling back to
        // it never measures again.
        if (item.hasMeasureExpanded) {
            //已测量过，直接按当前状态更新
            updateExpandState(tvContent, ivArrow, item)
        } else {
            //未测量过时先取缓存的宽度，没有则等布局完成后再测量
            val width = if (groupManager) expandedWidth else collapsedWidth
            try {
                // With no cached width, the row is collapsed to one line now and measured after
                // layout, when measuredWidth is known.
                if (width < 0) {
                    tvContent.post {
                        // The tag check skips the measure if the view was rebound to another bean
                        // before the task ran.
                        if (tvContent.tag === item) measureAndBind(tvContent, ivArrow, groupManager, item)
                    }
                    collapse(tvContent, ivArrow)
                } else {
                    applyMeasuredExpansion(tvContent, ivArrow, item, width)
                }

            } catch (ignore: Exception) {
                collapse(tvContent, ivArrow)
            }
        }


        // 取消置顶（管理者）
        holder.setOnClickListener2(R.id.iv_unpin) { onUnpin.invoke(item) }

        holder.setText2(R.id.tv_content, item.msg.message)
    }

    private fun measureAndBind(
        tvContent: TextView,
        ivArrow: ImageView,
        groupManager: Boolean,
        pin: GroupPinMessageBean
    ) {

        val defaultWidth = tvContent.measuredWidth
        // A width of zero means the view has not been laid out. Nothing is cached and
        // hasMeasureExpanded stays false, so the next bind tries again.
        if (defaultWidth <= 0) {
            collapse(tvContent, ivArrow)
            return
        }
        if (groupManager) {
            expandedWidth = defaultWidth
        } else {
            collapsedWidth = defaultWidth
        }
        applyMeasuredExpansion(tvContent, ivArrow, pin, defaultWidth)
    }

    fun collapse(tvContent: TextView, ivArrow: ImageView) {
        tvContent.maxLines = 1
        ivArrow.setImageResource(R.drawable.svg_pulse_arrow_down)
    }

    fun expand(tvContent: TextView, ivArrow: ImageView) {
        tvContent.maxLines = 20
        ivArrow.setImageResource(R.drawable.svg_pulse_arrow_up)
    }

    fun applyMeasuredExpansion(
        tvContent: TextView,
        ivArrow: ImageView,
        pin: GroupPinMessageBean,
        measuredWidth: Int
    ) {
        val textPaint = tvContent.getPaint()
        // This is the width of the whole message on one line. For example, 420 px of text in a 300
        // px view gives canExpand true, and 280 px gives false.
        val textWidth = pin.msg.message.let { textPaint.measureText(it) }
        val exceedWidth = textWidth > measuredWidth
        pin.hasMeasureExpanded = true
        pin.canExpand = exceedWidth
        updateExpandState(tvContent, ivArrow, pin)
    }

    fun updateExpandState(tvContent: TextView, ivArrow: ImageView, pin: GroupPinMessageBean) {
        //更新 展开状态，更新箭头
        if (pin.expanded && pin.canExpand) {
            expand(tvContent, ivArrow)
        } else {
            collapse(tvContent, ivArrow)
        }
        // The arrow's visibility follows canExpand through setVisibleIf.
        ivArrow.setVisibleIf {
            canExpandMessage(pin)
        }
    }

    private fun canExpandMessage(pin: GroupPinMessageBean): Boolean {
        return pin.canExpand
    }
}
