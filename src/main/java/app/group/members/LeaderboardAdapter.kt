/*
 * Displays a group's member leaderboard. Each row shows a rank, a nickname, a square 32 dp avatar
 * and points formatted with thousands grouping. A tap opens the member's personal home page
 * through LeaderboardClickListener, which throttles repeated taps using a timestamp stored on the
 * row view. A long press is sent to the listener set by setListener.
 */
package app.group.members

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.ItemGroupProfileLeaderboardBinding
import com.selnenor.pulse.ui.social.group.bean.MemberLeaderBoardBean
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.core.utils.util.ColorUtils
import helper.getViewLongTag
import helper.setViewLongTag
import app.image.loadResizedCentered
import listener.LeaderboardListener

class LeaderboardAdapter : BaseQuickAdapter<MemberLeaderBoardBean.LeaderUserBean, BaseViewHolder>(R.layout.item_group_profile_leaderboard) {

    private var listener: LeaderboardListener? = null
    /**
     * Converted from dp to pixels once per adapter and used for both the width and the height of
     * each avatar.
     */
    private val avatarSize: Int = 32.0f.dpToPx()

    override fun convert(holder: BaseViewHolder, bean: MemberLeaderBoardBean.LeaderUserBean) {
        bindLeaderboard(holder, bean)
    }

    fun setListener(listener: LeaderboardListener) {
        this.listener = listener
    }

    private fun bindLeaderboard(holder: BaseViewHolder, bean: MemberLeaderBoardBean.LeaderUserBean) {
        // BRVAH's BaseViewHolder binds nothing: bind the row here (a recycled row keeps its binding).
        val binding = DataBindingUtil.bind<ItemGroupProfileLeaderboardBinding>(holder.itemView)

        binding?.rankTv?.let {
            // Positions below 1 show "--" instead of a number. For example, 0 shows "--" and 3
            // shows "3".
            it.text = if (bean.position < 1) "--" else bean.position.toString()
        }

        binding?.nickNameTv?.text = bean.nickName

        binding?.avatarIv?.loadResizedCentered(bean.profileUrl, avatarSize, avatarSize, R.drawable.svg_ic_group_profile_default)

        // The points view is looked up through the holder, not the binding, so it is used even
        // when the binding is null.
        val tvLeaderPoints = holder.getView<TextView>(R.id.leaderPointsTv)
        tvLeaderPoints.text = StringUtil.formatThousands(java.lang.String.valueOf(bean.totalPoints))

        // Both branches set all three colors, so a recycled row never keeps the previous row's
        // color.
        if (bean.isRank) {
            val color = ColorUtils.getColor(R.color.pulse_green1)
            binding?.rankTv?.setTextColor(color)
            binding?.nickNameTv?.setTextColor(color)
            tvLeaderPoints.setTextColor(color)
        } else {
            val color = ColorUtils.getColor(R.color.pulse_text1)
            binding?.rankTv?.setTextColor(color)
            binding?.nickNameTv?.setTextColor(color)
            tvLeaderPoints.setTextColor(color)
        }

        // A new listener is created on each bind, capturing this row's bean and a 500 ms throttle
        // window.
        binding?.container?.setOnClickListener(LeaderboardClickListener(binding.container, 500, bean, binding))

        // Returning true consumes the long press, so a click is not also delivered.
        binding?.container?.setOnLongClickListener {
            listener?.onItemLongClick(holder.absoluteAdapterPosition, binding.container, bean)
            true
        }
    }

    // Opens the user's home page; repeated clicks within [delay] ms are ignored unless the view is checkable.
    class LeaderboardClickListener(
        private val container: View,
        private val delay: Long,
        private val bean: MemberLeaderBoardBean.LeaderUserBean,
        private val binding: ItemGroupProfileLeaderboardBinding
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            // With a 500 ms delay, a tap 300 ms after the last accepted tap is ignored, while one
            // 600 ms later goes through.
            val intervalElapsed = currentTimeMillis - getViewLongTag(container) > delay

            if (intervalElapsed || container is Checkable) {
                // The timestamp is updated only on accepted taps, so ignored taps do not extend
                // the window.
                setViewLongTag(container, currentTimeMillis)
                // A user id of 0 or below opens nothing, but the timestamp above has still been
                // updated.
                if (bean.userId > 0) {
                    val context = binding.root.context
                    PersonalHomePageActivity.start(context, bean.userId)
                }
            }
        }
    }
}
