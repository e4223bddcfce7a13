/*
 * Shows the conditions a user must meet to claim a red packet, one row per item. The row type
 * comes from each item's sortOrder, and each of the five registered delegates handles one type,
 * inflates its own binding and fills it from a SelectableItem. The two requirement delegates show
 * fixed text on a fully rounded card. The media, token and NFT delegates are inner classes so they
 * can reach the jumpTargetLink callback and the private updateItemStyle extension. In those rows,
 * checked shows the numbered title and rounds the top corners, and enabled rounds the bottom
 * corners, so consecutive rows join into one card.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.DelegateAdapter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterRedPacketConditionMediaItemBinding
import com.selnenor.pulse.databinding.AdapterRedPacketConditionNftItemBinding
import com.selnenor.pulse.databinding.AdapterRedPacketConditionRequirementItemBinding
import com.selnenor.pulse.databinding.AdapterRedPacketConditionTokenItemBinding
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.transaction.redpacket.model.SocialMediaBean
import delegate.BindingItemDelegate
import extensions.clicks
import helper.appDpToPx
import app.redpacket.event.SocialSourceMapper
import app.ext.setVisibleIf

/**
 * @Description: Red packet condition adapter
 */
class RedPacketConditionAdapter(context: Context, private val jumpTargetLink:(SocialMediaBean)->Unit) : DelegateAdapter(context) {

    /**
     * The view types 0 to 4 returned by the delegates must be unique and must match the sortOrder
     * values the items carry: 0 new user, 1 invite, 2 social media, 3 token, 4 NFT.
     */
    init {
        registerDelegate(NewUserConditionProvider())
        registerDelegate(RequirementInviteProvider())
        registerDelegate(MediaConditionProvider())
        registerDelegate(TokenConditionProvider())
        registerDelegate(NftConditionProvider())
    }

    /**
     * The view type is taken as-is from sortOrder. The cast throws a ClassCastException if mData
     * holds anything other than a SelectableItem.
     */
    override fun resolveItemViewType(position: Int): Int {
        val model = mData[position] as SelectableItem
        return model.sortOrder
    }

    /**
     * A nested class, not inner, because it needs only the delegate's own context and no state
     * from the adapter.
     */
    class NewUserConditionProvider : BindingItemDelegate() {

        override fun getViewType(): Int = 0

        override fun createBinding(parent: ViewGroup): AdapterRedPacketConditionRequirementItemBinding {
            return AdapterRedPacketConditionRequirementItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        }

        override fun convert(binding: ViewBinding, item: Any) {
            bindNewUser(binding as AdapterRedPacketConditionRequirementItemBinding, item as SelectableItem)
        }

        /**
         * The index label formats maxCount into rp_requirement_number. The background is the fully
         * rounded shape, which is the same one updateItemStyle picks for a row that is both head
         * and tail.
         */
        fun bindNewUser(binding: AdapterRedPacketConditionRequirementItemBinding, model: SelectableItem) {
            binding.tvConditionIndex.text = StringUtil.getFormattedString(R.string.rp_requirement_number, model.maxCount)
            binding.tvCondition.text = context.getString(R.string.rp_new_user)
            binding.root.setBackgroundResource(R.drawable.bg_shape_solid_grey5_corner_8dp)
        }
    }

    /**
     * Uses the same layout as the new-user row and differs only in the condition text.
     */
    class RequirementInviteProvider : BindingItemDelegate() {

        override fun getViewType(): Int = 1

        override fun createBinding(parent: ViewGroup): AdapterRedPacketConditionRequirementItemBinding {
            return AdapterRedPacketConditionRequirementItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        }

        override fun convert(binding: ViewBinding, item: Any) {
            bindRequirement(binding as AdapterRedPacketConditionRequirementItemBinding, item as SelectableItem)
        }

        fun bindRequirement(binding: AdapterRedPacketConditionRequirementItemBinding, model: SelectableItem) {
            binding.tvConditionIndex.text = StringUtil.getFormattedString(R.string.rp_requirement_number, model.maxCount)
            binding.tvCondition.text = context.getString(R.string.rp_condition_invite_by_owner)
            binding.root.setBackgroundResource(R.drawable.bg_shape_solid_grey5_corner_8dp)
        }
    }

