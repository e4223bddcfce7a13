/*
 * Selectable chain entry with display and chain names and an icon URL, sorted with order 4.
 */
package adapter

class ChainSelectItem(
    val name: String,
    val chainName: String,
    val imageUrl: String,
) : SelectableItem(sortOrder = 4)
