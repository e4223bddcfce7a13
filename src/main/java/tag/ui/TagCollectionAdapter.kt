/*
 * Binds gallery beans into collection cards with an optional mint status label and forwards card
 * taps to an optional position listener. convert sends each row through bindItem, which loads the
 * card image and sets the status views from the adapter's type and the bean's mintStatus. It then
 * installs a TagCollectionClickListener on the card container, which throttles taps using a
 * last-click time kept as a long tag on the view.
 */
package tag.ui

import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemTagCollectionListBinding
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ColorUtils
import com.calnotro.lib.model.tag.TagAiGenerateGalleryBean
import app.image.loadResizedCentered
import tag.gallery.TagAiGalleryPositionListener
import viewext.hide
import viewext.show
import viewtag.getViewLongTag
import viewtag.setViewLongTag

class TagCollectionAdapter(private val type: String) :
    BaseQuickAdapter<TagAiGenerateGalleryBean, BaseViewHolder>(R.layout.item_tag_collection_list) {
    var itemClickListener: TagAiGalleryPositionListener? = null

    private fun bindItem(holder: BaseViewHolder, data: TagAiGenerateGalleryBean) {
        val binding = DataBindingUtil.bind<ItemTagCollectionListBinding>(holder.itemView)
        binding?.apply {
            // A null cardUrl is passed as an empty string, and the card is requested at 172 by 250
            // dp.
            tagCard?.loadResizedCentered(
                data.cardUrl ?: "",
                172F.dpToPx(),
                250F.dpToPx(),
                R.drawable.bg_aef3c2_rectangle
            )
        }
        // Only the exact string "other_user" hides the status views; any other type shows them
        // according to mintStatus.
        if (type == "other_user") {
            binding?.apply {
                status?.hide()
                statusCoverView?.hide()
            }
        } else {
            // Status 1 shows the cover and the minting label, 3 shows the green minted label
            // without the cover, and any other value hides both.
            when (data.mintStatus) {
                //铸造中状态
                1 -> {
                    binding?.apply {
                        statusCoverView?.show()
                        status?.show()
                        //铸造中
                        status?.text = StringUtil.getFormattedString(R.string.pulse_minting_tag)
                        status?.setTextColor(ColorUtils.getColor(R.color.pulse_text1))
                    }
                }
                //已铸造状态
                3 -> {
                    binding?.apply {
                        statusCoverView?.hide()
                        status?.show()
                        status?.text = StringUtil.getFormattedString(R.string.pulse_minted_tag)
                        status?.setTextColor(ColorUtils.getColor(R.color.pulse_green1))
                    }
                }
                else -> {
                    // Hiding here matters because a recycled row keeps the visibility left by an
                    // earlier bind with status 1 or 3.
                    binding?.apply {
                        statusCoverView?.hide()
                        status?.hide()
                    }
                }

            }
        }
        binding?.mintAvatarCl?.setOnClickListener(
            TagCollectionClickListener(
                binding.mintAvatarCl,
                500,
                this, holder,
                data
            )
        )
    }

    override fun convert(holder: BaseViewHolder, item: TagAiGenerateGalleryBean) {
        bindItem(holder, item)
    }

    /**
     * A tap passes when more than intervalMillis (500 here) have elapsed since the stored time, or
     * when targetView is Checkable; with a stored time of 2000, a tap at 2400 is dropped.
     */
    class TagCollectionClickListener
    internal constructor(
        private val targetView: View,
        private val intervalMillis: Long,
        private val adapter: TagCollectionAdapter,
        private val holder: BaseViewHolder,
        private val bean: TagAiGenerateGalleryBean
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            val now = System.currentTimeMillis()
            //点击判断条件：如果大于最小时间间隔，或者targetView是Checkable类型
            if (now - getViewLongTag(targetView) > intervalMillis
                || targetView is Checkable
            ) {
                // The time is kept on the view rather than in the listener, so it survives
                // bindItem replacing the listener on rebind.
                setViewLongTag(targetView, now)
                (targetView as ConstraintLayout).apply {
                    adapter.itemClickListener?.onItemSelected(holder.absoluteAdapterPosition, bean)
                }
            }
        }
    }
}
