/*
 * Shows the share variant of the group-join confirm dialog, using the same joinType branching as
 * CyroRaMessage but with the pulse_join_group_share strings. send builds the title from context
 * resources, then the body and button label, and hands both callbacks to
 * ActivityUtils.showConfirmDialog unchanged. Both builders are private, so send is the only way
 * in.
 */
package app.cyrora

import android.content.Context
import app.ext.ActivityUtils
import app.share.action.ShareAction
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean
import numeric.NumberUtils

class JoinShareMessage : ShareAction() {

    override fun send(
        context: Context,
        joinType: Int,
        groupInfo: GroupInfo,
        followListReqBean: FollowListReqBean?,
        onConfirmClick: () -> Unit,
        onCancelClick: () -> Unit
    ) {
        val title = context.getString(R.string.pulse_join_group_share)
        ActivityUtils.showConfirmDialog(
            context, R.drawable.pulse_common_face_thinking, title,
            buildShareMessage(joinType, groupInfo),
            buildJoinLabel(joinType, groupInfo.groupName),
            onConfirmClick,
            onCancelClick
        )
    }

    /**
     * groupName is non-null here. Types 2 and 3 fill the same token label with it, while type 1
     * and every other type use fixed text.
     */
    private fun buildJoinLabel(joinType: Int, groupName: String): String = when (joinType) {
        1 -> StringUtil.getFormattedString(R.string.pulse_get_pulse)
        2 -> StringUtil.getFormattedString(R.string.pulse_get_token, groupName)
        3 -> StringUtil.getFormattedString(R.string.pulse_get_token, groupName)
        else -> StringUtil.getFormattedString(R.string.pulse_Join)
    }

    /**
     * Type 2 reads the minimum hold token amount from the SocialCastManager singleton on every
     * call. For any type outside 1 to 3, a joinConditions value such as "2.5" (2.5 > 0.0) reuses
     * the condition text. A value converting to 0.0 or less gives the rp text.
     */
    private fun buildShareMessage(joinType: Int, groupInfo: GroupInfo): String {
        return when (joinType) {
            1 -> StringUtil.getFormattedString(
                R.string.pulse_join_group_share_condition,
                groupInfo.joinConditions
            )

            2 -> StringUtil.getFormattedString(
                R.string.pulse_join_group_share_token,
                SocialCastManager.getInstance().castLimit.joinGroupMinHoldTokenAmount,
                groupInfo.groupName
            )

            3 -> StringUtil.getFormattedString(
                R.string.pulse_join_group_share_nft,
                groupInfo.groupName
            )

            else -> if (NumberUtils.toDouble(groupInfo.joinConditions) > 0.0) StringUtil.getFormattedString(
                R.string.pulse_join_group_share_condition,
                groupInfo.joinConditions
            ) else StringUtil.getFormattedString(
                R.string.pulse_join_group_share_rp
            )
        }
    }
}
