/*
 * Adds red-packet and transfer features to a group chat screen. It puts two entries in the input's
 * more menu, mounts a red-packet panel in the chat's bottom layout, and sends message clicks to
 * red-packet, transfer, share and group-share handlers. Red-packet details follow one path: a
 * click or a launch argument calls RedPacketViewModel.fetchRedPacket, and the fragment opens a
 * claim dialog when the view model emits navigateEvent. Delayed launch actions and the panel are
 * released in onDestroyView.
 */
package com.selnenor.pulse.ui.social.group.fragment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.AppContext
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.manager.chat.PulseTimManager
import com.selnenor.pulse.ui.social.personal.PersonalHomePageActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment.RedPacketClaimFragment
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketViewModel
import com.calnotro.common.util.ktx.observeEvent
import com.calnotro.common.util.ktx.observeEventTyped
import com.tencent.im.TencentImChat
import com.tencent.im.base.PulseBaseGroupChatFragment
import com.tencent.im.message.GroupShareMessageBean
import com.tencent.im.message.RedPacketClaimedMessageBean
import com.tencent.im.message.RedPacketMessageBean
import com.tencent.im.message.RedPacketShareMessageBean
import com.tencent.im.message.TransferMessageBean
import com.tencent.imsdk.group.GroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem
import com.tencent.qcloud.tuikit.tuichat.config.classicui.TUIChatConfigClassic
import chat.useroperation.UserOperationDialog
import app.ext.ActivityUtils
import app.redpacket.RedPacketNavigator
import numeric.NumberUtils
import app.social.chat.RedPacketBottomComponent
import social.redpacket.RedPacketShareHelper
import app.ui.SnackbarHelper

/**
 * 群聊
 */
class GroupChatRedPacketFragment : PulseBaseGroupChatFragment() {

    /** 红包 ViewModel */
    private val viewModel: RedPacketViewModel by lazy { ViewModelProvider(this).get(RedPacketViewModel::class.java) }

    /** 红包底部面板组件 */
    private var redPacketPanel: RedPacketBottomComponent? = null

    /**
     * Holds the claim dialog while it is shown. The dialog's onDestroyCallback clears it, so a
     * closed dialog is not kept.
     */
    private var redPacketDialog: RedPacketClaimFragment? = null
    
