/*
 * Binds gallery beans into a list of avatar images and forwards avatar taps to an optional
 * position listener. convert sends each row to bindAvatar, which loads the image URL at 109 dp
 * square with a default profile drawable. bindAvatar then attaches a new TagAvatarClickListener,
 * which throttles taps using a last-click time stored as a long tag on the view.
 */
package tag.ui

import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.android.runtime.drawable.RoundedImageView
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemTagAvatarListBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.lib.model.tag.TagAiGenerateGalleryBean
import app.image.loadResizedCentered
import tag.gallery.TagAiGalleryPositionListener
import viewtag.getViewLongTag
import viewtag.setViewLongTag

class TagAvatarAdapter :
    BaseQuickAdapter<TagAiGenerateGalleryBean, BaseViewHolder>(R.layout.item_tag_avatar_list) {
    var itemClickListener: TagAiGalleryPositionListener? = null

    private fun bindAvatar(holder: BaseViewHolder, data: TagAiGenerateGalleryBean) {
        //头像大小
        val avatarSize = 109F
        // bind returns null if the row is not a data-binding layout, and then neither the image
        // nor the click listener is set.
        val dataBinding = DataBindingUtil.bind<ItemTagAvatarListBinding>(holder.itemView)
        if (dataBinding != null) {
            //加载头像
            dataBinding.tagAvatar?.apply {
                loadResizedCentered(
                    data.imageUrl ?: "",
                    avatarSize.dpToPx(),
                    avatarSize.dpToPx(),
                    R.drawable.svg_ic_group_profile_default
                )
            }
        }
        dataBinding?.tagAvatar?.setOnClickListener(
            TagAvatarClickListener(
                dataBinding.tagAvatar,
                500,
                this, holder,
                data
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: TagAiGenerateGalleryBean) {
        bindAvatar(holder, item)
    }

    /**
     * Passes a tap only when more than intervalMillis (500 from bindAvatar) have elapsed since the
     * time stored on targetView, or when targetView is Checkable. For example, after a click at
     * 1000 ms, a click at 1300 is dropped and one at 1600 passes.
     */
    class TagAvatarClickListener internal constructor(
        private val targetView: View,
        private val intervalMillis: Long,
        private val adapter: TagAvatarAdapter,
        private val holder: BaseViewHolder,
        private val bean: TagAiGenerateGalleryBean
    ) :
        View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            //点击判断条件：如果大于最小时间间隔，或者targetView是Checkable类型
            if (now - getViewLongTag(targetView) > intervalMillis
                || targetView is Checkable
            ) {
                //记录当前点击的时间点
                setViewLongTag(targetView, now)
                (targetView as RoundedImageView).apply {
                    // The position is read at tap time, so it follows any moves of the row since
                    // binding.
                    adapter.itemClickListener?.onItemSelected(holder.absoluteAdapterPosition, bean)
                }
            }

        }
    }
}
