/*
 * Turns deep-link strings and web URLs into app navigation. handleDeepLink accepts a link only
 * when its https host matches the configured web base, and routeLink then picks a handler by a
 * substring of the path. The handlers start an asynchronous group lookup or red-packet lookup and
 * return true as soon as it is issued. The red-packet path chains two lookups, first the packet
 * detail and then its group. Results end in GroupJoinCallback or RedPacketJoinCallback, which open
 * the group chat directly when the IM layer reports the group as joined, and otherwise run
 * GroupJoinFlow.checkAndJoin and open the chat from its success lambda.
 */
package com.selnenor.pulse.ui.social.manager

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Patterns
import analytics.Tracker
import app.chat3.ChatLauncher
import app.confirm.action.GroupConfirmDialogHelper
import app.config.ApiConfig
import app.dialog2.LeaveDialog
import app.ext.ActivityUtils
import app.cyrora.CyroRaMessage
import app.net.callback.SelnenorCallback
import app.ui.SnackbarHelper
import app.util2.AppInstallChecker
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.bean.GroupInfoBean
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.c2c.ui.TUIC2CChatActivity
import com.selnenor.pulse.ui.social.group.SocialIMChannelActivity
import com.selnenor.pulse.ui.social.group.cast.CastDetailActivity
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.calnotro.common.util.ktx.blankToEmpty
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.lib.model.im.IMGroupOptResultBean
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuicontact.classicui.util.ClassicUIUtils
import group.communityOrGroupId
import groupjoin.GroupJoinFlow
import numeric.numberToLong
import numeric.text2Long

/** Centralises parsing and dispatch of deep links. */
object SocialLinkHandler {

    /**
     * A single instance lives in the singleton object, so every red-packet link shares it.
     */
    private val redPacketModel = RedPacketModel()

    /** Handles an invite-to-group deep link. Returns `true` if handled. */
    fun handleGroupInviteLink(context: Context, uri: Uri, scanSource: String?): Boolean {
        // The query key is case-sensitive: a link that spells it groupId instead of groupID is
        // treated as missing.
        val groupId = uri.getQueryParameter("groupID")
        // A missing or empty id returns false here, so a link that has neither castID nor groupID
        // is reported as unhandled by routeLink.
        if (groupId.isNullOrEmpty()) return false

        val referralCode = uri.getQueryParameter("referralCode")
        // The loading dialog shows before the asynchronous group lookup; any later result or
        // error is shown from the callback.
        ActivityUtils.closeActivity(context)

        // Runs after closeActivity, so the current screen is closed whether the lookup later
        // succeeds or fails. The result is handled only by GroupJoinCallback.
        SocialManager.getInstance().loadEnGroupInfo(
            groupId,
            GroupJoinCallback(scanSource, context, referralCode),
        )
        return true
    }

    /**
     * Dispatches a deep link string based on its path.
     *
     * @param source where the link came from
     * @return `true` if the link was consumed
     */
    fun handleDeepLink(context: Context, deepLink: String?, source: String = "unknown"): Boolean {
        // Null and empty strings are rejected before parsing.
        if (deepLink.isNullOrEmpty()) return false
        return try {
            val uri = Uri.parse(deepLink)
            val matchesWebBase = "https://" + uri.authority + "/" == ApiConfig.getWebBaseUrl()
            // Because && short-circuits, routeLink runs only on a host match. Any exception thrown
            // while parsing or routing, including from the handlers, is caught below and reported
            // as false.
            matchesWebBase && routeLink(context, uri, source)
        } catch (_: Exception) {
            false
        }
    }