    /**
     * Runs on the main looper and carries the delayed launch actions from initView. Its queue is
     * emptied in onDestroyView so they never run against a destroyed view.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initView() {
        super.initView()
        
        // 设置更多入口
        chatView?.setChatInputMoreDataSource(object : TUIChatConfigClassic.ChatInputMoreDataSource() {
            // The chat UI calls this to get extra more-menu items. Both items are rebuilt on each
            // call and bound to the ChatInfo passed in.
            override fun inputBarShouldAddNewItemToMoreMenuOfInfo(info: ChatInfo): List<InputMoreItem> {
                // The red-packet entry has priority 800. Tapping it goes through loadGroupInfo, so
                // the member count is known before the red-packet page opens.
                val redPacketItem = createInputMoreItem(
                    info,
                    R.drawable.svg_ic_sb_red_packet_small,
                    StringUtil.getFormattedString(R.string.red_packet_info_title),
                    800
                ) { loadGroupInfo(info) }
                
                // The transfer entry has priority 700 and opens the user picker for this group.
                val transferItem = createInputMoreItem(
                    info,
                    R.drawable.svg_ic_sb_transfer,
                    StringUtil.getFormattedString(R.string.pulse_transfer),
                    700
                ) { openGroupShare(info) }
                
                return listOf(redPacketItem, transferItem)
            }
        })

        // Order matters here. The panel is created before the observers are registered because the
        // claim-event handler writes to redPacketPanel.
        setupBottomBar()
        registerObservers()
        checkJoinedGroup()

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                activity?.let { ActivityUtils.closeActivity(it) }
            } else {
                activity?.let { ActivityUtils.hideKeyboard(it) }
            }
        }
        // Each fetch result from the view model opens the claim dialog. A null source becomes an
        // empty string.
        viewModel.navigateEvent.observe(viewLifecycleOwner) { (source, redPacketInfoBean) ->
            showRedPacketDialog(source.orEmpty(), redPacketInfoBean)
        }
        // A located message takes precedence over the red packet id argument. If locateMessage is
        // set but is not a RedPacketMessageBean, nothing is fetched. If there is no locateMessage,
        // a missing id or an id of 0 is ignored. Both paths wait 1000 ms on the handler before
        // fetching.
        val source = arguments?.getString("source") ?: ""
        val locateMessage = this.chatInfo?.locateMessage
        if (locateMessage != null) {
            if (locateMessage is RedPacketMessageBean) {
                handler.postDelayed({ openRedPacketDetail(locateMessage, source) }, 1000)
            }
        } else {
            val longExtra = arguments?.getLong("tim_red_packet_id") ?: 0L
            if (longExtra > 0L) {
                handler.postDelayed({ viewModel.fetchRedPacket(longExtra, source) }, 1000)
            }
        }
    }

    /** 订阅总线事件 */
    private fun registerObservers() {
        // When group membership changes elsewhere, the chat UI is refreshed.
        observeEvent("event_path_joined_group_changed") {
            refreshUI()
        }
        // Claim events for other groups are skipped by comparing group ids. A matching claim marks
        // that red packet id as claimed on the panel.
        observeEventTyped("event_path_owner_claimed_red_packet", RedPacketClaimedMessageBean::class.java) { message ->
            if (message.groupId == chatInfo?.id) {
                val redPacketId = message.redPacketClaimedBean?.redPacketId
                if (redPacketId != null) {
                    redPacketPanel?.setClaimedIds(listOf(redPacketId))
                }
            }
        }
        
        // 刷新与该红包 id 对应的消息条目
        viewModel.clickedPacketId.observe(viewLifecycleOwner) { packetId ->
            val adapter = chatView?.adapter ?: return@observe

            // Scans every loaded message and redraws each red-packet item whose id equals the
            // clicked id. The data index is first mapped to a view position because the adapter
            // keeps the two apart.
            adapter.dataSource?.forEachIndexed { i, msg ->
                if (msg is RedPacketMessageBean && msg.redPacketBean?.redPacketId == packetId) {
                    // runCatching catches a failed lookup or notify inside the loop, so the
                    // remaining messages are still scanned.
                    runCatching {
                        val vp = adapter.getViewPositionByDataPosition(i)
                        adapter.notifyItemChanged(vp)
                    }
                }
            }

        }
    }

    /**
     * Only ever sets membership to true. A false result leaves isMemberInGroup unchanged. It runs
     * from initView and again on each onResume.
     */
    fun checkJoinedGroup() {
        val joinGroupId = chatInfo?.id
        if (TencentImChat.isJoinedGroup(joinGroupId)) {
            isMemberInGroup = true
            onGroupInfoEnableChanged()
        }
    }

    /**
     * Re-runs the red-packet entry flow. Does nothing when chatInfo is null.
     */
    fun resendRedPacket() {
        loadGroupInfo(chatInfo ?: return)
    }

    /** 自定义点击事件：跳转到用户主页 */
    override fun onCustomClicked(type: String, params: Map<String, Any>) {
        // Only the user-jump event is handled. A missing, non-string or non-positive user id is
        // ignored.
        if ("type_event_jump_user" == type) {
            val userId = params["user_id"] as? String
            if (userId != null) {
                val uId = NumberUtils.parseUserId(userId)
                if (uId > 0) {
                    PersonalHomePageActivity.start(requireContext(), uId.toInt())
                }
            }
        }
    }

    /**
     * Releases the panel and drops any pending delayed launch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        redPacketPanel?.release()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        checkJoinedGroup()
    }

    /**
     * Opens the sender's home page only when parseUserId gives a positive id.
     */
    override fun onUserIconClicked(message: TUIMessageBean) {
        val uId = NumberUtils.parseUserId(message.sender)
        if (uId <= 0) return
        PersonalHomePageActivity.start(requireContext(), uId.toInt())
    }

