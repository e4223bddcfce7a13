package adapter

/**
 * The "new users only" condition row (view type 0).
 */
class NewUserItem : SelectableItem(sortOrder = 0)
