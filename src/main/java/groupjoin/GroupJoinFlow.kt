/*
 * Decides how a user joins a group and where they are sent when joining isn't possible.
 * checkAndJoin compares the group's point requirement with the user's total points. It then takes
 * one of two paths: the direct join through requestAndJoin, or the rewards flow. Each path first
 * loads follow data via requestJoin, then hands it to ShareAction.send with a mode number (0 join,
 * 1 rewards, 2 token, 3 NFT) and a follow-up callback. For the join path, joinImGroup's error
 * codes then decide whether to reroute to the rewards, NFT or token flow. Analytics events are
 * sent only for source 1 and 2.
 */
package groupjoin

import analytics.Tracker
import android.content.Context
import app.config.ApiConfig
import app.config.SocialLinks
import app.ext.ActivityUtils
import app.net.callback.SelnenorCallback
import app.share.action.ShareAction
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.group.tab.bean.GroupInfo
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.personal.follow.bean.FollowListReqBean
import com.calnotro.common.util.ktx.intToString
import com.calnotro.lib.model.im.IMGroupOptResultBean
import numeric.NumberUtils
import java.math.BigDecimal

/**
 * Captures the shared join behavior and routing mappings used by group chat and red packet entry points.
 */
object GroupJoinFlow {

    /** Checks the group's join conditions against the user's points, then joins or opens the rewards flow. */
    fun checkAndJoin(
        context: Context,
        groupInfo: GroupInfo,
        communityId: String?,
        factory: ShareAction,
        source: Int = 0,
        onJoinSuccess: (IMGroupOptResultBean) -> Unit,
        onJoinFailed: (SelnenorException) -> Unit
    ) {
        // Example: joinConditions "100" with totalPoints "80" is not allowed and goes to the
        // rewards flow. Any requirement of zero or less is allowed without reading the user's
        // points.
        val required = NumberUtils.parseBigDecimal(groupInfo.joinConditions)
        val allowed = required <= BigDecimal.ZERO ||
            NumberUtils.parseBigDecimal(SocialManager.getInstance().getPanel().totalPoints) >= required

        // Tracked before any request, with hasCondition true only for a positive requirement;
        // source doubles as the group type code.
        trackDmGroupJoin(source, required > BigDecimal.ZERO, allowed)

        if (allowed) {
            requestAndJoin(context, groupInfo, communityId, factory, source, onJoinSuccess, onJoinFailed)
        } else {
            joinRewardsGroup(context, factory, groupInfo)
        }
    }

    fun requestAndJoin(
        context: Context,
        groupInfo: GroupInfo,
        communityId: String?,
        shareAction: ShareAction,
        source: Int,
        onJoinSuccess: (IMGroupOptResultBean) -> Unit,
        onJoinFailed: (SelnenorException) -> Unit
    ) {
        // Follow data is loaded first; a load failure still continues, with null. The IM join
        // happens only inside the first callback handed to send, and the second callback does
        // nothing.
        requestJoin(groupInfo) { rewardsHomeBean ->
            shareAction.send(
                context,
                0,
                groupInfo,
                rewardsHomeBean,
                {
                    joinImGroup(
                        context,
                        groupInfo,
                        communityId,
                        { chatRoomInfo ->
                            trackJoinGroup(source, true, true)
                            onJoinSuccess(chatRoomInfo)
                        },
                        {
                            // 101007 reroutes to the rewards flow, and 200234 or 200235 reroute by
                            // group category. All three are tracked as an unmet condition, even
                            // when an uncategorised group falls through to onJoinFailed.
                            when (it.errorCode) {
                                101007 -> {
                                    trackJoinGroup(source, false, true)
                                    joinRewardsGroup(context, shareAction, groupInfo)
                                }
                                // Join conditions of the group are not met: route to the matching page
                                200234, 200235 -> {
                                    trackJoinGroup(source, false, true)
                                    if (groupInfo.groupCategoryIsNFT()) {
                                        joinNftGroup(context, shareAction, groupInfo)
                                    } else if (groupInfo.groupCategoryIsToken()) {
                                        joinTokenGroup(context, shareAction, groupInfo)
                                    } else {
                                        onJoinFailed(it)
                                    }
                                }
                                else -> {
                                    trackJoinGroup(source, false, false)
                                    onJoinFailed(it)
                                }
                            }
                        })
                },
                { })
        }
    }

    /**
     * Mode 2; its callback opens the second tab of the trade screen with default arguments.
     */
    fun joinTokenGroup(context: Context, shareAction: ShareAction, message: GroupInfo) {
        requestJoin(message) { rewardsHomeBean ->
            val groupMessage = message
            shareAction.send(
                context,
                2,
                groupMessage,
                rewardsHomeBean,
                { SocialTradeMainActivity.startWithSecondTab(context) },
                { })
        }
    }