    override fun onUserIconLongClicked(message: TUIMessageBean) {
        val chatInfo = this.chatInfo ?: return
        val userId = NumberUtils.parseUserId(message.sender)
        if (userId <= 0) return
        // Fetches both the logged-in user and the sender, then applies role rules. A plain member
        // gets no dialog. An administrator gets one only for plain members. Any other role gets
        // one for any target. If the ban lookup fails, the dialog opens as not banned. If the
        // member fetch fails, its message is shown as a warning.
        getMembersInfo(listOf(V2TIMManager.getInstance().loginUser, message.sender), chatInfo,
            onSuccess = { members ->
                val context = context ?: return@getMembersInfo
                val currentUser = members.find { it.userID == V2TIMManager.getInstance().loginUser } ?: return@getMembersInfo
                val targetUser = members.find { it.userID == message.sender } ?: return@getMembersInfo
                if (currentUser.role == GroupMemberInfo.MEMBER_ROLE_MEMBER) return@getMembersInfo
                if (currentUser.role == GroupMemberInfo.MEMBER_ROLE_ADMINISTRATOR && targetUser.role != GroupMemberInfo.MEMBER_ROLE_MEMBER) return@getMembersInfo
                PulseTimManager.isInBanList(chatInfo.id,
                    targetUser.userID,
                    onSuccess = { banned ->
                        showMemberManageDialog(context, chatInfo, targetUser, banned)
                    },
                    onFail = { showMemberManageDialog(context, chatInfo, targetUser, false) })
            },
            onFail = { _, msg -> SnackbarHelper.showWarning(msg) })
    }

    override fun onViewClicked(view: View, type: String, message: TUIMessageBean) {
        // Routes item clicks by type string. Unknown types are ignored.
        when(type) {
            "red_packet_detail" -> { openRedPacketDetail(message) }
            "share_red_packet" -> { shareRedPacketMessage(message) }
            "transfer_detail" -> { openTransferDetail(message) }
            "share_red_packet_detail" -> { showRedPacketShareDetail(message) }
            "group_detail" -> { handleGroupShareClick(message) }
            "resend_red_packet" -> { resendRedPacket() }
        }
    }

    override fun showLoading() {
        context?.let { ActivityUtils.closeActivity(it) }
    }

    override fun cancelLoading() {
        context?.let { ActivityUtils.hideKeyboard(it) }
    }

    /**
     * Opens the red-packet page with the group's member count, using cached groupChatInfo when
     * present. Otherwise it calls refreshGroupInfo first. If that fetch fails, a warning is shown
     * and the page is not opened.
     */
    fun loadGroupInfo(chatInfo: ChatInfo) {
        val groupInfo = groupChatInfo
        if (groupInfo == null) {
            context?.let { ActivityUtils.closeActivity(it) }
            refreshGroupInfo(onSuccess = { info ->
                context?.let { ActivityUtils.hideKeyboard(it) }
                updateGroupMemberCount(chatInfo, info.memberCount)
            }, onFail = { _, msg ->
                context?.let { ActivityUtils.hideKeyboard(it) }
                SnackbarHelper.showWarning(msg ?: "")
            })
        } else {
            updateGroupMemberCount(chatInfo, groupInfo.memberCount)
        }
    }

    private fun showRedPacketDialog(source: String, info: RedPacketInfoBean) {
        // The dialog title uses groupChatInfo's group name and falls back to the chat name. After
        // a successful claim the bottom panel is made visible.
        val dialog =
            RedPacketClaimFragment.createAndShow(requireActivity(),
                info,
                groupChatInfo?.groupName ?: this.chatInfo?.chatName,
                source,
                onClaimSuccess = {
                    redPacketPanel?.setVisible(true)
                })
        // createAndShow can return null. In that case no callback is set and redPacketDialog
        // becomes null.
        dialog?.onDestroyCallback = {
            redPacketDialog = null
        }
        redPacketDialog = dialog
    }

    /**
     * Fetches details for either a red-packet message or a claimed notice. Other message types, or
     * a missing id, do nothing. The result arrives through navigateEvent.
     */
    fun openRedPacketDetail(message: TUIMessageBean?, source: String = "") {
        when (message) {
            is RedPacketMessageBean -> {
                val redPacketId = message.redPacketBean?.redPacketId ?: return
                viewModel.fetchRedPacket(redPacketId, source)
            }
            is RedPacketClaimedMessageBean -> {
                val redPacketId = message.redPacketClaimedBean?.redPacketId ?: return
                viewModel.fetchRedPacket(redPacketId, source)
            }
        }
    }

