/*
 * Shows a paged, pull-to-refresh list of red packets filtered by a status passed in the arguments,
 * and routes each tap to a result screen, to the group chat at the packet's message, or through a
 * join-group prompt first. loadRedPacketList asks the view model for page pageIndex, and the
 * observed response is rendered into the adapter, which advances or resets pageIndex. Taps go
 * through claimRedPacket: joined groups open the chat directly, while unjoined groups show a
 * confirm dialog whose listener records selectedRedPacket and calls joinGroup. A successful join
 * reaches markGroupJoined, either through the event bus or directly, and markGroupJoined updates
 * the matching rows and selectedRedPacket.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.ui.fragment

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.FragRedPacketRushBinding
import com.selnenor.pulse.ui.base.BaseNewFragment
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.bean.GroupInfoBean
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketGlobalListBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel.RedPacketMvvMViewModel
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.PulseConfirmDialog
import com.selnenor.pulse.ui.social.wallet.SelectTokenActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.launchInFragment
import com.calnotro.common.util.ktx.nullToEmpty
import com.calnotro.common.util.ktx.observeEventTyped
import com.tencent.im.TencentImChat
import social.group.join.GroupJoinHelper
import adapter.RedPacketRushAdapter
import app.net.callback.SelnenorCallback
import analytics.Tracker
import app.chat3.ChatLauncher
import app.ui.SnackbarHelper
import group.communityOrGroupId
import group.redPacketGroupId
import groupchat.AssetTypes
import listener.ConfirmListener
import listener.RedPacketItemListener
import numeric.NumberUtils
import kotlinx.coroutines.delay

class RedPacketRushFragment : BaseNewFragment<RedPacketMvvMViewModel, FragRedPacketRushBinding>() {
    companion object {
        /**
         * Stores the status under the key that initData reads back; "ALL" is later sent to the
         * server as an empty filter.
         */
        fun createInstance(status: String): RedPacketRushFragment {
            val fragment = RedPacketRushFragment()
            val bundle = Bundle()
            bundle.putString("bundle_param_red_packet_rush_type", status)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Null when the fragment has no arguments; loadRedPacketList overwrites "ALL" with "" in place
     * on its first call.
     */
    private var rushType: String? = ""
    /**
     * Set when a Claimed row is tapped, and read by the redPacketDismiss observer to open the
     * receive-info screen for that packet.
     */
    private var redPacketId = 0L

    private var emptyState = false
    /**
     * Set only when the join dialog is confirmed, so markGroupJoined can flip its groupJoined flag
     * once the join event arrives.
     */
    private var selectedRedPacket: RedPacketInfoBean? = null
    override fun getLayoutId2() = R.layout.frag_red_packet_rush

    override fun initData(savedInstanceState: Bundle?) {
        // Observers are registered before any load starts, with the fragment as the lifecycle
        // owner.
        observeViewModel()
        rushType = this@RedPacketRushFragment.arguments?.getString("bundle_param_red_packet_rush_type")
        activity?.let {
            // The list is wired up only while attached to an activity, since the layout manager
            // needs it as its context.
            binding?.rv?.layoutManager = LinearLayoutManager(activity)
            binding?.rv?.adapter = adapter
        }
        binding?.refreshLayout?.apply {
            apply {
                setEnableLoadMore(true)
                setEnableRefresh(true)
                setFooterHeightPx(20f.dpToPx())
                // Load-more requests the current pageIndex, which renderRedPacketList has already
                // advanced to the next page.
                setOnLoadMoreListener {
                    loadRedPacketList(false)
                }
                setOnRefreshListener {
                    // Resetting to 1 makes renderRedPacketList replace the list instead of
                    // appending, and resetNoMoreData re-enables load-more after an earlier last
                    // page.
                    pageIndex = 1
                    binding?.refreshLayout?.resetNoMoreData();
                    loadRedPacketList(false)
                }
            }
        }

        // Receives join events posted by this fragment and by any other poster on the same path;
        // the id is matched against both groupId and tencentGroupId.
        observeEventTyped("event_path_refresh_join_group", String::class.java) { groupId ->
            markGroupJoined(groupId)
        }
        adapter.clickListener = object : RedPacketItemListener {
            override fun onJoinClick(
                position: Int,
                redPacketInfoBean: RedPacketInfoBean
            ) {
                emptyState = false
                // The join button goes straight to the claim flow, whatever the row's status.
                claimRedPacket(redPacketInfoBean)
            }

            override fun onItemClick(
                position: Int,
                redPacketInfoBean: RedPacketInfoBean
            ) {

                // Branches on the status string; Expired and any unlisted status do nothing.
                if (redPacketInfoBean.status == "Expired") {
                    return
                }
                if (redPacketInfoBean.status == "Claimed") {
                    Tracker.trackElementClick(
                        "app_click",
                        "red_packet_rush",
                        "red_packet_message",
                        mapOf("rp_status" to "claimed") 
                    )
                    // On a successful dismiss the observer navigates using redPacketId, the field
                    // set on the next line.
                    viewModel.updateRedPacketDismiss(redPacketInfoBean.redPacketId.toString())
                    redPacketId = redPacketInfoBean.redPacketId
                    return
                }
                // Empty and Live rows both run the claim flow; only the analytics label differs.
                if (redPacketInfoBean.status == "Empty") {
                    emptyState = true
                    claimRedPacket(redPacketInfoBean)
                    Tracker.trackElementClick(
                        "app_click",
                        "red_packet_rush",
                        "red_packet_message",
                        mapOf("rp_status" to "empty")
                    )
                    return
                }

                if (redPacketInfoBean.status == "Live") {
                    emptyState = true
                    claimRedPacket(redPacketInfoBean)
                    Tracker.trackElementClick(
                        "app_click",
                        "red_packet_rush",
                        "red_packet_message",
                        mapOf("rp_status" to "live")
                    )
                    return
                }
            }

        }
        // The adapter gets the status as read from the arguments, before loadRedPacketList turns
        // "ALL" into "".
        adapter.statusFilter = rushType
    }

    override fun onFirstVisible() {
        // Only the first load shows the loading indicator; refresh and load-more pass false.
        loadRedPacketList(true)
    }

    private fun observeViewModel() {
        // Only successful responses are rendered. On failure the list is left as it was and the
        // refresh layout indicators are finished.
        viewModel.globalRedPacketList.observe(this) { response ->
            if (response?.isSuccess == true) {
                renderRedPacketList(response.getResponseData() )
            } else {
                binding?.refreshLayout?.finishRefresh(false)
                binding?.refreshLayout?.finishLoadMore(false)
            }
        }
        viewModel.redPacketDismiss.observe(this) { response ->
            if (response?.isSuccess == true) {
                // Opens the receive-info screen for the last Claimed row tapped.
                ARouter.getInstance().build("/chat/RedPacketReceiveInfoActivity")
                    .withLong("router_param_red_packet_id", redPacketId)
                    .navigation()
            }
        }
    }


    private fun claimRedPacket(redPacketInfo: RedPacketInfoBean) {
        // Only an explicit false prompts to join; a null group or a null flag falls to the else
        // branch and is treated as joined.
        if (redPacketInfo.group?.groupJoined == false) {
            Tracker.trackElementClick(
                "pop_group_join",
                "join_group_to_claim",
                null,
                null
            )
            val title = getString(R.string.red_packet_marquee_join_group_to_claim)
            val message = getString(R.string.red_packet_marquee_join_the_group_to_claim)
            val confirmText = getString(R.string.red_packet_marquee_join)
            val cancelText = getString(R.string.red_packet_marquee_cancel)
            val confirmDialog = PulseConfirmDialog.newInstance(
                title = title,
                subTitle = message,
                confirmText = confirmText,
                cancelText = cancelText
            )
            confirmDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
            // Confirming sets selectedRedPacket and starts joinGroup; both buttons dismiss the
            // dialog.
            confirmDialog.setConfirmListener(
                RedPacketClaimDialogListener(
                confirmDialog,
                this@RedPacketRushFragment,
                redPacketInfo
            ))
            confirmDialog.show(childFragmentManager, "PulseConfirmDialog-red-packet")
        } else {
            // With no group the id is "", and it is still posted and used, so any listener must
            // cope with an empty id.
            val groupId = redPacketInfo.group?.redPacketGroupId ?: ""
            // Posting the event lets this fragment and every other observer mark rows for this
            // group as joined.
            LiveEventBus.get("event_path_refresh_join_group", String::class.java)
                .post(groupId)
            TencentImChat.joinedGroup(groupId)
            openGroupChat(redPacketInfo)
        }
    }

    private fun joinGroup(redPacketInfo: RedPacketInfoBean) {
        // Fetches the group's details first, using "" when the packet has no group id; a failed
        // fetch is only tracked, with no message shown to the user.
        SocialManager.getInstance().loadGroupInfo(redPacketInfo.group?.groupId.nullToEmpty(), object :
            SelnenorCallback<GroupInfoBean> {
            override fun onFailure(e: SelnenorException) {
               Tracker.trackElementClick(
                    "app_click",
                    "join_group_to_claim",
                    "join",
                    mapOf("join_status" to "failure")
                )
            }

            override fun onSuccess(data: GroupInfoBean) {
                // Stops silently when the response has no group info or the fragment is no longer
                // attached.
                val groupInfo = data.socialGroupInfoVO ?: return
                val currentActivity = activity ?: return
                // Token and NFT groups take joinGroupThenClaim, which also handles join conditions
                // and error prompts.
                if (AssetTypes.isTokenOrNft(groupInfo.groupCategory)) {
                    this@RedPacketRushFragment.joinGroupThenClaim(
                        groupInfo = groupInfo,
                        redPacketInfo = redPacketInfo
                    )
                    return
                }
                // Here a successful join is broadcast on the event bus rather than by calling
                // markGroupJoined directly; a failed join is only tracked.
                GroupJoinHelper.joinGroupChecked(
                    context = currentActivity,
                    data = groupInfo,
                    onJoinSuccess = {
                        val groupId = groupInfo.communityOrGroupId
                        LiveEventBus.get("event_path_refresh_join_group", String::class.java)
                            .post(groupId)
                        openGroupChat(redPacketInfo)
                        Tracker.trackElementClick(
                            "app_click",
                            "join_group_to_claim",
                            "join",
                            mapOf("join_status" to "success")
                        )
                    },
                    onJoinFailed = {
                        Tracker.trackElementClick(
                            "app_click",
                            "join_group_to_claim",
                            "join",
                            mapOf("join_status" to "failure")
                        )
                    }
                )
            }
        })
    }

    /**
     * Example: page 1 with 20 rows calls setList and pageIndex becomes 2; load-more with 20 rows
     * calls addData and it becomes 3; an empty page finishes with no more data and resets it to 1.
     */
    private fun renderRedPacketList(listBean: RedPacketGlobalListBean?) {
        if (listBean == null) {
            return
        }
        if (listBean.rows.isNullOrEmpty()) {
            // An empty first page clears the list, while an empty later page keeps the rows
            // already shown.
            if (pageIndex == 1) {
                adapter.setList(listOf())
            }
            binding?.refreshLayout?.finishRefresh();
            binding?.refreshLayout?.finishLoadMoreWithNoMoreData();
            // Resetting lets the next refresh start from the first page.
            pageIndex = 1
            return
        }
        if (pageIndex == 1) {
            adapter.setList(listBean.rows ?: listOf())
        } else {
            adapter.addData(listBean.rows ?: listOf())
        }
        pageIndex += 1;
        binding?.refreshLayout?.finishRefresh();
        binding?.refreshLayout?.finishLoadMore();

    }


    private fun loadRedPacketList(showLoading: Boolean) {
        // The rewrite changes rushType itself, so the check matches only on the first call.
        if (rushType == "ALL") rushType = ""

        viewModel.getGlobalRedPacketList(showLoading, rushType, pageIndex)
    }

    /**
     * The page number of the next request, starting at 1.
     */
    private var pageIndex = 1
    /**
     * Created lazily on first access, which is in initData when it is assigned to the list.
     */
    private val adapter:RedPacketRushAdapter by lazy { RedPacketRushAdapter() }

    private fun showJoinError(
        e: SelnenorException,
        groupInfo: GroupItemBean
    ) {
        val currentActivity = activity ?: return
        // only these join errors send the user on to receive assets
        val shouldPromptReceive = when (e.errorCode) {
            200234,
            200235 -> true

            else -> false
        }
        if (!shouldPromptReceive) {
            SnackbarHelper.showWarning(e.errorMsg)
            return
        }
        // The warning shows and then, after one second, the user is sent to a screen to get
        // assets.
        launchInFragment {
            SnackbarHelper.showWarning(e.errorMsg)
            delay(1_000)

        // NFT groups open the trade screen on tab 1; other groups open token receive when smart
        // wallets exist, otherwise the trade screen on tab 0.
        if (AssetTypes.isNft(groupInfo.groupCategory)) {
            SocialTradeMainActivity.startWithTab(
                currentActivity,
                1
            )
        } else {
            if (PulseWalletManager.hasSmartWallets()) {
                SelectTokenActivity.startReceiveFromPage(
                    currentActivity,
                    fromPage = "group"
                )
            } else {
                SocialTradeMainActivity.startWithTab(
                    currentActivity,
                    0
                )
            }
        }
        }
    }

    private fun markGroupJoined(groupId: String?) {
        // Matches the given id against both groupId and tencentGroupId, because join events may
        // carry either one.
        if (selectedRedPacket?.group?.groupId == groupId || selectedRedPacket?.group?.tencentGroupId == groupId) {
            selectedRedPacket?.group?.groupJoined = true
        }
        adapter.data.forEachIndexed { index, marqueeInfo ->
            if (marqueeInfo.group?.groupId == groupId) {
                marqueeInfo.group?.groupJoined = true
                // Only the rows that match are redrawn.
                adapter.notifyItemChanged(index)
            } else if (marqueeInfo.group?.tencentGroupId == groupId) {
                marqueeInfo.group?.groupJoined = true
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Unlike joinGroup, this marks the group joined directly without posting the event, and it
     * also handles join-condition callbacks.
     */
    private fun joinGroupThenClaim(
        groupInfo: GroupItemBean,
        redPacketInfo: RedPacketInfoBean
    ) {
        val currentActivity = activity ?: return
        GroupJoinHelper.joinGroupChecked(
            context = currentActivity,
            data = groupInfo,
            onJoinSuccess = {
                markGroupJoined(groupInfo.communityOrGroupId)
                openGroupChat(redPacketInfo)
                Tracker.trackElementClick(
                    "app_click",
                    "join_group_to_claim",
                    "join",
                    mapOf("join_status" to "success")
                )
            },
            onJoinFailed = { error ->

                showJoinError(error, groupInfo)
                Tracker.trackElementClick(
                    "app_click",
                    "join_group_to_claim",
                    "join",
                    mapOf("join_status" to "failure")
                )
            },
            onJoinConditionSuccess = {
                markGroupJoined(groupInfo.communityOrGroupId)
                openGroupChat(redPacketInfo)
            },
            onJoinConditionFailed = { error ->
                showJoinError(error, groupInfo)
            }
        )
    }

    /**
     * Opens the group chat located at the packet's message, with messageId parsed to a number, and
     * passes the packet id and a source label.
     */
    private fun openGroupChat(redPacketInfo: RedPacketInfoBean) {
        val group = redPacketInfo.group
        ChatLauncher.openChatLocated(
            context,
            group?.redPacketGroupId,
            // conversation type: group
            2,
            group?.groupName ?: "",
            "",
            NumberUtils.parseNumber(redPacketInfo.messageId),
            redPacketInfo.redPacketId,
            "red_packet_rush"
        )
    }

    /**
     * A nested class holding explicit references to the dialog, the fragment and the packet.
     */
    private class RedPacketClaimDialogListener(
        private val dialog: PulseConfirmDialog,
        private val fragment: RedPacketRushFragment,
        private val redPacketInfo: RedPacketInfoBean
    ) : ConfirmListener {
        override fun onCancel() {
            dialog.dismiss()
        }

        override fun onConfirm() {
            dialog.dismiss()
            // Set before joinGroup starts, so the later join event can find this packet and flip
            // its flag.
            fragment.selectedRedPacket = redPacketInfo
            fragment.joinGroup(redPacketInfo)
        }
    }
}
