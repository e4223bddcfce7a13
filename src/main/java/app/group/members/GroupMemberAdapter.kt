/*
 * Binds group owner and moderator rows for a BRVAH list. convert hands each item to bindMember,
 * which sets the role badge, nickname, avatar and social icon through the row's data binding.
 * Owners get the lord label in green and all others the moderator label in gold. Tapping the row
 * opens the member's home page, with taps within 500 ms ignored.
 */
package app.group.members

import android.content.res.ColorStateList
import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemGroupProfileOwnerModecatorBinding
import com.selnenor.pulse.ui.social.group.profile.GroupMember
import com.calnotro.common.util.ktx.dpToPx
import app.image.loadResized
import androidx.core.content.ContextCompat
import numeric.setDebouncedClickListener
import numeric.setVisible
import pulse.router.RouterHelper

class GroupMemberAdapter() :
    BaseQuickAdapter<GroupMember, BaseViewHolder>(R.layout.item_group_profile_owner_modecator) {

    /**
     * Fills one member row.
     */
    fun bindMember(holder: BaseViewHolder, member: GroupMember) {
        val width = 32f
        val height = 32f
        // BRVAH's BaseViewHolder binds nothing: bind the row here (a recycled row keeps its binding).
        val binding = DataBindingUtil.bind<ItemGroupProfileOwnerModecatorBinding>(holder.itemView)
        binding?.apply {
            // 设置角色标识
            tvRole?.let {
                // Any member whose isOwner is false is shown as a moderator.
                it.text = if (member.isOwner) {
                    context.getString(R.string.pulse_lord)
                } else {
                    context.getString(R.string.pulse_moderator)
                }

                // 设置背景和文字颜色
                it.backgroundTintList = if (member.isOwner) {
                    ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.pulse_green2))
                } else {
                    ColorStateList.valueOf(ContextCompat.getColor(it.context, R.color.pulse_gold3))
                }
                it.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        if (member.isOwner) R.color.pulse_green1 else R.color.pulse_gold1
                    )
                )
            }

            nickNameTv?.text = member.nickName

            avatarIv?.let {
                // The 32 dp size is converted to pixels before loading.
                it.loadResized(
                    member.profileUrl,
                    width.dpToPx(),
                    height.dpToPx(),
                    R.drawable.svg_ic_group_profile_default
                )
            }

            // 设置社交媒体图标及其点击事件
            tvXLogo?.let {
                // The icon shows only when socialAcctName is non-blank, and tapping it opens that
                // value in a browser through RouterHelper.
                it.setVisible(!member.socialAcctName.isNullOrBlank())
                it.setDebouncedClickListener {
                    copySocialAcctName(member, it)
                }
            }

            // A new listener is set on each bind, so a recycled row opens the member it currently
            // shows. The last click time lives in the container's tag, so the 500 ms gap carries
            // over between members shown in that row.
            container?.setOnClickListener(DebouncedClickListener(container, 500L, member))
        }
    }

    private fun copySocialAcctName(
        member: GroupMember,
        view: View
    ) {
        RouterHelper.openUrlInBrowser(
            context,
            member.socialAcctName
        )
    }

    override fun convert(holder: BaseViewHolder, item: GroupMember) {
        bindMember(holder, item)
    }


}
