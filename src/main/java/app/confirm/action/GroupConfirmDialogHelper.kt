/*
 * Opens the group join tips dialog as this share action's send step, passing the type as the
 * dialog's action along with the group, follow list request and both callbacks.
 */
package app.confirm.action

import android.content.Context
import app.group.share.GroupJoinTipsDialog
import app.share.action.ShareAction
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean
import app.ext.getActivity

class GroupConfirmDialogHelper : ShareAction() {

    override fun send(
        context: Context,
        type: Int,
        groupInfo: GroupInfo,
        followListReqBean: FollowListReqBean?,
        onConfirmClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        val activity = getActivity(context)
        // Returns silently when the context yields no live activity, so showing a dialog on a
        // finishing or destroyed window is avoided and neither callback runs.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        GroupJoinTipsDialog(
            context = context,
            groupInfo = groupInfo,
            action = type,
            followListBean = followListReqBean,
            onConfirm = onConfirmClick,
            onCancel = onCancelClick
        ).show()
    }
}
