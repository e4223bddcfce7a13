/*
 * Runs a one-to-one chat screen on top of DmChannelFragment, where sending goes through a
 * permission check and an optional paid step. sendUserMessageBase does not send: it stores the
 * params as pending and calls onMessageReady. The real send happens in applySendPermission once a
 * checkSendPermission result from the activity-shared C2CChatViewModel allows it. If a fee
 * applies, the pending text goes out later through the pay dialog, sendPendingMessage and
 * chatViewModel.chatFee. observeChannelData runs from onBeforeReady and sets up the profile card,
 * the message-list observer and both result observers, but only for DM channels. pendingParams,
 * pendingParamsSet, hasSendPermission and targetHasSent carry state between these callbacks.
 */
package com.selnenor.pulse.ui.social.group.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.chat.redpacket.parseGroupShare
import app.config.ApiConfig
import app.config.SocialLinks
import app.redpacket.RedPacketNavigator
import app.social.chat.C2CChatInitComponent
import app.social.suggest.SuggestionController
import app.ui.SnackbarHelper
import app.util.AmountFormat
import app.util.NumberFormatter
import app.util2.JsonUtils
import amount.AmountParser
import analytics.ErrorReporter
import analytics.Tracker
import chain.GroupInfo2
import chatpay.C2CChatPayDialog
import app.ext.copyToClipboard
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.c2c.bean.CheckSendPermissionBean
import com.selnenor.pulse.ui.social.c2c.viewmodel.C2CChatViewModel
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.social.manager.SocialCastManager
import com.calnotro.common.util.ktx.observeEventTyped
import com.calnotro.common.util.ktx.toJson2
import com.calnotro.common.util.ktx.toMap
import com.calnotro.dm.message.DMSendData
import com.calnotro.lib.model.event.FollowStatusChangeEvent
import com.calnotro.lib.model.user.SocialUserInfo
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.consts.InputFeatureType
import com.sendbird.uikit.model.DialogListItem
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.utils.MessageUtils
import com.sendbird.uikit.vm.BaseChannelViewModel
import dm.channel.DmChannelFragment
import com.calnotro.common.network.ApiResponse as ApiResponse2
import numeric.NumberUtils
import org.json.JSONObject
import listener.ChatPayListener

@NBSInstrumented
class SocialDMFragment : DmChannelFragment() {

    var userInfo: SocialUserInfo? = null
    /**
     * Invoked when a send is intercepted, when the newest message comes from the other user while
     * sending is not fully unlocked, and when this user's follow status changes.
     */
    var onMessageReady: (() -> Any?)? = null
    /**
     * Each use casts the result to GroupInfo2?, so any non-null value of another type throws
     * ClassCastException. The null default turns off the DM-only setup.
     */
    var channelInfoProvider: () -> Any? = NullChannelProvider

    /**
     * Created in onCreateView only when the base view is non-null. Until then, suggestion metadata
     * is skipped on send.
     */
    private var inputHelper: SuggestionController? = null

    /**
     * Holds only the latest intercepted message, so a second send before a permission result
     * replaces the first.
     */
    private var pendingParams: UserMessageCreateParams? = null
    /**
     * Set to true on the first intercepted send and never reset in this class. It gates the fee
     * dialog and the warning snackbars so they appear only after the user has tried to send.
     */
    private var pendingParamsSet = false

    /**
     * Both flags are copied from the latest permission result. When both are true,
     * refreshSendPermission does nothing and the message observer stops calling onMessageReady.
     */
    private var hasSendPermission = false
    private var targetHasSent = false

    /**
     * Scoped to the host activity, so this fragment shares the instance with that activity and its
     * other fragments.
     */
    private val chatViewModel:C2CChatViewModel by activityViewModels()

    /**
     * Guide component that observeChannelData shows while the message list is empty and hides
     * otherwise.
     */
    private val profileCard = C2CChatInitComponent()