    /**
     * Takes an already parsed Uri and does no host check of its own. Callers that skip
     * handleDeepLink bypass the web-base match.
     */
    fun routeLink(context: Context, uri: Uri, scanSource: String?): Boolean {
        val path = uri.path ?: return false
        return when {
            // The branches are tested in order and the first substring match wins. Any other path
            // returns false.
            path.contains("pulse/invite-friends-group") -> {
                // When castID is present, openCastDetail always returns true. The elvis falls back
                // to the group-invite handler only when castID is absent.
                uri.getQueryParameter("castID")?.let { castId ->
                    openCastDetail(
                        context,
                        castId,
                        uri.getQueryParameter("referralGroup"),
                        scanSource,
                    )
                } ?: handleGroupInviteLink(context, uri, scanSource)
            }
            path.contains("app/pulse/red-packet-hub") ->
                handleRedPacketHubLink(context, uri, scanSource)
            else -> false
        }
    }

    /** Handles a red-packet-hub deep link. Returns `true` if the link was recognised. */
    fun handleRedPacketHubLink(
        context: Context,
        uri: Uri,
        scanSource: String?,
    ): Boolean {
        // An id that numberToLong turns into zero or less makes the link unrecognised. In that
        // case nothing is closed and no request is sent.
        val messageId = uri.getQueryParameter("id").numberToLong()
        if (messageId <= 0L) return false

        ActivityUtils.closeActivity(context)
        // The success lambda starts the second lookup, for the group, and the error lambda only
        // shows a warning.
        redPacketModel.fetchRedPacketDetail(
            messageId,
            { info -> handleRedPacketLink(uri, context, scanSource, info) },
            { error -> handleRedPacketError(context, error) },
        )
        // Returns true once the fetch is issued; its outcome is reported only through the two
        // lambdas.
        return true
    }

    fun handleRedPacketLink(
        uri: Uri,
        context: Context,
        scanSource: String?,
        detail: RedPacketInfoBean,
    ) {
        val referralCode = uri.getQueryParameter("referralCode")
        // The packet detail's messageId becomes the messageId that RedPacketJoinCallback uses to
        // locate the chat message. Note that this callback takes context before scanSource, the
        // reverse of GroupJoinCallback.
        val redPacketId = detail.messageId.numberToLong()
        // Uses loadGroupInfo, where the invite flow uses loadEnGroupInfo. A detail without a group
        // passes nullToEmpty's result as the id.
        SocialManager.getInstance().loadGroupInfo(
            detail.group?.groupId.nullToEmpty(),
            RedPacketJoinCallback(context, scanSource, redPacketId, detail, referralCode),
        )
    }

    /**
     * Mirrors GroupJoinCallback.onFailure: the keyboard is hidden first, then the error message is
     * shown.
     */
    fun handleRedPacketError(context: Context, error: SelnenorException) {
        ActivityUtils.hideKeyboard(context)
        SnackbarHelper.showWarning(error.errorMsg)
    }

    /** Opens a cast detail page from a deep link. */
    fun openCastDetail(
        context: Context,
        castId: String?,
        referralGroup: String?,
        source: String?,
    ): Boolean {
        // Both ids go through text2Long and then toInt, which keeps the low 32 bits, so ids inside
        // the Int range, such as 123, pass unchanged. referralGroup is passed before castId.
        CastDetailActivity.startByIds(
            context,
            referralGroup.text2Long().toInt(),
            castId.text2Long().toInt(),
            source.orEmpty(),
        )
        return true
    }

    /** Returns `true` when [activity] is a group or C2C chat screen. */
    fun isChatActivity(activity: Activity): Boolean =
        activity is SocialIMChannelActivity || activity is TUIC2CChatActivity

