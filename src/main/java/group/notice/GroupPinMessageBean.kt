/*
 * Pinned-message row of view type 1 that carries per-message expand and measurement flags.
 */
package group.notice

import com.selnenor.android.runtime.widget.recycler.TypedListItem
import com.sendbird.android.message.BaseMessage

data class GroupPinMessageBean(val msg: BaseMessage, var expanded: Boolean = false, var canExpand: Boolean = true, var hasMeasureExpanded: Boolean = false) :
    TypedListItem(1)