    /**
     * Only the exact value "Scan" has an effect: it pre-fills the icebreaker text. Null and other
     * values are ignored.
     */
    var entrySourceProvider: () -> Any? = NullEntryProvider

    /**
     * Replaces the base send with a deferral. If onMessageReady is null, the message waits until
     * some permission result arrives.
     */
    override fun sendUserMessageBase(params: UserMessageCreateParams) {
        pendingParamsSet = true
        pendingParams = params
        onMessageReady?.invoke()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, before any view exists, so follow changes are handled whatever the
        // current view state is.
        registerFollowObserver()
    }

    override fun onBeforeReady(status: ReadyStatus, module: ChannelModule, it: BaseChannelViewModel) {
        super.onBeforeReady(status, module, it)
        // Runs after the base setup, because it needs the module's input component and the view
        // model's message list.
        observeChannelData()
        if (entrySourceProvider.invoke() == "Scan") {
            module.messageInputComponent.editTextView?.setText(
                StringUtil.getFormattedString(R.string.pulse_dm_icebreak)
            )
        }
    }

    override fun onCreateModule(args: Bundle): ChannelModule {
        val module = super.onCreateModule(args)
        // Replaces the default input hint and attaches the profile card as the channel's guide
        // component.
        module.messageInputComponent.params.inputHint = getString(R.string.social_write_msg)
        module.setGuideComponent(profileCard)
        return module
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            // The lambda reads channelInfoProvider on every call, so a provider assigned later is
            // still used.
            inputHelper = SuggestionController(
                requireContext(), view,
                module.messageInputComponent,
                { channelInfoProvider.invoke() as GroupInfo2? }
            )
        }
        NBSFragmentSession.fragmentOnCreateViewEnd(this)
        return view
    }

    override fun onFeatureClick(type: InputFeatureType) {
        // A transfer needs both userInfo and a GroupInfo2 channel. If either is missing, the click
        // does nothing. Every other feature type goes to the base handler.
        if (type == InputFeatureType.TRANSFER) {
            val user = userInfo ?: return
            val channel = channelInfoProvider.invoke() as GroupInfo2? ?: return
            RedPacketNavigator.openTransferToUser(user, channel.groupId.toString())
        } else {
            super.onFeatureClick(type)
        }
    }

    override fun makeMessageContextMenu(message: BaseMessage): MutableList<DialogListItem> {
        val items = mutableListOf<DialogListItem>()
        // Pending messages, messages with customType "ALL" and a missing channel all get an empty
        // menu.
        if (message.sendingStatus == SendingStatus.PENDING ||
            message.customType == "ALL" || viewModel.channel == null
        ) return items
        // Own failed messages get retry and delete. Own sent messages get save (file) or copy
        // (text) plus delete. Other users' messages get only save or copy.
        if (message is FileMessage) {
            if (MessageUtils.isMine(message)) {
                if (MessageUtils.isFailed(message)) {
                    items.add(DialogListItem(R.string.custom_sb_retry, R.drawable.custom_ic_reply))
                    items.add(DialogListItem(R.string.custom_sb_delete, R.drawable.custom_ic_trash))
                } else {
                    items.add(DialogListItem(R.string.custom_sb_save, R.drawable.icon_download))
                    items.add(DialogListItem(R.string.custom_sb_delete, R.drawable.custom_ic_trash))
                }
            } else {
                items.add(DialogListItem(R.string.custom_sb_save, R.drawable.icon_download))
            }
        } else {
            if (MessageUtils.isMine(message)) {
                if (MessageUtils.isFailed(message)) {
                    items.add(DialogListItem(R.string.custom_sb_retry, R.drawable.custom_ic_reply))
                    items.add(DialogListItem(R.string.custom_sb_delete, R.drawable.custom_ic_trash))
                } else {
                    items.add(DialogListItem(R.string.custom_sb_copy, R.drawable.custom_ic_copy))
                    items.add(DialogListItem(R.string.custom_sb_delete, R.drawable.custom_ic_trash))
                }
            } else {
                items.add(DialogListItem(R.string.custom_sb_copy, R.drawable.custom_ic_copy))
            }
        }
        return items
    }

    override fun onAuthFailed(e: SendbirdException?) {
        // runCatching drops any failure from building the map or tracking the event, so an auth
        // failure never throws from here.
        runCatching {
            val properties = mapOf<String, Any?>(
                "exception" to e,
                "channel" to channelUrl
            )
            Tracker.trackEventMap("sendbird_connect_error", properties)
        }
    }

    override fun onBeforeSendUserMessage(params: UserMessageCreateParams) {
        // The base hook runs first, then the click is tracked, then suggestion metadata is added
        // to the same params before they are sent.
        super.onBeforeSendUserMessage(params)
        Tracker.trackClick("group", "message")
        inputHelper?.addSuggestionMetaData(params)
    }


    override fun onCommonItemClicked(
        view: View,
        type: String?,
        message: BaseMessage
    ) {
        // Only these two custom types are handled. Any other type is ignored and the base handler
        // is not called.
        if (type == "RedPacketShareDetail") {
            RedPacketNavigator.handleRedPacketMessage(requireContext(), message, true)
            return
        }
        if (type == "GroupShareDetail") {
            val context = requireContext()
            val share = message.parseGroupShare()
            RedPacketNavigator.handleGroupShare(context, share)
            return
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Closes the input panel whenever the fragment is hidden; onPause does the same.
        if (hidden) module.messageInputComponent.hideInputPanel()
    }
    override fun onMessageContextMenuItemClicked(
        message: BaseMessage,
        view: View,
        position: Int,
        item: DialogListItem
    ): Boolean {
        // Copy is handled here and returns true even when the fragment is gone, so the base never
        // handles copy. All other items go to the base.
        if (item.key == R.string.custom_sb_copy) {
            if (isFragmentAlive() && context != null) {
                message.message.copyToClipboard(requireContext())
            }
            return true
        }
        return super.onMessageContextMenuItemClicked(message, view, position, item)
    }

    override fun onPause() {
        super.onPause()
        module.messageInputComponent.hideInputPanel()
    }

    override fun onResume() {
        // The NBS session calls wrap super.onResume so the instrumentation times only the base
        // call; onStart uses the same pattern.
        NBSFragmentSession.fragmentResumeBegin(this)
        super.onResume()
        NBSFragmentSession.fragmentResumeEnd(this)
    }

    override fun onStart() {
        NBSFragmentSession.fragmentStartBegin(this)
        super.onStart()
        NBSFragmentSession.fragmentStartEnd(this)
    }

    override fun onTransferDetailClicked(view: View, position: Int, message: BaseMessage) {
        // Transfer message details are passed straight to RedPacketNavigator with the same flag
        // used for red packet messages.
        RedPacketNavigator.handleTransferMessage(requireContext(), message, true)
    }

    // region DM profile card

    private fun observeChannelData() {
        // For a null or non-DM channel the method returns here, before any observer is attached.
        // Permission and fee results are then never handled.
        val channelInfo = channelInfoProvider.invoke() as GroupInfo2?
        if (channelInfo == null || !channelInfo.isDM) {
            profileCard.hide()
            return
        }
        val messageList = viewModel.messageList
        // The first element is taken as the newest message. An empty list shows the profile card;
        // any message hides it.
        messageList.observeAlways(viewLifecycleOwner) { data ->
            val msgs = data.messages
            if (msgs.isNotEmpty()) profileCard.hide() else profileCard.show()
            val lastMsg = msgs.firstOrNull()
            if (lastMsg != null) {
                // A message from the other user calls onMessageReady unless both flags are already
                // true. The user's own message instead unlocks locally through
                // refreshSendPermission.
                if (!MessageUtils.isMine(lastMsg)) {
                    if (!hasSendPermission || !targetHasSent) {
                        onMessageReady?.invoke()
                    }
                } else {
                    refreshSendPermission()
                }
            }
        }
        // Menu and add buttons start hidden. updateSendPermissionUi may show the add button again
        // once a result arrives.
        module.messageInputComponent.hideIBtnMenu()
        module.messageInputComponent.hideIbtnAdd()
        val user = userInfo
        // The profile is bound once, from whatever userInfo holds now. A later change to userInfo
        // does not rebind the card.
        if (user != null) bindUserProfile(user)

        // Check send permission
        chatViewModel.checkSendPermission.observe(viewLifecycleOwner) { result ->
            handleSendPermissionResult(result as ApiResponse2<CheckSendPermissionBean>?)
        }
        // Chat payment result
        chatViewModel.chatFee.observe(viewLifecycleOwner) { result ->
            handleChatFeeResult(result)
        }
    }

    // endregion

    // region check-send-permission result



    private fun handleSendPermissionResult(result: ApiResponse2<CheckSendPermissionBean>?) {
        // Every non-null result is reported, success or not. It is serialized with toJson2 and
        // parsed as a JSONObject, which throws if the text is not a JSON object.
        result?.let { ErrorReporter.reportEvent("dm_chat_send_permission_result", JSONObject(it.toJson2()).toMap()) }
        if (result?.isSuccess == true) {
            result.getResponseData()?.let {
                // The send decision runs before the flags and tips are refreshed. A failed
                // response or missing data leaves the state unchanged.
                applySendPermission(it)
                updateSendPermissionUi(it)
            }
        }
    }

    private fun updateSendPermissionUi(checkSendPermissionBean: CheckSendPermissionBean) {
        // Missing values count as false, relationship 0 and an amount of 0. requiredPulse only
        // chooses the branch; the fee shown is always the configured dmChatFee.
        hasSendPermission = checkSendPermissionBean.hasSend ?: false
        targetHasSent = checkSendPermissionBean.targetUserHasSend ?: false
        val status = checkSendPermissionBean.relationshipStatus ?: 0
        val requiredPulse = NumberUtils.toIntSafe(checkSendPermissionBean.requiredPulseAmount)
        val isDmChatBlocked = checkSendPermissionBean.canSend == false
        val nickName = userInfo?.nickName ?: ""

        // When canSend is false, relationship 2 shows the follow-you reminder, and code 200238
        // shows the need-pulse tip. Any other code leaves the earlier tip in place, and the add
        // button is hidden in every blocked case.
        if (isDmChatBlocked) {
            if (status == 2) {
                module.messageInputComponent.setDmTipsText(
                    StringUtil.getFormattedString(
                        R.string.pulse_dm_followYou_reminder, nickName
                    )
                )
            } else {
                when (checkSendPermissionBean.code) {
                    200238 -> {
                        module.messageInputComponent.setDmTipsNeedPulse(SocialCastManager.getInstance().castLimit.dmChatFee)
                    }
                }
            }
            module.messageInputComponent.hideIbtnAdd()
        } else if (checkSendPermissionBean.hasSend == true && checkSendPermissionBean.targetUserHasSend == false) {
            // For example, hasSend=true, targetUserHasSend=false and status 1 show the
            // wait-for-reply tip with the nickname and hide the add button.
            when (status) {
                3 -> module.messageInputComponent.hideDmTips()
                else -> module.messageInputComponent.setDmTipsText(
                    getString(R.string.after_xx_replies_to_unlock, nickName)
                )
            }
            module.messageInputComponent.hideIbtnAdd()
        } else if (checkSendPermissionBean.hasSend == false && checkSendPermissionBean.targetUserHasSend == true) {
            when (status) {
                2 -> module.messageInputComponent.setDmTipsText(
                    StringUtil.getFormattedString(R.string.pulse_dm_followBack_reminder)
                )
                3 -> module.messageInputComponent.hideDmTips()
                else -> module.messageInputComponent.setDmTipsText(
                    getString(R.string.reply_to_xx_message_to_unlock, nickName)
                )
            }
            module.messageInputComponent.showIbtnAdd()
        } else if (checkSendPermissionBean.hasSend == true && checkSendPermissionBean.targetUserHasSend == true) {
            module.messageInputComponent.hideDmTips()
            module.messageInputComponent.showIbtnAdd()
        } else {
            // This branch covers both flags being false or either being null. Status 3 shows the
            // add button. Otherwise a positive requiredPulse shows the need-pulse tip, and zero
            // shows the add button.
            when (status) {
                2 -> module.messageInputComponent.setDmTipsText(
                    StringUtil.getFormattedString(R.string.pulse_dm_followYou_reminder, nickName)
                )
                3 -> module.messageInputComponent.showIbtnAdd()
                else -> {
                    if (requiredPulse > 0) {
                        module.messageInputComponent.setDmTipsNeedPulse(SocialCastManager.getInstance().castLimit.dmChatFee)
                    } else {
                        module.messageInputComponent.showIbtnAdd()
                    }
                }
            }
        }
    }

    private fun applySendPermission(checkSendPermissionBean: CheckSendPermissionBean) {
        // The amount is read with AmountParser.parseInt here, while updateSendPermissionUi uses
        // NumberUtils.toIntSafe.
        val requiredPulse = AmountParser.parseInt(checkSendPermissionBean.requiredPulseAmount)
        val status = checkSendPermissionBean.relationshipStatus ?: 0
        if (checkSendPermissionBean.canSend == true){
            // Status 3 sends at once even when a fee is set. For example, canSend=true, status 3
            // and an amount of 5 send with no dialog.
            if (status == 3 && pendingParams != null) {
                super.sendUserMessageBase(pendingParams!!)
                pendingParams = null
                return
            }
            // With a fee, the message stays pending so sendPendingMessage can send it after
            // payment.
            if (requiredPulse > 0 && pendingParams != null) {
                module.messageInputComponent.hideInputPanel()
                if (pendingParamsSet) {
                    showChatFeeDialog()
                }
                return
            }
            // No fee: the pending message goes through the base send and is cleared. If nothing is
            // pending, nothing happens.
            if (pendingParams != null) {
                super.sendUserMessageBase(pendingParams!!)
                pendingParams = null
            }
        }else{
            // canSend false or null. Warnings appear only after a send attempt, and a null code
            // shows nothing. The pending message is kept, so a later allowing result can still
            // send it.
            module.messageInputComponent.hideIbtnAdd()
            if (pendingParamsSet) {
                val code = checkSendPermissionBean.code
                if (code != null) {
                    val str = when (code) {
                        // Unknown codes give an empty string, and the warning snackbar is still
                        // shown with it. Code 200238 also opens the fee dialog.
                        200236 -> getString(R.string.reported_or_blocked)
                        200237 -> getString(R.string.been_reported_or_blocked)
                        200238 -> {
                            module.messageInputComponent.hideInputPanel()
                            showChatFeeDialog()
                            getString(R.string.not_enough_pulse)
                        }
                        else -> ""
                    }
                    SnackbarHelper.showWarning(str)
                }
            }
        }
    }

    // endregion

    // region chat-fee result

    private fun handleChatFeeResult(result: ApiResponse2<*>?) {
        result?.let { ErrorReporter.reportEvent("dm_chat_chat_fee_result", JSONObject(it.toJson2()).toMap()) }
        // After a successful payment the input box is cleared, since the text was sent through the
        // fee request.
        if (result?.isSuccess == true) {
            // Clear input box after payment success
            module.messageInputComponent.editTextView?.setText(String.format(""))
        }
    }

    // endregion

    /** Register follow status change listener for DM page follow box. */
    private fun registerFollowObserver() {
        // Subscribes by event path and type, and sends each event to onFollowStatusChanged.
        observeEventTyped("event_path_follow_status_change", FollowStatusChangeEvent::class.java) { event ->
            onFollowStatusChanged(event)
        }
    }

    /** Refresh follow box relationship status after follow/unfollow on DM page. */
    private fun onFollowStatusChanged(event: FollowStatusChangeEvent) {
        val user = userInfo ?: return
        // Events for any other user are ignored. For this user, userInfo is updated in place and
        // onMessageReady is fired.
        if (user.userId != event.userId) return
        user.relationshipStatus = event.relationshipStatus
        onMessageReady?.invoke()
    }

    /** Refresh send permission after successfully sending a message to unlock input box. */
    private fun refreshSendPermission() {
        // Once both flags are true, nothing more is needed.
        if (hasSendPermission && targetHasSent) return
        val resp = chatViewModel.checkSendPermission.value
        // Reuses the last cached permission result with no new request. It sets hasSend and
        // renders again. For example, cached hasSend=false and targetUserHasSend=true become both
        // true, which hides the tips and shows the add button.
        val data = resp?.getResponseData() as? CheckSendPermissionBean ?: return
        data.hasSend = true
        updateSendPermissionUi(data)
    }

    private fun sendPendingMessage() {
        // Pending params are cleared before any check, so an empty text or a missing channel drops
        // the message.
        val params = pendingParams;pendingParams = null
        val text = params?.message
        // Default DMSendData is serialized to JSON as the message metadata. customType is sent as
        // an empty string, and the same values are reported.
        val metaData = DMSendData()
        if (!text.isNullOrEmpty()) {
            val json = JsonUtils.toJsonObject(metaData)
            val channelInfo = channelInfoProvider.invoke() as GroupInfo2?
            if (channelInfo != null) {
                // The fee request carries the text. Its result comes back through the chatFee
                // LiveData to handleChatFeeResult.
                chatViewModel.chatFee(
                    channelInfo.groupChannelUrl ?: "",
                    text,
                    json.toString(),
                    ""
                )
                ErrorReporter.reportEvent("dm_chat_chat_fee", mapOf(
                    "channelUrl" to (channelInfo.groupChannelUrl ?: ""),
                    "context" to text,
                    "metaData" to json.toString(),
                    "customType" to ""
                ))
            }
        } else {
            // A null or empty pending text shows a send-error warning and makes no request.
            SnackbarHelper.showWarningRes(R.string.sb_text_error_send_message)
        }
    }

    private fun bindUserProfile(user: SocialUserInfo) {
        profileCard.setName(user.nickName ?: "")
        profileCard.setAvatar(user.profileUrl ?: "")
        // totalAmount is parsed leniently and formatted with commas. The follower count is shown
        // in compact form, and a missing cast count shows 0.
        profileCard.setNetWorthValue(AmountFormat.formatWithComma(NumberUtils.toDoubleSafe(user.totalAmount)))
        profileCard.setCastValue(user.totalCastCount ?: 0)
        profileCard.setFollowerValue(NumberFormatter.formatCompact(user.followerCount))
    }

    // region chat-fee dialog

    private fun showChatFeeDialog() {
        val bundle = Bundle()
        // The dialog receives the configured dmChatFee under this router key, not the
        // requiredPulseAmount from the permission result.
        bundle.putInt(
            "router_param_c2c_chat_dm_required_pulse_amount",
            SocialCastManager.getInstance().castLimit.dmChatFee
        )
        val dialog = C2CChatPayDialog()
        dialog.arguments = bundle
        dialog.show(childFragmentManager, "C2CChatPayDialog")
        // Every button dismisses the dialog. Only onPay sends the pending message, and rewards
        // opens the localized rewards page when an activity is attached.
        dialog.chatPayListener = (object : ChatPayListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onRewardsClick() {
                dialog.dismiss()
                activity?.let { activity ->
                    SocialWebActivity.launch(
                        activity,
                        ApiConfig.getLocalizedWebUrl(SocialLinks.rewardsPath()),
                        getString(R.string.social_pt_rewards)
                    )
                }
            }

            override fun onPay() {
                dialog.dismiss()
                sendPendingMessage()
            }
        })
    }

    // endregion
}
