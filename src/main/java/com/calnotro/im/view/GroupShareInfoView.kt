/*
 * Shows a preview card for a shared group by inflating its layout into itself. bindGroupShare then
 * fills in the quoted group name, a join button that depends on membership, and an avatar cluster.
 */
package com.calnotro.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.selnenor.pulse.common.util.StringUtil
import com.calnotro.im.bean.GroupShareBean
import com.sendbird.uikit.databinding.LayoutGroupShareInfoBinding
import com.tencent.im.TencentImChat
import app.resources.DrawableIds
import app.resources.StringIds

class GroupShareInfoView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val binding: LayoutGroupShareInfoBinding

    init {
        orientation = VERTICAL
        setBackgroundResource(DrawableIds.primaryDrawableId)
        binding = LayoutGroupShareInfoBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindGroupShare(groupShareBean: GroupShareBean) {
        // The formatted name is wrapped in literal double quotes.
        binding.tvGroupName.text = "\"%s\"".format(StringUtil.getFormattedString(StringIds.groupNameFormat, groupShareBean.groupName))
        val isJoinedGroup = TencentImChat.isJoinedGroup(groupShareBean.groupId)
        // Once the user has joined, the button is disabled and shows the joined label.
        binding.tvJoinGroup.isEnabled = !isJoinedGroup
        binding.tvJoinGroup.text = if (isJoinedGroup) {
            context.getString(StringIds.joinedLabel)
        } else {
            context.getString(StringIds.joinLabel)
        }
        val list = arrayListOf<String>()
        // Token groups show their profile image separately instead of in the member list
        if (groupShareBean.groupCategory != "TOKEN") {
            // A null profileUrl becomes an empty string so the profile slot still leads the list.
            list.add(groupShareBean.profileUrl ?: "")
        }
        // With five member avatars, a non-token group ends up with four entries (profile plus
        // three) and a token group with three.
        list.addAll(groupShareBean.memberAvatars?.take(3) ?: emptyList())
        // Only token groups pass profileUrl as the separate first argument; other groups pass
        // null.
        binding.avatarGroupView.setAvatars(
            if (groupShareBean.groupCategory == "TOKEN") {
                groupShareBean.profileUrl
            } else {
                null
            }, list
        )
    }
}