    /**
     * The share detail is opened with the fixed source "dm".
     */
    private fun showRedPacketShareDetail(message: TUIMessageBean?) {
        (message as? RedPacketShareMessageBean)?.redPacketShareBean?.let { redPacketShareBean ->
            RedPacketNavigator.handleRedPacketShare(requireContext(), redPacketShareBean, "dm")
        }
    }

    private fun openTransferDetail(message: TUIMessageBean?) {
        val m = message as? TransferMessageBean ?: return
        RedPacketNavigator.openTransferDetail(requireContext(), m.transferBean, m.isSelf)
    }

    /**
     * Builds the panel from the shared view model and the chat id, which is empty when unknown. It
     * returns early if the bottom layout or the context is missing, leaving redPacketPanel null.
     */
    fun setupBottomBar() {
        val rootView = this.chatView?.bottomLayout ?: return
        val context = this.context ?: return

        /* 红包面板Vm */
        val viewModel = viewModel
        val panel = RedPacketBottomComponent(viewModel, this.chatInfo?.id ?: "")
        panel.attachTo(this)
        this.redPacketPanel = panel

        // 将面板的 View 挂载到 chatView 的 bottomLayout
        val panelView = panel.onCreateView(context, LayoutInflater.from(context), rootView, null)
        // A null view from onCreateView is not added, but onViewCreated still runs with the bottom
        // layout.
        if (panelView != null) rootView.addView(panelView)

        panel.onViewCreated(rootView)
    }

    fun shareRedPacketMessage(message: TUIMessageBean?) {
        if (message is RedPacketMessageBean) {
            val context = requireContext()
            val redPacketBean = message.redPacketBean ?: return
            // messageTime is multiplied by 1000 to give timeMillis; for example, 1700000000
            // becomes 1700000000000.
            val timeMillis = message.messageTime.times(1000)
            val msgSeq = message.msgSeq.toString()
            val groupId = this.chatInfo?.id ?: return
            RedPacketShareHelper.shareRedPacketToGroup(context, redPacketBean, timeMillis, msgSeq, groupId)
        }
    }

    private fun handleGroupShareClick(message: TUIMessageBean?) {
        val packet = message as? GroupShareMessageBean ?: return
        val context = requireContext()
        val groupShare = packet.groupShareBean ?: return
        RedPacketNavigator.handleGroupShare(context, groupShare)
    }

    /**
     * The dialog uses this fragment's showLoading and cancelLoading as its loading hooks.
     */
    fun showMemberManageDialog(context: Context, chatInfo: ChatInfo, targetUser: V2TIMGroupMemberFullInfo, banned: Boolean) {
        UserOperationDialog(context,
            chatInfo.id,
            targetUser,
            banned,
            showLoading = { showLoading() },
            cancelLoading = { cancelLoading() }).show()
    }

    /** 跳转到转账页面 */
    fun openGroupShare(chatInfo: ChatInfo) {
        // Uses the application context instead of the fragment's context.
        RedPacketNavigator.showTransferUserPicker(AppContext.getContext(), chatInfo.id)
    }

    fun updateGroupMemberCount(chatInfo: ChatInfo, memberCount: Int) {
        // Opens the red-packet page for this group and passes the member count.
        RedPacketNavigator.openRedPacketPage(chatInfo.id, memberCount)
    }

    /** 通过回调处理点击事件的 InputMoreItem */
    private class MoreItemAction(
        private val onClick: () -> Unit) : InputMoreItem() {
        /**
         * Ignores the chat id and scene passed in and runs the stored callback instead.
         */
        override fun onAction(chatInfoId: String, sceneId: Int) {
            onClick()
        }
    }

    private fun createInputMoreItem(chatInfo: ChatInfo,
        resId: Int,
        title: String,
        weight: Int,
        onClick: () -> Unit): InputMoreItem {
        // Wraps the callback in a MoreItemAction and sets the chat info, title, icon and priority
        // that the more menu uses.
        val item = MoreItemAction(onClick)
        item.setChatInfo(chatInfo)
        item.name = title
        item.setIconResId(resId)
        item.priority = weight
        return item
    }
}