    /**
     * Mode 3; its callback opens the same second tab, with 1 and an empty string as extra
     * arguments.
     */
    fun joinNftGroup(context: Context, shareAction: ShareAction, message: GroupInfo) {
        requestJoin(message) { rewardsHomeBean ->
            val groupMessage = message
            shareAction.send(
                context,
                3,
                groupMessage,
                rewardsHomeBean,
                { SocialTradeMainActivity.startWithSecondTab(context, 1, "") },
                { })
        }
    }

    /**
     * Mode 1; its callback opens the rewards web page. This also runs each time checkAndJoin finds
     * too few points.
     */
    fun joinRewardsGroup(context: Context, shareAction: ShareAction, message: GroupInfo) {
        requestJoin(message) { rewardsHomeBean ->
            val groupMessage = message
            shareAction.send(
                context,
                1,
                groupMessage,
                rewardsHomeBean,
                { openRewardsPage(context) },
                { })
        }
    }

    fun joinImGroup(
        context: Context,
        groupInfo: GroupInfo,
        communityId: String?,
        onJoinSuccess: (IMGroupOptResultBean) -> Unit,
        onJoinFailed: (SelnenorException) -> Unit
    ) {
        // The loading dialog shows before the request goes out; both callbacks hide it.
        ActivityUtils.closeActivity(context)
        // Only an exact, case-sensitive "Community" type uses the Tencent id, and a null Tencent
        // id becomes an empty string. Every other group sends its numeric id converted to a
        // string.
        val groupId =
            if (groupInfo.tencentGroupType == "Community") groupInfo.tencentGroupId
                ?: "" else groupInfo.id.intToString()
        // Both callbacks hide the keyboard before forwarding, so callers get the result with the
        // keyboard already closed.
        SocialManager.getInstance().joinGroup(
            groupId,
            communityId,
            object : SelnenorCallback<IMGroupOptResultBean> {
                override fun onFailure(e: SelnenorException) {
                    ActivityUtils.hideKeyboard(context)
                    onJoinFailed(e)
                }

                override fun onSuccess(roomInfo: IMGroupOptResultBean) {
                    ActivityUtils.hideKeyboard(context)
                    onJoinSuccess(roomInfo)
                }
            })
    }

    /**
     * Failures are not passed on: onLoaded receives null, so callers always go on to send with
     * possibly missing follow data.
     */
    private fun requestJoin(
        groupInfo: GroupInfo,
        onLoaded: (FollowListReqBean?) -> Unit
    ) {
        SocialManager.getInstance().loadFollowing(groupInfo.id, object : SelnenorCallback<FollowListReqBean?> {
            override fun onFailure(exception: SelnenorException?) {
                onLoaded(null)
            }

            override fun onSuccess(followListReqBean: FollowListReqBean?) {
                onLoaded(followListReqBean)
            }
        })
    }

    /** Opens the rewards page in the in-app browser. */
    private fun openRewardsPage(context: Context) {
        SocialWebActivity.launch(
            context,
            ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),
            context.getString(R.string.social_pt_rewards)
        )
    }

    /** Tracks group join results for standard and red packet group types only. */
    private fun trackJoinGroup(source: Int, success: Boolean, conditionUnmet: Boolean) {
        // Any source other than 1 or 2 sends no event.
        if (source != 1 && source != 2) {
            return
        }
        if (success) {
            Tracker.trackClickDetail("join_group", "join", mapOf("status" to "success"))
            return
        }
        Tracker.trackClickDetail(
            "join_group",
            "join",
            mapOf(
                "status" to "failure",
                "failure_reason" to if (conditionUnmet) "unmeet" else "others"
            )
        )
    }

    /** Tracks DM group join actions for standard and red packet group types only. */
    private fun trackDmGroupJoin(groupTypeCode: Int, hasCondition: Boolean, meetCondition: Boolean) {
        // The else branch returns from the whole function, so unknown codes send nothing.
        val groupType = when (groupTypeCode) {
            1 -> "group"
            2 -> "red_packet"
            else -> return
        }
        // Order matters: no positive requirement gives "no_limit" even though such a join is
        // always allowed; "meet" and "unmeet" apply only to positive requirements.
        val condition = when {
            !hasCondition -> "no_limit"
            meetCondition -> "meet"
            else -> "unmeet"
        }
        Tracker.trackClickDetail(
            "dm_group",
            "join",
            mapOf(
                "type" to groupType,
                "condition" to condition
            )
        )

    }
}
