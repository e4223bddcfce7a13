/*
 * Wraps a conversation as a group list item built with GroupListItem argument 2.
 */
package groupchat

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo

data class GroupConversationBean(val info: ConversationInfo) : GroupListItem(2)