    /**
     * Opens a web URL in the in-app web page when it belongs to the web base,
     * otherwise shows a leave dialog that opens it externally.
     *
     * @return `true` when the URL was handled
     */
    fun openWebUrl(context: Context, url: String): Boolean {
        // WEB_URL must match the whole string, so text containing a URL among other words is
        // rejected.
        if (!Patterns.WEB_URL.matcher(url).matches()) return false

        return try {
            // Uses the same host-only comparison as handleDeepLink.
            val matchesWebBase = "https://" + Uri.parse(url).authority + "/" ==
                ApiConfig.getWebBaseUrl()
            if (matchesWebBase) {
                SocialWebActivity.launch(context, url, "")
            } else {
                // The external open is deferred until the dialog's action lambda runs. Dismissing
                // the dialog opens nothing, yet the method still returns true.
                LeaveDialog(context, url) { openExternalLink(context, url) }.show()
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The condition value is fixed; only the type (group or red_packet) varies between callers.
     */
    fun trackGroupJoin(type: String) {
        Tracker.trackClickDetail(
            "dm_group",
            "join",
            mapOf(
                "type" to type,
                "condition" to "meet",
            ),
        )
    }

    /**
     * Returns true whatever openUrl does.
     */
    fun openExternalLink(context: Context, url: String): Boolean {
        AppInstallChecker.openUrl(context, url)
        return true
    }

    /** Emits a `scan_qr_code` click when the link was reached from the scanner. */
    fun trackScan(scanSource: String?, type: Int, groupInfoBean: GroupItemBean) {
        // Only the exact source string scan is tracked; null and every other source return early.
        if (scanSource != "scan") return
        // Type 0 means group and 1 means red_packet; any other type returns without tracking.
        val scanType = when (type) {
            0 -> "group"
            1 -> "red_packet"
            else -> return
        }
        // is_join records membership as 1 or 0, taken from the loaded bean's isJoined flag rather
        // than from the IM check made later.
        Tracker.trackElementClick(
            "scan_qr_code",
            "scan",
            null,
            mapOf(
                "type" to scanType,
                "is_join" to if (groupInfoBean.isJoined) 1 else 0,
            ),
        )
    }

    /** Joins flow for group invite deep link or group-type QR code. */
    class GroupJoinCallback(
        private val scanSource: String?,
        private val context: Context,
        private val referralCode: String?,
    ) : SelnenorCallback<GroupInfoBean> {

        /**
         * Hides the keyboard before showing the server's message.
         */
        override fun onFailure(exception: SelnenorException) {
            ActivityUtils.hideKeyboard(context)
            SnackbarHelper.showWarning(exception.errorMsg)
        }

        override fun onSuccess(data: GroupInfoBean) {
            // A response without socialGroupInfoVO ends the flow silently, with no tracking,
            // keyboard change or message.
            val groupInfoBean = (data as GroupInfoBean).socialGroupInfoVO ?: return
            trackScan(scanSource, 0, groupInfoBean)
            ActivityUtils.hideKeyboard(context)

            // The same id is used for the joined check and as the chat conversation id.
            val groupId = groupInfoBean.communityOrGroupId
            // The join state comes from the IM layer, not from the bean. If the group is already
            // joined, the join dialog is skipped.
            if (TencentImChat.isJoinedGroup(groupId)) {
                trackGroupJoin("group")
                // Only a group or C2C chat screen is finished before the new chat starts; any
                // other screen stays in place.
                ActivityUtils.getActivity(context)
                    ?.takeIf { isChatActivity(it) }
                    ?.finish()
                ClassicUIUtils.startChatActivity(
                    groupId,
                    V2TIMConversation.V2TIM_GROUP,
                    groupInfoBean.groupName.blankToEmpty(),
                    "",
                    null,
                    scanSource,
                )
            } else {
                // This flow passes 1 and a GroupConfirmDialogHelper; the red-packet flow passes 2
                // and a CyroRaMessage.
                GroupJoinFlow.checkAndJoin(
                    context,
                    groupInfoBean.toGroupInfo(),
                    referralCode,
                    GroupConfirmDialogHelper(),
                    1,
                    { opResultBean -> openChatAfterJoin(context, groupId, groupInfoBean, scanSource, opResultBean) },
                    { exception ->
                        SnackbarHelper.showWarning(exception.errorMsg)
                    },
                )
            }
        }

        /**
         * Repeats the navigation of the already-joined branch but records no trackGroupJoin event;
         * opResult is not read.
         */
        fun openChatAfterJoin(
            context: Context,
            groupId: String,
            groupInfoBean: GroupItemBean,
            scanSource: String?,
            opResult: IMGroupOptResultBean,
        ) {
            ActivityUtils.getActivity(context)
                ?.takeIf { isChatActivity(it) }
                ?.finish()
            ClassicUIUtils.startChatActivity(
                groupId,
                V2TIMConversation.V2TIM_GROUP,
                groupInfoBean.groupName.blankToEmpty(),
                "",
                null,
                scanSource,
            )
        }
    }

    /** Joins flow for a red-packet link — opens the chat scrolled to the red packet. */
    class RedPacketJoinCallback(
        private val context: Context,
        private val scanSource: String?,
        private val messageId: Long,
        private val redPacketInfoBean: RedPacketInfoBean,
        private val referralCode: String?,
    ) : SelnenorCallback<GroupInfoBean> {

        /**
         * Unlike the group flow, this path leaves the keyboard as it is on failure.
         */
        override fun onFailure(exception: SelnenorException) {
            SnackbarHelper.showWarning(exception.errorMsg)
        }

        override fun onSuccess(data: GroupInfoBean) {
            // The keyboard is hidden before the null check, so it happens even when
            // socialGroupInfoVO is missing.
            ActivityUtils.hideKeyboard(context)
            val groupInfoBean = (data as GroupInfoBean).socialGroupInfoVO ?: return
            trackScan(scanSource, 1, groupInfoBean)

            val groupId = groupInfoBean.communityOrGroupId
            // A joined member goes straight to the chat, located at the red-packet message.
            if (TencentImChat.isJoinedGroup(groupId)) {
                trackGroupJoin("red_packet")
                ActivityUtils.getActivity(context)
                    ?.takeIf { isChatActivity(it) }
                    ?.finish()
                // messageId is the Long parsed from the packet detail, and redPacketId is passed
                // alongside it so the chat can find the packet.
                ChatLauncher.openChatLocated(
                    context, groupId,
                    V2TIMConversation.V2TIM_GROUP,
                    groupInfoBean.groupName.blankToEmpty(),
                    "", messageId, redPacketInfoBean.redPacketId,
                    scanSource.orEmpty(),
                )
            } else {
                // Passes 2 and a CyroRaMessage, the red-packet variant of the join flow, and the
                // join's failure goes to logRedPacketError.
                GroupJoinFlow.checkAndJoin(
                    context,
                    groupInfoBean.toGroupInfo(),
                    referralCode,
                    CyroRaMessage(),
                    2,
                    { opResultBean ->
                        openRedPacketChat(
                            context,
                            groupInfoBean,
                            messageId,
                            redPacketInfoBean,
                            scanSource,
                            opResultBean,
                        )
                    },
                    { exception -> logRedPacketError(exception) },
                )
            }
        }

        /**
         * Like openChatAfterJoin, it skips trackGroupJoin and does not read opResult.
         */
        fun openRedPacketChat(
            context: Context,
            groupInfoBean: GroupItemBean,
            messageId: Long,
            redPacketInfoBean: RedPacketInfoBean,
            scanSource: String?,
            opResult: IMGroupOptResultBean,
        ) {
            ActivityUtils.getActivity(context)
                ?.takeIf { isChatActivity(it) }
                ?.finish()
            // Here the conversation id is the group's communityOrGroupId.
            ChatLauncher.openChatLocated(
                context,
                groupInfoBean.communityOrGroupId,
                V2TIMConversation.V2TIM_GROUP,
                groupInfoBean.groupName.blankToEmpty(),
                "",
                messageId,
                redPacketInfoBean.redPacketId,
                scanSource.orEmpty(),
            )
        }

        /**
         * Shows the error message as a warning snackbar, the same as onFailure.
         */
        private fun logRedPacketError(exception: SelnenorException) {
            SnackbarHelper.showWarning(exception.errorMsg)
        }
    }
}