    /**
     * An inner class because link clicks are forwarded to the adapter's jumpTargetLink.
     */
    inner class MediaConditionProvider : BindingItemDelegate() {

        override fun getViewType(): Int = 2

        override fun createBinding(parent: ViewGroup): AdapterRedPacketConditionMediaItemBinding {
            return AdapterRedPacketConditionMediaItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        }

        override fun convert(binding: ViewBinding, item: Any) {
            bindMedia(binding as AdapterRedPacketConditionMediaItemBinding, item as SelectableItem)
        }

        fun bindMedia(binding: AdapterRedPacketConditionMediaItemBinding, model: SelectableItem) {

            // An item of any other subtype returns before anything is written, so the recycled
            // view keeps what it showed before.
            if (model !is SocialMediaEntry) return

            // A null source becomes an empty string before the icon lookup, so the mapper always
            // receives a non-null key.
            binding.ivSource.setImageResource(SocialSourceMapper.getSocialIconRes(model.info.source ?: ""))
            binding.tvLink.text = model.info.link

            // checked is passed as isHead and enabled as isTail. For example, checked=true and
            // enabled=false gives a top padding of 4dp, a bottom padding of 8dp and only the top
            // corners rounded.
            binding.layoutInfo.updateItemStyle(binding.root, model.checked, model.enabled)

            binding.layoutTitle.setVisibleIf { model.checked }

            // The title texts are written only when checked, the same flag that drives
            // layoutTitle's visibility on the line above.
            if (model.checked) {
                binding.tvConditionIndex.text = StringUtil.getFormattedString(R.string.rp_requirement_number, model.maxCount)
                binding.tvCondition.text = context.getString(R.string.pulse_follow_social_media)
            }

            // The listener is set again on every bind so that it always sends the info of the item
            // currently shown.
            binding.tvLink.clicks { jumpTargetLink.invoke(model.info) }
        }
    }

    /**
     * An inner class only so it can use updateItemStyle.
     */
    inner class TokenConditionProvider : BindingItemDelegate() {

        override fun getViewType(): Int = 3

        override fun createBinding(parent: ViewGroup): AdapterRedPacketConditionTokenItemBinding {
            return AdapterRedPacketConditionTokenItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        }

        override fun convert(binding: ViewBinding, item: Any) {
            bindToken(binding as AdapterRedPacketConditionTokenItemBinding, item as SelectableItem)
        }

        fun bindToken(binding: AdapterRedPacketConditionTokenItemBinding, model: SelectableItem) {

            if (model !is ChainTokenItem) return

            Glide.with(binding.ivCoin).load(model.imageUrl).into(binding.ivCoin)

            // The chain icon is looked up by chain name. When no config is found, ivChain is not
            // loaded and keeps its previous image.
            val chainConfig = PulseWalletManager.getChainConfigByName(model.chainName)

            chainConfig?.let {
                Glide.with(binding.ivChain).load(it.iconUrl).into(binding.ivChain)
            }

            binding.tvSymbol.text = model.symbol
            binding.tvName.text = model.name

            binding.layoutInfo.updateItemStyle(binding.root, model.checked, model.enabled)

            binding.layoutTitle.setVisibleIf { model.checked }

            // The title uses rp_token_holding. Like the media row, it is only filled when the item
            // is checked.
            if (model.checked) {
                binding.tvConditionIndex.text = StringUtil.getFormattedString(R.string.rp_requirement_number, model.maxCount)
                binding.tvCondition.text = context.getString(R.string.rp_token_holding)
            }
        }
    }

    /**
     * Mirrors the token row, but there is no symbol text and the item must be a ChainSelectItem.
     */
    inner class NftConditionProvider : BindingItemDelegate() {

        override fun getViewType(): Int = 4

        override fun createBinding(parent: ViewGroup): AdapterRedPacketConditionNftItemBinding {
            return AdapterRedPacketConditionNftItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        }

        override fun convert(binding: ViewBinding, item: Any) {
            bindNft(binding as AdapterRedPacketConditionNftItemBinding, item as SelectableItem)
        }

        fun bindNft(binding: AdapterRedPacketConditionNftItemBinding, model: SelectableItem) {

            // Any other SelectableItem returns without binding.
            if (model !is ChainSelectItem) return

            Glide.with(binding.ivCoin).load(model.imageUrl).into(binding.ivCoin)

            val chainConfig = PulseWalletManager.getChainConfigByName(model.chainName)

            chainConfig?.let {
                Glide.with(binding.ivChain).load(it.iconUrl).into(binding.ivChain)
            }

            binding.tvName.text = model.name

            binding.layoutInfo.updateItemStyle(binding.root, model.checked, model.enabled)

            binding.layoutTitle.setVisibleIf { model.checked }

            if (model.checked) {
                binding.tvConditionIndex.text = StringUtil.getFormattedString(R.string.rp_requirement_number, model.maxCount)
                binding.tvCondition.text = context.getString(R.string.rp_nft_holding)
            }
        }
    }

    // Rounds the top corners for the first item and the bottom corners for the last one
    private fun View.updateItemStyle(rootView: View, isHead: Boolean, isTail: Boolean) {
        // The padding is applied to the inner view, while the background is set on rootView. A
        // head row gets 4dp on top instead of 8dp, and a tail row gets 16dp at the bottom instead
        // of 8dp.
        setPadding(
            0,
            if (isHead) appDpToPx(4f) else appDpToPx(8f),
            0,
            appDpToPx(if (isTail) 16f else 8f)
        )

        // The four cases cover every combination of the two flags. A row that is neither head nor
        // tail gets square corners, so it joins its neighbours.
        rootView.setBackgroundResource(
            when {
                isHead && isTail -> R.drawable.bg_shape_solid_grey5_corner_8dp
                isHead -> R.drawable.bg_shape_solid_grey5_corner_top_8dp
                isTail -> R.drawable.bg_shape_solid_grey5_corner_bottom_8dp
                else -> R.drawable.bg_shape_solid_grey5
            }
        )
    }
}
