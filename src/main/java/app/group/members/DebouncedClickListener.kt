/*
 * Opens a group member's personal home page on click and ignores repeat clicks within interval
 * milliseconds. The last accepted click time is kept as a long tag on target, so it is shared by
 * all listeners on that view.
 */
package app.group.members

import android.view.View
import android.widget.Checkable
import com.selnenor.pulse.ui.social.group.profile.GroupMember
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import ui.helper.getViewLongTag
import ui.helper.setViewLongTag

class DebouncedClickListener(val target: View, val interval: Long, val member: GroupMember) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = target.getViewLongTag()
        // Clicks within the interval are ignored, except on checkable views
        if (currentTime - lastClickTime > interval || target is Checkable) {
            target.setViewLongTag(currentTime)
            PersonalHomePageActivity.start(target.context, member.clientId)
        }
    }
}
