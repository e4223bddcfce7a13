/*
 * Shows a prompt before joining a group, where the action code picks both the confirm button's
 * label and how the entry-condition row looks. bindViews does all the setup in one pass. It wires
 * the two buttons and chooses a condition message per action, which it hands to setConditionState.
 * It then fills the avatar, the name-with-member-count line and the followings line built by
 * getFollowUserText. Both buttons dismiss the dialog first and then run the matching caller
 * callback, so the caller decides what happens next.
 */
package app.group.share

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import app.ui.dialog.BaseViewBindingDialog
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.DialogGroupShareJoinTipsBinding
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean
import com.selnenor.pulse.ui.view.GroupAvatarView
import numeric.NumberUtils
import numeric.onSingleClick
import social.group.join.GroupJoinHelper

/**
 * 入群提示弹窗
 * @param groupInfo 群信息（群名、人数等）
 * @param action 按钮类型
 *   1 = Pulse 不达标（Get Pulse）
 *   2 = 持仓不达标（Get Token）
 *   3 = NFT 不达标（Get Token）
 *   其他 = 满足条件（Join）
 */
class GroupJoinTipsDialog(
    context: Context,
    private val groupInfo: GroupInfo,
    private val action: Int,
    private val followListBean: FollowListReqBean?,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit
) : BaseViewBindingDialog<DialogGroupShareJoinTipsBinding>(context) {

    override fun createBinding(): DialogGroupShareJoinTipsBinding {
        return DialogGroupShareJoinTipsBinding.inflate(LayoutInflater.from(context))
    }

    override fun bindViews(view: View) {
        binding.tvCancel.onSingleClick { onCancelClick(it) }
        // onConfirm gets no argument, so the caller must already know which action it passed in to
        // tell Join apart from Get Pulse or Get Token.
        binding.tvJoin.onSingleClick { onConfirmClick(it) }

        // 设置按钮文案
        binding.tvJoin.text = getJoinButtonText(action, groupInfo.groupName)

        // 设置条件展示
        if (action == 1) {
            // Pulse 不达标，显示红色提示
            val tips =
                StringUtil.getFormattedString(
                    R.string.pulse_group_hold_pulse,
                    StringUtil.formatThousands(
                        NumberUtils.toPlainString(groupInfo.joinConditions)
                    )
                )
            // Actions 1 to 3 all mark the condition unmet, so the row shows a red cross and
            // "(0/1)"; only the message differs. Action 1 formats joinConditions as the Pulse
            // amount, 2 uses the global minimum token amount from SocialCastManager plus the group
            // name, and 3 uses only the group name.
            setConditionState(true, tips)
        } else if (action == 2) {
            // 持仓不达标，显示红色提示
            val tips =
                StringUtil.getFormattedString(
                    R.string.pulse_group_hold_token,
                    SocialCastManager
                        .getInstance()
                        .castLimit
                        .joinGroupMinHoldTokenAmount,
                    groupInfo.groupName
                )
            setConditionState(true, tips)
        } else if (action == 3) {
            // NFT 数量不达标，显示红色提示
            val tips =
                StringUtil.getFormattedString(
                    R.string.pulse_group_hold_nft,
                    groupInfo.groupName
                )
            setConditionState(true, tips)
        } else {
            // 满足条件，显示已完成状态
            val joinConditionThreshold = NumberUtils.toIntOrZero(groupInfo.joinConditions)
            if (joinConditionThreshold > 0) {
                val tips =
                    StringUtil.getFormattedString(
                        R.string.pulse_group_hold_pulse,
                        StringUtil.formatThousands(
                            NumberUtils.toPlainString(groupInfo.joinConditions)
                        )
                    )
                setConditionState(false, tips)
            } else {
                // A threshold of 0, or a value toIntOrZero cannot read, hides the whole condition
                // row instead of showing a met condition.
                binding.layoutCondition.visibility = View.GONE
            }
            // When the user qualifies, Join is the only button left on the button row.
            binding.tvCancel.visibility = View.GONE
        }

        // 设置群头像
        val groupAvatarView = binding.groupAvatarView
        // bindGroupAvatar is an extension declared inside GroupJoinHelper, so it is only callable
        // with that object in scope as receiver, which with(...) provides.
        with(GroupJoinHelper) { groupInfo.bindGroupAvatar(groupAvatarView) }

        // 群名 + 成员数
        binding.tvGroupName.text =
            String.format(
                "%s (%s)",
                StringUtil.getFormattedString(
                    R.string.pulse_people_group,
                    groupInfo.groupName
                ),
                groupInfo.memberCount
            )

        // 关注的人入群提示
        val followText = getFollowUserText(followListBean)
        // getFollowUserText returns an empty result both when no bean was passed and when total is
        // 0, and either case hides the line.
        if (followText.isEmpty()) {
            binding.followUserListTips.visibility = View.GONE
        } else {
            binding.followUserListTips.text = followText
            binding.followUserListTips.visibility = View.VISIBLE
        }
    }

    /**
     * 点击"取消"按钮
     */
    fun onCancelClick(view: View) {
        // Dismiss runs before the callback, so the callback already sees a closed dialog and can
        // open other UI.
        dismiss()
        onCancel()
    }

    /**
     * 点击确认按钮（Join / Get Pulse / Get Token）
     */
    fun onConfirmClick(view: View) {
        dismiss()
        onConfirm()
    }

    /**
     * 入群条件状态
     * @param notMeet true=未达标（红色），false=已达标
     * @param contentText 描述内容文案
     */
    private fun setConditionState(
        notMeet: Boolean,
        contentText: String
    ) {
        // The row is made visible here so every caller shows it; the only path that hides it is
        // the met branch with a zero threshold, which never calls this method.
        binding.layoutCondition.visibility = View.VISIBLE
        // ok is the count of met conditions shown in the title, out of a fixed total of 1.
        val ok: Int
        if (notMeet) {
            ok = 0
            binding.ivConditionStatus.setImageResource(R.drawable.svg_ic_close2)
            binding.ivConditionStatus.imageTintList =
                ColorStateList.valueOf(context.getColor(R.color.pulse_red))
        } else {
            ok = 1
            binding.ivConditionStatus.setImageResource(R.drawable.svg_ic_selected)
            // Clearing the tint with null keeps the checkmark from taking the red tint used for
            // the unmet state.
            binding.ivConditionStatus.imageTintList = null
        }
        // An unmet condition gives "<title> (0/1)", a met one "<title> (1/1)".
        binding.tvConditionTitle.text =
            String.format("%s (%s/1)", context.getString(R.string.pulse_group_entry_condition), ok)
        binding.tvConditionStatus.text = contentText
    }

    /**
     * 根据操作类型返回按钮文案
     */
    private fun getJoinButtonText(
        action: Int,
        groupName: String
    ): String {
        return when (action) {
            1 -> StringUtil.getFormattedString(R.string.pulse_get_pulse)
            2, 3 ->
                StringUtil.getFormattedString(
                    R.string.pulse_get_token,
                    groupName
                )
            else -> StringUtil.getFormattedString(R.string.pulse_Join)
        }
    }

    /**
     * 生成关注用户入群提示文案
     */
    private fun getFollowUserText(followListReqBean: FollowListReqBean?): String {
        var followUserTips = ""

        if (followListReqBean == null) {
            return followUserTips
        }

        // The wording is chosen by total, not by the size of rows; a null total counts as 0.
        val total = followListReqBean.total ?: 0
        when (total) {
            0 -> {
                followUserTips = ""
            }
            1 -> {
                // A null rows list or nickname falls back to an empty name instead of failing.
                val userName = followListReqBean.rows?.get(0)?.nickName ?: ""
                followUserTips =
                    StringUtil.getFormattedString(
                        R.string.pulse_groupEntry_followings_1,
                        userName
                    )
            }
            2 -> {
                val userName1 = followListReqBean.rows?.get(0)?.nickName ?: ""
                val userName2 = followListReqBean.rows?.get(1)?.nickName ?: ""
                followUserTips =
                    StringUtil.getFormattedString(
                        R.string.pulse_groupEntry_followings_2,
                        userName1,
                        userName2
                    )
            }
            else -> {
                val userName1 = followListReqBean.rows?.get(0)?.nickName ?: ""
                val userName2 = followListReqBean.rows?.get(1)?.nickName ?: ""
                // Beyond two followings, only the first two rows are named and the rest appear as
                // a count: a total of 5 passes the first two names and "3".
                val userName3 = total - 2
                followUserTips =
                    StringUtil.getFormattedString(
                        R.string.pulse_groupEntry_followings_3,
                        userName1,
                        userName2,
                        userName3.toString()
                    )
            }
        }
        return followUserTips
    }
}
