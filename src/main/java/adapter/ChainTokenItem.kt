package adapter

/**
 * A token to hold (view type 3), shown with its symbol, name and chain icon.
 */
class ChainTokenItem(
    val symbol: String,
    val name: String,
    val chainName: String,
    val imageUrl: String,
) : SelectableItem(sortOrder = 3)
