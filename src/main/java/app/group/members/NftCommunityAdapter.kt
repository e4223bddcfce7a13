/*
 * Lists a group community's NFTs as cards. Each card shows an image with rounded top corners,
 * "name #tokenId", a price and currency, and the owner's avatar and nickname. Tapping the owner
 * area opens the owner's home page through NftOwnerClickListener, which throttles repeated taps
 * with a timestamp kept on the tapped view. This adapter takes no caller listener.
 */
package app.group.members

import android.view.View
import android.widget.Checkable
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemGroupProfileNftCommunityBinding
import com.selnenor.pulse.ui.social.group.bean.GroupNftCommunityBean
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import helper.getViewLongTag
import helper.setViewLongTag
import app.image.loadFormatted
import app.image.loadRounded
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class NftCommunityAdapter : BaseQuickAdapter<GroupNftCommunityBean, BaseViewHolder>(R.layout.item_group_profile_nft_community) {

    override fun convert(holder: BaseViewHolder, bean: GroupNftCommunityBean) {
        bindNftCommunity(holder, bean)
    }

    private fun bindNftCommunity(holder: BaseViewHolder, bean: GroupNftCommunityBean) {
        // BRVAH's BaseViewHolder binds nothing: bind the row here (a recycled row keeps its binding).
        val binding = DataBindingUtil.bind<ItemGroupProfileNftCommunityBinding>(holder.itemView)

        // A 12-unit corner radius is applied only to the top corners.
        binding?.avatar?.loadRounded(bean.imageUrl, 12f, RoundedCornersTransformation.CornerType.TOP)

        // A missing part becomes empty. For example, name "Ape" with a null tokenId shows "Ape #".
        binding?.title?.text = "${bean.name ?: ""} #${bean.tokenId ?: ""}"

        // A null price or currency symbol shows "-".
        binding?.subTitle?.text = bean.price?.toString() ?: "-"

        binding?.subTitle2?.text = bean.currencySymbol ?: "-"

        binding?.ownerAvatar?.loadFormatted(bean.owner?.profileUrl ?: "")

        binding?.ownerName?.text = bean.owner?.userNickname ?: ""

        // A new listener is created per bind, holding this card's bean and a 500 ms throttle
        // window.
        binding?.ownerLl?.setOnClickListener(NftOwnerClickListener(binding.ownerLl, 500, bean))
    }

    // Opens the owner's home page; repeated clicks within [delay] ms are ignored unless the view is checkable.
    class NftOwnerClickListener(
        private val anchor: View,
        private val delay: Long,
        private val bean: GroupNftCommunityBean
    ) : View.OnClickListener {

        override fun onClick(v: View) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - getViewLongTag(anchor) > delay || anchor is Checkable) {
                // Updated only when the tap is accepted, so taps inside the window do not push it
                // further out.
                setViewLongTag(anchor, currentTimeMillis)
                val context = anchor.context
                // With no owner or owner id, 0 is passed to PersonalHomePageActivity.start. No id
                // check is made here.
                PersonalHomePageActivity.start(context, bean.owner?.userId ?: 0)
            }
        }
    }
}
