/*
 * Binds the group tab's rows through four delegates keyed by view type: 0 for the placeholder, 2
 * for a conversation, 3 for a title and 4 for a recommended group. resolveItemViewType reads the
 * type stored on each row's item. Because each convert casts its model to one bean class, an
 * item's type and its bean class must agree with the delegate the item reaches.
 */
package app.groupchat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.image.loadFormatted
import app.user.OfficialInfoHolder
import com.selnenor.android.runtime.widget.recycler.BaseViewHolder2
import com.selnenor.android.runtime.widget.recycler.DelegateAdapter
import com.selnenor.android.runtime.widget.recycler.ItemDelegate
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.AdapterItemGroupConversationBinding
import com.selnenor.pulse.databinding.AdapterItemGroupEmptyViewBinding
import com.selnenor.pulse.databinding.AdapterItemGroupRecomBinding
import com.selnenor.pulse.databinding.AdapterItemGroupTitleBinding
import com.selnenor.pulse.ui.social.group.cast.CastTextPatterns
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMMessage
import groupchat.GroupConversationBean
import groupchat.GroupListItem
import groupchat.GroupRecommendItemBean
import groupchat.GroupTitleItemBean
import social.group.join.GroupJoinHelper

/**
 * The group tab list: the user's group conversations (or a placeholder when there are none), then
 * a title and the recommended groups. Each row's [GroupListItem.type] is its view type.
 */
class GroupListAdapter(context: Context) : DelegateAdapter(context) {

    /** The tab's group code; the placeholder row picks its empty state from it. */
    var groupCode2: String = ""

    /**
     * All four delegates are registered at construction, before any row can be bound.
     */
    init {
        registerDelegate(EmptyDelegate())
        registerDelegate(ConversationDelegate())
        registerDelegate(TitleDelegate())
        registerDelegate(RecommendDelegate())
    }

    /**
     * No delegate registered here handles type 1, or any type other than 0, 2, 3 or 4.
     */
    override fun resolveItemViewType(position: Int): Int = getData<GroupListItem>(position).type

    /**
     * This delegate is inner, unlike the other three, because it reads the adapter's groupCode2
     * each time it binds. A new groupCode2 reaches the placeholder only when that row is bound
     * again.
     */
    private inner class EmptyDelegate : ItemDelegate<Any>() {
        override fun getItemViewType() = 0
        override fun getLayoutId() = R.layout.adapter_item_group_empty_view
        override fun createViewBinding(parent: ViewGroup): ViewBinding =
            AdapterItemGroupEmptyViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun convert(holder: BaseViewHolder2, model: Any) {
            // A holder whose binding is of another type leaves the row unbound, and the model is
            // never read.
            val binding = holder.binding as? AdapterItemGroupEmptyViewBinding ?: return
            binding.root.setGroupCode(groupCode2)
        }
    }

    private class ConversationDelegate : ItemDelegate<Any>() {
        override fun getItemViewType() = 2
        override fun getLayoutId() = R.layout.adapter_item_group_conversation
        override fun createViewBinding(parent: ViewGroup): ViewBinding =
            AdapterItemGroupConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun convert(holder: BaseViewHolder2, model: Any) {
            val binding = holder.binding as? AdapterItemGroupConversationBinding ?: return
            // A model that is not a GroupConversationBean throws ClassCastException here, unlike
            // the quiet return of the binding check above.
            val conversation = (model as GroupConversationBean).info.conversation
            binding.ivAvatar.loadFormatted(conversation.faceUrl)
            binding.tvGroupName.text = conversation.showName.orEmpty()
            // groupID is text: "123" is checked as 123, while a null or non-numeric id is checked
            // as 0.
            binding.ivOfficialTag.visibility =
                if (OfficialInfoHolder.isOfficialGroup(conversation.groupID?.toIntOrNull() ?: 0)) View.VISIBLE else View.GONE
            // The mute icon shows only for conversations set to receive messages without
            // notifying.
            binding.ivMute.visibility =
                if (conversation.recvOpt == V2TIMConversation.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE) View.VISIBLE else View.GONE

            // With no draft, a last message that has no text element, or no last message at all,
            // leaves the text empty.
            val lastMessage = conversation.lastMessage
            // A draft, when present, is what the row shows instead of the last message.
            binding.tvMessage.text = conversation.draftText ?: lastMessage?.textElem?.text.orEmpty()
            // IM timestamps are in seconds.
            binding.tvTime.text = lastMessage?.let { CastTextPatterns.formatRelativeTime(it.timestamp * 1000) }.orEmpty()
            // Status is a single value, so at most one of the sending and failed marks shows. With
            // no last message, both are hidden.
            binding.messageStatusSending.visibility =
                if (lastMessage?.status == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) View.VISIBLE else View.GONE
            binding.messageStatusFailed.visibility =
                if (lastMessage?.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) View.VISIBLE else View.GONE

            // A count of 0 hides the badge, 7 shows "7" and 100 shows "99+". The text is set even
            // while the badge is hidden.
            val unread = conversation.unreadCount
            binding.tvMessageCount.visibility = if (unread > 0) View.VISIBLE else View.GONE
            binding.tvMessageCount.text = if (unread > 99) "99+" else unread.toString()
        }
    }

    private class TitleDelegate : ItemDelegate<Any>() {
        override fun getItemViewType() = 3
        override fun getLayoutId() = R.layout.adapter_item_group_title
        override fun createViewBinding(parent: ViewGroup): ViewBinding =
            AdapterItemGroupTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun convert(holder: BaseViewHolder2, model: Any) {
            val binding = holder.binding as? AdapterItemGroupTitleBinding ?: return
            binding.root.text = (model as GroupTitleItemBean).text
        }
    }

    private class RecommendDelegate : ItemDelegate<Any>() {
        override fun getItemViewType() = 4
        override fun getLayoutId() = R.layout.adapter_item_group_recom
        override fun createViewBinding(parent: ViewGroup): ViewBinding =
            AdapterItemGroupRecomBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun convert(holder: BaseViewHolder2, model: Any) {
            val binding = holder.binding as? AdapterItemGroupRecomBinding ?: return
            val group = (model as GroupRecommendItemBean).info
            // bindGroupAvatar is an extension declared inside GroupJoinHelper, so with() brings it
            // into scope for this call.
            with(GroupJoinHelper) { group.bindGroupAvatar(binding.ivGroupBigImg) }
            binding.tvName.text = group.groupName
            binding.tvMembers.text =
                StringUtil.getFormattedString(R.string.pulse_group_member_format, group.memberCount)
            // Unlike conversation rows, recommended groups pass their numeric id straight to the
            // official check.
            binding.ivOfficialTag.visibility =
                if (OfficialInfoHolder.isOfficialGroup(group.id)) View.VISIBLE else View.GONE
        }
    }
}
