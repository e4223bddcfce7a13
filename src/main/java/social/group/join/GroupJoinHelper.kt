/*
 * Handles joining a social group and opening its chat, and binds group avatars. joinGroupChecked
 * is the entry point. Groups with no point requirement go straight to joinGroupDirect. For the
 * others, the panel's totalPoints is compared with the requirement, and the user sees either a
 * confirm dialog or an insufficient-points dialog. joinGroupDirect shows a LoadingDialog and hands
 * a GroupJoinCallback to SocialManager, and both callback outcomes dismiss that dialog before
 * reporting. The avatar extensions fill a GroupAvatarView, keeping a token group's picture apart
 * from a list of at most three other avatars.
 */
package social.group.join

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import app.config.ApiConfig
import app.config.SocialLinks
import app.dialog.ImageDialog
import app.dialog.SimpleDialog
import app.ext.ActivityUtils
import app.net.callback.SelnenorCallback
import app.span.SpanBuilder
import app.util2.NumberUtils
import analytics.Tracker
import chain.GroupInfo2
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.LoadingDialog
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.view.GroupAvatarView
import com.sendbird.uikit.utils.TextUtils
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import androidx.core.content.ContextCompat
import group.communityOrGroupId
import groupchat.AssetTypes
import com.calnotro.lib.model.im.IMGroupOptResultBean

object GroupJoinHelper {

    /**
     * Sends the join request with no extra argument and reports through GroupJoinCallback.
     * onJoinFailed defaults to null, so a failure then shows the generic fail-to-join dialog
     * instead.
     */
    private fun joinGroupDirect(
        context: Context,
        bean: GroupItemBean,
        onJoinSuccess: () -> Unit,
        onJoinFailed: ((SelnenorException) -> Unit)? = null,
    ) {
        // The loader stays visible until GroupJoinCallback dismisses it in onFailure or onSuccess.
        LoadingDialog.show(context)
        SocialManager.getInstance().joinGroup(
            bean.communityOrGroupId,
            null,
            GroupJoinCallback(context, onJoinSuccess, bean, onJoinFailed)
        )
    }

    /**
     * Keeps the context, the bean and both caller callbacks so that the result SocialManager
     * reports can be routed to the right dialog or handler.
     */
    private class GroupJoinCallback(
        private val context: Context,
        private val onJoinSuccess: () -> Unit,
        private val bean: GroupItemBean,
        private val onJoinFailed: ((SelnenorException) -> Unit)?,
    ) : SelnenorCallback<IMGroupOptResultBean> {
        override fun onFailure(e: SelnenorException) {
            LoadingDialog.dismiss(context)
            // Error code 101007 is checked before onJoinFailed. For that code the earn-points
            // dialog always opens and the caller's failure handler is not called.
            if (e.errorCode == 101007) {
                showNotEnoughPulse(context, bean)
                return
            }

            // Without a caller handler, the server's errorMsg is shown in a dialog built inside
            // ActivityUtils.runWhenAttached.
            if (onJoinFailed == null) {
                ActivityUtils.runWhenAttached(context) {
                    SimpleDialog.Builder(context)
                        .setIconRes(R.drawable.pulse_common_face_down)
                        .setTitle(StringUtil.getFormattedString(R.string.social_fail_to_join))
                        .setMessage(e.errorMsg)
                        .build().show()
                }
            } else {
                onJoinFailed.invoke(e)
            }
        }

        /**
         * The result bean is not read; success only dismisses the loader and calls onJoinSuccess.
         */
        override fun onSuccess(roomInfo: IMGroupOptResultBean) {
            LoadingDialog.dismiss(context)
            onJoinSuccess.invoke()
        }
    }

    /**
     * A null or empty id falls back to the social main screen instead of any group page.
     */
    fun openGroupChat(context: Context, id: String?) {
        if (id.isNullOrEmpty()) {
            SocialTradeMainActivity.start(context)
            return
        }

        if (TencentImChat.isJoinedGroup(id)) {
            // 已加入则直接打开群聊
            ClassicUIUtils.startChatActivity(id, V2TIMConversation.V2TIM_GROUP, "", "")
        } else {
            // A group the user has not joined opens its profile page in visitor mode through
            // ARouter, with the id passed under the router key.
            ARouter.getInstance().build("/group/GroupProfileInfoNewActivity")
                .withString("router_param_group_profile_info_bean_id", id)
                .withBoolean("router_param_group_profile_info_is_visitor", true)
                .navigation()
        }
    }

    /**
     * onJoinSuccess serves groups without a requirement. When a point requirement applies,
     * onJoinConditionSuccess and onJoinConditionFailed are handed on to the confirm dialog
     * instead.
     */
    fun joinGroupChecked(
        context: Context,
        data: GroupItemBean,
        onJoinSuccess: () -> Unit = {},
        onJoinFailed: (SelnenorException) -> Unit = {},
        onJoinConditionSuccess: () -> Unit = {},
        onJoinConditionFailed: (SelnenorException) -> Unit = {},
    ) {
        // A blank or non-positive joinConditions value means the group is joined without any
        // points check.
        if (TextUtils.isEmpty(data.joinConditions)
            || NumberUtils.toDouble(data.joinConditions) <= 0
        ) {
            joinGroupDirect(context, data, onJoinSuccess)
        } else {
            // Logs the click with join_status "failure" whenever a requirement exists, before the
            // balance is compared.
            Tracker.trackElementClick(
                "app_click",
                "join_group_to_claim",
                "join",
                mapOf("join_status" to "failure")
            )

            // The comparison is strict. With totalPoints 50 and joinConditions 50 the insufficient
            // dialog appears, while 51 against 50 reaches the confirm dialog.
            if (NumberUtils.toDouble(SocialManager.getInstance().panel.totalPoints) > NumberUtils.toDouble(
                    data.joinConditions
                )
            ) {
                showConfirmJoin(context, data, onJoinConditionSuccess, onJoinConditionFailed)
            } else {
                showInsufficientPulse(context, data)
            }
        }
    }

