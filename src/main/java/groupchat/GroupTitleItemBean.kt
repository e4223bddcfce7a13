package groupchat

/**
 * View type 3 is the header shown above the recommended groups.
 */
data class GroupTitleItemBean(val text: String) : GroupListItem(3)
