/*
 * Binds each feed item, which must be a CastContentBlockBean, into a rounded card. The card shows
 * the block label, a capped post count, a formatted creation time and up to three top-user
 * avatars. convert hands the item to bindCastBlock, which binds the view through data binding and
 * hands the avatar slots to bindTopUsers. A tap reports the position and item to voteListener and
 * then opens the block page through ARouter, but only when the item has an id.
 */
package app.feed.adapter

import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemCastVoteRecentlyFeatrueBinding
import com.selnenor.pulse.ui.social.square.bean.CastContentBlockBean
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.setRoundCorners
import app.image.loadResized
import numeric.clickNoRepeat
import ui.helper.TimeFormatter
import vote.OnVoteClickListener

/**
 * @Description 为你优选-最近话题
 */
class CastVoteRecentlyAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_cast_vote_recently_featrue) {

    /**
     * Read only when a card is tapped, so setting it after items are bound still takes effect;
     * when it is null the tap still navigates.
     */
    var voteListener: OnVoteClickListener? = null

    fun bindCastBlock(helper: BaseViewHolder, item: CastContentBlockBean) {
        val binding = DataBindingUtil.bind<ItemCastVoteRecentlyFeatrueBinding>(helper.itemView)

        binding?.run {
            container?.setRoundCorners(20f)
        }
        bindTopUsers(binding, item)

        binding?.castContentBlock?.text = StringUtil.getFormattedString(R.string.pulse_content_block, item.blockId.toString())

        val postCount = item.postCount ?: 0L

        // A null count is treated as 0, and counts above 20 are capped as text: 25 shows "20+"
        // while 7 shows "7".
        binding?.castNum?.text = if (postCount > 20) {
            StringUtil.getFormattedString(R.string.pulse_cast, "20+")
        } else {
            StringUtil.getFormattedString(R.string.pulse_cast, postCount.toString())
        }

        binding?.castTime?.text = TimeFormatter.formatTime(item.createAt)

        // absoluteAdapterPosition is read at tap time, so the reported position follows moves made
        // after binding. A null blockId sends 0 as the first route extra.
        binding?.root?.clickNoRepeat() {
            item.id?.let { blockId ->
                voteListener?.onVote(helper.absoluteAdapterPosition, item)
                ARouter.getInstance()
                    .build("/cast/CastVoteBlockActivity").withLong("ROUTER_PARAM_PAGE_cast_vote_block_id", item.blockId?.toLong() ?: 0L)
                    .withLong("ROUTER_PARAM_PAGE_cast_vote_block_id_id", blockId)
                    .navigation()
            }
        }
    }

    /**
     * Fills the three avatar slots in order from topUsers, loading each at 64 dp. Any slot without
     * a user is reset to the default drawable, so a recycled card never keeps avatars from an
     * earlier item. With 5 users only the first three show; with 1 user, slots two and three get
     * the default.
     */
    fun bindTopUsers(binding: ItemCastVoteRecentlyFeatrueBinding?, bean: CastContentBlockBean) {
        val list = bean.topUsers
        val size = list?.size ?: 0

        when {
            size >= 3 -> {
                binding?.imageOne?.loadResized(bean.topUsers?.get(0)?.profileUrl ?: "", 64f.dpToPx(), 64f.dpToPx(), R.drawable.svg_ic_group_profile_default)
                binding?.imageTwo?.loadResized(bean.topUsers?.get(1)?.profileUrl ?: "", 64f.dpToPx(), 64f.dpToPx(), R.drawable.svg_ic_group_profile_default)
                binding?.imageThree?.loadResized(bean.topUsers?.get(2)?.profileUrl ?: "", 64f.dpToPx(), 64f.dpToPx(), R.drawable.svg_ic_group_profile_default)
            }

            size == 2 -> {
                binding?.imageOne?.loadResized(bean.topUsers?.get(0)?.profileUrl ?: "", 64f.dpToPx(), 64f.dpToPx(), R.drawable.svg_ic_group_profile_default)
                binding?.imageTwo?.loadResized(bean.topUsers?.get(1)?.profileUrl ?: "", 64f.dpToPx(), 64f.dpToPx(), R.drawable.svg_ic_group_profile_default)
                binding?.imageThree?.setImageResource(R.drawable.svg_ic_group_profile_default)
            }

            size == 1 -> {
                binding?.imageOne?.loadResized(bean.topUsers?.get(0)?.profileUrl ?: "", 64f.dpToPx(), 64f.dpToPx(), R.drawable.svg_ic_group_profile_default)
                binding?.imageTwo?.setImageResource(R.drawable.svg_ic_group_profile_default)
                binding?.imageThree?.setImageResource(R.drawable.svg_ic_group_profile_default)
            }

            else -> {
                binding?.imageOne?.setImageResource(R.drawable.svg_ic_group_profile_default)
                binding?.imageTwo?.setImageResource(R.drawable.svg_ic_group_profile_default)
                binding?.imageThree?.setImageResource(R.drawable.svg_ic_group_profile_default)
            }

        }
    }


    /**
     * The cast is unconditional, so any other item type in the data list throws
     * ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        bindCastBlock(helper, item as CastContentBlockBean)
    }
}