    private fun showConfirmJoin(
        context: Context,
        bean: GroupItemBean,
        onJoinSuccess: () -> Unit,
        onJoinFailed: (SelnenorException) -> Unit,
    ) {
        // The same joinPrice text, for example "50 $PULSE" when joinConditions is "50", is both
        // formatted into the message and passed to addColor with the gold colour.
        val joinPrice = "${bean.joinConditions} \$PULSE"
        val messageStr = context.getString(R.string.pulse_join_group_notice, joinPrice, bean.groupName)
        val message: SpannableString = SpanBuilder.create(messageStr)
            .addColor(joinPrice, ContextCompat.getColor(context, R.color.pulse_gold1)).build()
        ImageDialog.Builder(context)
            .setIconRes(R.drawable.pulse_common_face_thinking)
            .setTitle(StringUtil.getFormattedString(R.string.social_confirm_to_join_group))
            .setMessage(message)
            .setNegativeText(context.getString(R.string.btn_confirm))
            .setNegativeListener { _: DialogInterface?, _: Int ->
                joinGroupDirect(
                    context,
                    bean,
                    onJoinSuccess,
                    onJoinFailed
                )
            }
            .build().show()
    }

    /**
     * Shown before any request when the local balance falls short. Its button opens the localized
     * rewards page in SocialWebActivity.
     */
    private fun showInsufficientPulse(context: Context, bean: GroupItemBean) {
        val messageStr = context.getString(R.string.pulse_no_enough_pulse, bean.joinConditions, bean.groupName)
        val negativeText = context.getString(R.string.pulse_earn_more_pulse)
        ImageDialog.Builder(context)
            .setIconRes(R.drawable.pulse_common_face_down)
            .setTitle(StringUtil.getFormattedString(R.string.social_fail_to_join))
            .setMessage(messageStr)
            .setNegativeText(negativeText)
            .setNegativeListener { _: DialogInterface?, _: Int ->
                SocialWebActivity.launch(
                    context,
                    ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),
                    context.getString(R.string.social_pt_rewards)
                )
            }
            .build().show()
    }

    /**
     * Shown after the server rejects a join with error 101007. Unlike the pre-check dialog, its
     * message uses only joinConditions and leaves out the group name.
     */
    private fun showNotEnoughPulse(context: Context, bean: GroupItemBean) {
        val title = context.getString(R.string.pulse_no_enough_pulse_desc_short, bean.joinConditions)
        val negativeText = context.getString(R.string.pulse_earn_more_pulse)
        ImageDialog.Builder(context)
            .setIconRes(R.drawable.pulse_common_face_down)
            .setTitle(StringUtil.getFormattedString(R.string.social_fail_to_join))
            .setMessage(title)
            .setNegativeText(negativeText)
            .setNegativeListener { _: DialogInterface?, _: Int ->
                SocialWebActivity.launch(
                    context,
                    ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),
                    context.getString(R.string.social_pt_rewards)
                )
            }
            .build().show()
    }

    /**
     * For a token group, profileUrl becomes the separate token avatar and up to three member icons
     * fill the list. Otherwise profileUrl, or an empty string when it is null, takes the first
     * slot and two member icons follow. For example, five members with icons give [profileUrl,
     * icon1, icon2].
     */
    fun GroupInfo.bindGroupAvatar(groupAvatarView: GroupAvatarView) {
        val isToken = groupCategoryIsToken()
        val tokenAvatar = if (isToken) profileUrl else null
        val avatars = mutableListOf<String>()
        if (!isToken) {
            avatars.add(profileUrl ?: "")
        }
        // Members without an icon URL are dropped before take, and a null memberList adds nothing.
        avatars += memberList?.mapNotNull { it.userIconUrl }?.take(3 - avatars.size) ?: emptyList()

        groupAvatarView.setAvatars(tokenAvatar, avatars)
    }

    /**
     * Uses the same three-slot layout as bindGroupAvatar, built from the summary's avatar,
     * groupCategory and member list.
     */
    fun GroupInfo2.bindGroupAvatarFromSummary(groupAvatarView: GroupAvatarView) {
        // 群里只有一个人
        if (member.size == 1) {
            // A single member shows only the group avatar with no token image, whatever the
            // category.
            groupAvatarView.setAvatars(null, listOf(avatar))
            return
        }

        // The token check here goes through AssetTypes.isToken on groupCategory.
        val isToken = AssetTypes.isToken(groupCategory)
        val tokenAvatar = if (isToken) avatar else null
        val avatars = mutableListOf<String?>()
        if (!isToken) {
            avatars.add(avatar)
        }
        avatars += member.mapNotNull { it.userIconUrl }.take(3 - avatars.size)

        groupAvatarView.setAvatars(tokenAvatar, avatars as List<String>)
    }
}
