/*
 * Binds one group row of the group search list from a SearchGroupCommonBean's groupBean: avatar,
 * chain icon, name, masked token address, member count and a joined mark. Partial rebinds are
 * driven by payload strings. The full bind and the payload path share bindJoined, so both show the
 * joined mark the same way. Taps go to openGroup, which chooses chat or visitor profile at tap
 * time from the IM SDK's joined state, not from the bean's isJoined flag.
 */
package app.social.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import analytics.Tracker
import app.social.search2.SearchGroupCommonBean
import app.util.maskString
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.ItemSearchGroupContentBinding
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils

/**
 * A group row of the group search list (view type 3). A tap is tracked under event, then opens
 * the group chat for members and the group profile, as a visitor, for everyone else.
 */
class SearchGroupContentItem(private val event: String) : ItemDelegate<Any>() {

    override fun getItemViewType(): Int = 3

    override fun getLayoutId(): Int = R.layout.item_search_group_content

    override fun createViewBinding(parent: ViewGroup): ViewBinding =
        ItemSearchGroupContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)

    override fun convert(holder: BaseViewHolder2, model: Any) {
        // A holder without this binding type, or a bean without a group, returns here, so a
        // recycled view keeps whatever it last showed.
        val binding = holder.binding as? ItemSearchGroupContentBinding ?: return
        val group = (model as SearchGroupCommonBean).groupBean ?: return
        Glide.with(binding.root).load(group.profileUrl).into(binding.imgAvatar)
        Glide.with(binding.root).load(PulseWalletManager.getChainIconUrl(group.chainName)).into(binding.imgChain)
        binding.tvItemTitle.text = group.groupName.orEmpty()
        binding.tvItemTokenAddress.text = group.tokenAddress.maskString()
        binding.tvMember.text = group.memberCount.toString()
        bindJoined(binding, group)
        // The listener captures this bind's group, and each rebind replaces it, so a recycled row
        // opens the group it now shows.
        binding.root.setOnClickListener { openGroup(group) }
    }

    /** "UPDATE_JOINED_STATE" and "UPDATE_GROUP_NAME" refresh only that part of the row. */
    override fun bindPayloads(holder: BaseViewHolder2, model: Any, payloads: MutableList<Any?>) {
        val binding = holder.binding as? ItemSearchGroupContentBinding ?: return
        val group = (model as SearchGroupCommonBean).groupBean ?: return
        // An empty payload list means a full rebind, so it falls through to convert.
        if (payloads.isEmpty()) {
            convert(holder, model)
            return
        }
        // Payloads are matched by equality with these two strings, and any others are ignored.
        // Both can apply in one pass, for example when both strings are in one list.
        if ("UPDATE_JOINED_STATE" in payloads) {
            bindJoined(binding, group)
        }
        if ("UPDATE_GROUP_NAME" in payloads) {
            binding.tvItemTitle.text = group.groupName.orEmpty()
        }
    }

    private fun bindJoined(binding: ItemSearchGroupContentBinding, group: GroupItemBean) {
        binding.tvJoined.visibility = if (group.isJoined) View.VISIBLE else View.GONE
    }

    private fun openGroup(group: GroupItemBean) {
        Tracker.trackClick("search_group", event)
        val groupId = group.id.toString()
        // Membership is asked of the IM SDK when the row is tapped. A group joined after the row
        // was bound therefore opens its chat even while tvJoined still shows the older state.
        if (TencentImChat.isJoinedGroup(groupId)) {
            ClassicUIUtils.startChatActivity(groupId, V2TIMConversation.V2TIM_GROUP, group.groupName, "")
        } else {
            ARouter.getInstance()
                .build("/group/GroupProfileInfoNewActivity")
                .withString("router_param_group_profile_info_bean_id", groupId)
                .withBoolean("router_param_group_profile_info_is_visitor", true)
                .navigation()
        }
    }
}
