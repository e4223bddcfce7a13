/*
 * Shows a group chat built on a Sendbird channel fragment, adding red packet, transfer, group
 * share and pinned-message handling. The host supplies group info, a message to jump to and a pin
 * listener through setter callbacks; onCreateModule, onCreateView and loadInitialOnReady read
 * them, and the defaults return null. A fragment-scoped RedPacketViewModel drives a claim dialog:
 * its navigateEvent opens RedPacketClaimFragment, and added or updated messages from the message
 * collection mark that dialog successful when a matching claim message arrives. A main-looper
 * handler delays the red packet fetch that follows a jump to a message, and onDestroyView drops
 * any pending callback.
 */
package com.selnenor.pulse.ui.social.group.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.pulse.third.firebase.RemoteConfigManager
import com.selnenor.pulse.ui.social.group.bean.MoveToMessageBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment.RedPacketClaimFragment
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketViewModel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.consts.ChannelPageType
import com.sendbird.uikit.consts.InputFeatureType
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.vm.BaseChannelViewModel
import com.sendbird.uikit.vm.ChannelViewModel
import app.chat2.ChatChannelFragment
import app.social.suggest.SuggestionController
import app.social.chat.RedPacketBottomComponent
import social.redpacket.RedPacketShareHelper
import app.redpacket.RedPacketNavigator
import app.chat.redpacket.parseGroupShare
import app.chat.redpacket.parseReceivedRedPacket
import app.chat.redpacket.parseRedPacket
import app.chat.redpacket.isRedPacket
import app.chat.redpacket.isRedPacketClaimSuccess
import app.chat.redpacket.isClaimedByCurrentUser
import app.chat.redpacket.isRedPacketActive
import app.ext.ActivityUtils
import chain.GroupInfo2
import analytics.Tracker
import com.calnotro.core.utils.util.LogUtil

@NBSInstrumented
class GroupChatFragment : ChatChannelFragment() {

    /**
     * Created in onCreateView only when the parent returns a root view; onBeforeSendUserMessage
     * uses it null-safely to attach suggestion metadata.
     */
    private var inputController: SuggestionController? = null

    /**
     * Assigned only in onCreateModule, and only when group info is available then; every use is
     * null-safe, so without group info the claimed-id tracking and dialog dismissal do nothing.
     */
    private var bottomComponent: RedPacketBottomComponent? = null
    /**
     * Holds the claim dialog currently shown; its onDestroyCallback resets this to null, and
     * refreshRedPacketDialog matches incoming claim messages against its redPacketId.
     */
    private var redPacketDialog: RedPacketClaimFragment? = null
    /**
     * Bound to the main looper so the delayed fetch from scheduleRedPacketRequest runs on the UI
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Lazy, so ViewModelProvider(this) runs on first use, which may be onCreateModule or
     * onViewCreated, and every later call returns the same instance.
     */
    private val viewModelLazy = lazy { createRedPacketViewModel() }
    private fun createRedPacketViewModel(): RedPacketViewModel {
        return ViewModelProvider(this).get(RedPacketViewModel::class.java)
    }

    private fun getRedPacketViewModel(): RedPacketViewModel {
        return viewModelLazy.value
    }

    /**
     * While this returns null, the red packet, transfer, resend and share actions do nothing, and
     * no bottom component is created.
     */
    private var groupInfoProvider: () -> GroupInfo2? = { null }

    fun setGroupInfoCallback(provider: () -> GroupInfo2?)
    {
        groupInfoProvider = provider
    }

    /**
     * Read once, each time loadInitialOnReady runs.
     */
    private var moveToMessageProvider: () -> MoveToMessageBean? = { null }

    fun setMoveToMessageCallback(provider: () -> MoveToMessageBean?)
    {
        moveToMessageProvider = provider
    }

    /**
     * Receives an empty list when nothing is pinned and a one-element list otherwise, as built by
     * dispatchPinnedMessage.
     */
    private var pinMessageListener: ((List<BaseMessage>) -> Unit)? = null

