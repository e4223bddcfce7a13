package adapter

/**
 * The "invited by the group owner" condition row (view type 1).
 */
class OwnerInviteItem : SelectableItem(sortOrder = 1)
