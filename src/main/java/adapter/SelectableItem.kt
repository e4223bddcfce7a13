package adapter

/**
 * Base for a checkable list row; by default one selection at most, and unchecked and disabled.
 */
abstract class SelectableItem(
    val sortOrder: Int,    // 排序字段
    var checked: Boolean = false,     // 是否被选中
    var enabled: Boolean = false,      // 是否可被选中
    var maxCount: Int = 1   // 最大选中数
)
