package groupchat

/**
 * A row of the group list; [type] is its view type: 0 the empty placeholder, 2 a conversation,
 * 3 the recommendations title, 4 a recommended group.
 */
open class GroupListItem(val type: Int)
