/*
 * Adapter for a group's pinned area that registers notice rows (type 0) and pinned-message rows
 * (type 1), each with its callbacks.
 */
package group.notice

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.TypedDelegateAdapter

class GroupPinAdapter(context: Context, isGroupManager: () -> Boolean, onNoticeRemoved: (GroupNoticeBean) -> Unit, onUnpin: (GroupPinMessageBean) -> Unit) :
    TypedDelegateAdapter(context) {

    init {
        registerDelegate(GroupNoticeDelegate(onNoticeRemoved))
        registerDelegate(GroupPinDelegate(isGroupManager,onUnpin))
    }
}