    fun setPinMessageListener(listener: ((List<BaseMessage>) -> Unit)?) {
        this.pinMessageListener = listener
    }

    /** Unpins a message the notice view asked to unpin; the pinned state then reloads. */
    fun onMessageUnpinned(message: BaseMessage) {
        getViewModel()?.pinMessage(message, false, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next view.
        getRedPacketViewModel().loading.observe(viewLifecycleOwner) { isLoading ->
            toggleLoading(isLoading)
        }
        // The event value is destructured into a source and an info bean; a null source is passed
        // on as an empty string.
        getRedPacketViewModel().navigateEvent.observe(viewLifecycleOwner) { (source, infoBean) ->
            showRedPacketDialog(source.orEmpty(), infoBean)
        }
    }

    override fun onBeforeReady(
        status: ReadyStatus,
        module: ChannelModule,
        viewModel: BaseChannelViewModel
    ) {
        super.onBeforeReady(status, module, viewModel)
        // Every pinned-message emission goes through dispatchPinnedMessage; nothing is forwarded
        // while no listener is set.
        viewModel.pinMessageState.observe(viewLifecycleOwner) { message ->
            dispatchPinnedMessage(message)
        }
    }

    override fun onReady(
        status: ReadyStatus,
        module: ChannelModule,
        viewModel: BaseChannelViewModel
    ) {
        super.onReady(status, module, viewModel)
        if (viewModel is ChannelViewModel) {
            // Only a ChannelViewModel gets this handler. Added messages update both the claimed
            // ids and the open dialog, updated messages only the dialog, and the channel and
            // deletion callbacks do nothing.
            viewModel.setMessageCollectionHandler(object : MessageCollectionHandler {
                override fun onMessagesAdded(
                    context: MessageContext,
                    channel: GroupChannel,
                    messages: List<BaseMessage>
                ) {
                    collectRedPacketIds(messages)
                    refreshRedPacketDialog(messages)
                }

                override fun onMessagesUpdated(
                    context: MessageContext,
                    channel: GroupChannel,
                    messages: List<BaseMessage>
                ) {
                    refreshRedPacketDialog(messages)
                }

                override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {
                }

                override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {}

                override fun onHugeGapDetected() {}

                override fun onMessagesDeleted(
                    context: MessageContext, channel: GroupChannel,
                    messages: List<BaseMessage>
                ) {
                }
            })
        }
    }

    /**
     * A null message is reported as an empty list, so the listener is always called with a list
     * and never with null.
     */
    private fun dispatchPinnedMessage(message: BaseMessage?) {
        val callback = pinMessageListener
        if (callback != null) {
            if (message == null) {
                callback.invoke(emptyList());
            } else {
                callback.invoke(listOf(message))
            }
        }
    }
    private fun toggleLoading(isLoading: Boolean) {
        if (isLoading) {
            activity?.let { ActivityUtils.closeActivity(it) }
        } else {
            activity?.let { ActivityUtils.hideKeyboard(it) }
        }
    }

    /**
     * Keeps only messages claimed by the current user. For example, a batch of three messages with
     * two claimed yields two ids, while a batch with none claimed skips the call to the bottom
     * component entirely.
     */
    private fun collectRedPacketIds(messages: List<BaseMessage>) {
        val ids = messages.mapNotNull { message ->
            if (message.isClaimedByCurrentUser()) {
                message.parseReceivedRedPacket().redPacketId
            } else {
                null
            }
        }
        if (ids.isNotEmpty()) {
            bottomComponent?.addRedPacketIds(ids)
        }
    }

    private fun refreshRedPacketDialog(messages: List<BaseMessage>) {
        // The id is read once per batch. If several messages in a batch match it,
        // onClaimResult runs once for each. With no open dialog, nothing is refreshed.
        val targetId = redPacketDialog?.redPacketId
        messages.forEach { message ->
            if (message.isRedPacketClaimSuccess()) {
                val info = message.parseReceivedRedPacket()
                if (targetId != null && info.redPacketId == targetId) {
                    redPacketDialog?.onClaimResult(isSuccess = true)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The SuggestionController captures the groupInfoProvider set at this moment; a provider
        // set later is not seen by it.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        rootView?.let { root ->
            inputController = SuggestionController(
                requireContext(),
                root,
                module.messageInputComponent,
                groupInfoProvider
            )
            module.messageInputComponent.setPageType(ChannelPageType.GROUP)
        }
        // bottomComponent already exists here because onCreateModule runs before the view is
        // created; it stays null when there was no group info.
        bottomComponent?.observeLifecycle(viewLifecycleOwner)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bottomComponent?.release()
        // Removes a pending delayed red packet fetch so it does not run after the view is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreateViewModel(): BaseChannelViewModel {
        return super.onCreateViewModel().apply {
            // The remote config flag is read once, when the view model is created.
            setUseChatOpt(RemoteConfigManager.isUseChatOpt())
        }
    }

    /**
     * With a move-to bean, loading starts at that message's createdAt instead of startingPoint.
     * For example, a bean with messageCreatedAt 5000, redPacketId 42 and group id 7 loads from
     * 5000 and fetches packet 42 one second later.
     */
    override fun loadInitialOnReady(startingPoint: Long) {
        val messageBean = moveToMessageProvider.invoke()
        if (messageBean != null) {
            // Set before the load starts so that the flag is in place when the target message
            // arrives.
            tryAnimateWhenMessageLoaded.set(messageBean.withAnimation)
            super.loadInitialOnReady(messageBean.messageCreatedAt)
            val redPacketId = messageBean.redPacketId
            // The group id only gates the request; when it or the red packet id is null, nothing
            // is scheduled.
            scheduleRedPacketRequest(redPacketId, groupInfoProvider.invoke()?.groupId, messageBean.source)
            LogUtil.log("getMoveToMessage", "messageId: ${messageBean.messageId}, messageCreatedAt: ${messageBean.messageCreatedAt}")
        } else {
            super.loadInitialOnReady(startingPoint)
        }
    }

    override fun onCreateModule(args: Bundle): ChannelModule {
        return super.onCreateModule(args).also {
            // Group info must be available at module creation; otherwise no bottom component is
            // attached for this module.
            groupInfoProvider.invoke()?.let { gi ->
                bottomComponent = RedPacketBottomComponent(
                    redPacketViewModel = getRedPacketViewModel(),
                    groupId = gi.groupId.toString()
                )
                it.setBottomComponent(bottomComponent)
            }
        }
    }

    override fun onFeatureClick(type: InputFeatureType) {
        // RED_PACKET logs a click and opens the red packet page, TRANSFER opens the user picker,
        // and both do nothing without group info; any other feature goes to the parent.
        when (type) {
            InputFeatureType.RED_PACKET -> {
                groupInfoProvider.invoke()?.let { groupInfo ->
                    Tracker.trackClick("group_live_chat", "red_packet")
                    RedPacketNavigator.openRedPacketPage(groupInfo.groupId.toString(), groupInfo.memberCount)
                }
            }
            InputFeatureType.TRANSFER -> {
                groupInfoProvider.invoke()?.let { groupInfo ->
                    RedPacketNavigator.showTransferUserPicker(requireContext(), groupInfo.groupId.toString())
                }
            }
            else -> super.onFeatureClick(type)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // The input panel is hidden both when the fragment is hidden and on pause.
            module.messageInputComponent.hideInputPanel()
        }
    }

    override fun onPause() {
        super.onPause()
        module.messageInputComponent.hideInputPanel()
    }

    override fun onAuthFailed(e: SendbirdException?) {
        // The parent implementation is not called; only a tracking event is sent, and any
        // exception it throws is swallowed.
        try {
            Tracker.trackEventMap("sendbird_connect_error", mapOf("exception" to e, "channel" to channelUrl))
        } catch (_: Throwable) {
        }
    }

    override fun onBeforeSendUserMessage(params: UserMessageCreateParams) {
        // The parent runs first, then the click is logged and suggestion metadata is added to the
        // same params before sending.
        super.onBeforeSendUserMessage(params)
        Tracker.trackClick("group", "message")
        inputController?.addSuggestionMetaData(params)
    }

    override fun onCommonItemClicked(view: View, type: String?, message: BaseMessage) {
        // Unknown types are ignored, and a group share that fails to parse (null) opens nothing.
        when (type){
            "RedPacketShareDetail"->{
                RedPacketNavigator.handleRedPacketMessage(requireContext(), message, false)
            }
            "GroupShareDetail" -> {
                val context = requireContext()
                message.parseGroupShare()?.let { share ->
                    RedPacketNavigator.handleGroupShare(context, share)
                }
            }
        }

    }

    override fun onTransferDetailClicked(view: View, position: Int, message: BaseMessage) {
        RedPacketNavigator.handleTransferMessage(requireContext(), message, false)
    }

    override fun onRedPacketDetailClicked(view: View, position: Int, message: BaseMessage) {
        // A claim-success message is checked first and fetched by the id of the received packet; a
        // plain red packet message is fetched by its own id; any other message does nothing.
        when {
            message.isRedPacketClaimSuccess() -> {
                val received = message.parseReceivedRedPacket()
                getRedPacketViewModel().fetchRedPacket(received.redPacketId)
            }
            message.isRedPacket() -> {
                val red = message.parseRedPacket()
                getRedPacketViewModel().fetchRedPacket(red.redPacketId)
            }
        }
    }

    override fun onResendRedPacketClicked(view: View, position: Int, message: BaseMessage) {
        groupInfoProvider.invoke()?.let { gi ->
            RedPacketNavigator.openRedPacketPage(gi.groupId.toString(), gi.memberCount)
        }
    }

    override fun onShareRedPacketClicked(view: View, position: Int, message: BaseMessage) {
        // Returns without sharing when the fragment has no context, the packet is no longer active
        // or there is no group info.
        val ctx = context ?: return
        if (!message.isRedPacketActive()) return
        val red = message.parseRedPacket()
        val createdAt = message.createdAt
        val messageId = message.messageId.toString()
        val gi = groupInfoProvider.invoke() ?: return
        RedPacketShareHelper.shareRedPacketInGroup(
            ctx,
            red,
            createdAt,
            messageId,
            gi
        )
    }

    private fun scheduleRedPacketRequest(
        redPacketId: Long?,
        groupId: Int?,
        source: String?
    ) {
        if (redPacketId == null || groupId == null) return
        // Runs after 1000 ms on the main handler.
        handler.postDelayed({
            startRedPacketRequest(redPacketId, source)
        }, 1000L)
    }

    private fun startRedPacketRequest(redPacketId: Long, source: String?) {
        getRedPacketViewModel().fetchRedPacket(redPacketId, source)
    }

    private fun showRedPacketDialog(source: String, infoBean: RedPacketInfoBean) {
        // The group name is passed as the dialog's groupId. When createAndShow returns null,
        // redPacketDialog becomes null and no destroy callback is set.
        redPacketDialog = RedPacketClaimFragment.createAndShow(
            activity = requireActivity(),
            bean = infoBean,
            groupId = groupInfoProvider.invoke()?.groupName,
            source = source,
            onClaimSuccess = {
                dismissRedPacketCallback()
            }
        )?.apply {
            // Clearing the reference when the dialog is destroyed stops refreshRedPacketDialog
            // from matching against a closed dialog.
            onDestroyCallback = {
                clearRedPacketDialog()
            }
        }
    }

    private fun clearRedPacketDialog() {
        redPacketDialog = null
    }

    private fun dismissRedPacketCallback() {
        // Called on a successful claim; it forwards to the bottom component, which is null without
        // group info.
        bottomComponent?.dismissRedPacketDialog()
    }

    fun pinMessage(msg: BaseMessage) {
        // Passing true pins the message, the reverse of onMessageUnpinned.
        viewModel.pinMessage(msg, true, null)
    }

    fun refreshMessageList() {
        // Rebinds every current item; an empty or missing adapter is left alone.
        adapter?.let {
            if (it.itemCount > 0) {
                it.notifyItemRangeChanged(0, it.itemCount)
            }
        }
    }
}
