/*
 * Builds the flat item list for a group list: conversations kept sorted in a TreeSet, a
 * placeholder when there are none, then a title and the recommended groups. setConversations
 * replaces the whole set and drops recommendations whose id matches a group conversation.
 * setRecommendations replaces the recommendations without pruning, so calling it after
 * setConversations can bring back groups already joined. buildItems reads both collections fresh
 * on each call.
 */
package groupchat

import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.calnotro.common.util.ktx.intToString
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import java.util.TreeSet

class GroupListManager {

    /**
     * The comparator never returns 0, not even for the same object, so every added entry is kept
     * and lookups by element cannot match; the set is only rebuilt through clear and addAll.
     */
    private val conversationSet = TreeSet<ConversationInfo> { o1: ConversationInfo, o2: ConversationInfo ->
        // Pinned conversations are sorted first.
        if (o1.isTop && !o2.isTop) {
            return@TreeSet -1 // pinned o1 sorts before o2.
        } else if (o2.isTop && !o1.isTop) {
            return@TreeSet 1 // pinned o2 sorts before o1.
        }
        return@TreeSet compareMessages(o1, o2)
    }

    private val recommendedGroups = ArrayList<GroupInfo>()

    /**
     * Entries with a last message sort before those without. Two with messages sort newest first:
     * timestamps 200 and 100 give 100.compareTo(200) = -1, so the 200 one comes first. Two without
     * messages sort by higher orderKey first. Ties return -1.
     */
    fun compareMessages(o1: ConversationInfo, o2: ConversationInfo): Int {
        val lhsLastMessage: V2TIMMessage? = o1.lastMessage
        val rhsLastMessage: V2TIMMessage? = o2.lastMessage
        if (lhsLastMessage == null && rhsLastMessage == null) {
            return if (o1.orderKey > o2.orderKey) {
                -1
            } else if (o1.orderKey < o2.orderKey) {
                1
            } else {
                // TreeSet will delete data with a score of 0, causing duplicate messages to disappear, forcing a non-zero score to be returned.
                -1
            }
        } else if (lhsLastMessage != null && rhsLastMessage != null) {
            val lhsTimestamp = lhsLastMessage.timestamp
            val rhsTimestamp = rhsLastMessage.timestamp
            return rhsTimestamp.compareTo(lhsTimestamp).let {
                if (it == 0) -1 else it
            }
        } else if (lhsLastMessage == null) {
            return 1
        }
        return -1
    }

    fun buildItems(): List<GroupListItem> {
        val items = mutableListOf<GroupListItem>()
        // A GroupListItem(0) placeholder keeps the list non-empty when there are no conversations.
        if (conversationSet.isEmpty()) {
            // place holder.
            items.add(GroupListItem(0))
        } else {
            items.addAll(conversationSet.map { GroupConversationBean(it) })
        }
        if (recommendedGroups.isNotEmpty()) {
            items.add(GroupTitleItemBean(StringUtil.getFormattedString(R.string.pulse_groupsRecommendForYou)))
            items.addAll(recommendedGroups.map { GroupRecommendItemBean(it) })
        }
        return items
    }

    fun size(): Int = conversationSet.size

    fun setConversations(conversations: List<ConversationInfo>) {
        conversationSet.clear()
        conversationSet.addAll(conversations)
        // remove from recommended.
        for (info in conversations) {
            if (!info.isGroup) continue
            recommendedGroups.removeIf {
                it.id.intToString() == info.id
            }
        }
    }

    fun setRecommendations(recommendList: List<GroupInfo>) {
        recommendedGroups.clear()
        recommendedGroups.addAll(recommendList)
    }
}
