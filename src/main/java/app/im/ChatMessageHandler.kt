/*
 * Reacts to chat messages from the TUIChat service. registerListener attaches a listener that
 * hands each non-null incoming message to handleMessage, which branches on the message's type.
 * Red-packet and transfer messages sent by this user show a "sent successfully" snackbar when
 * their status qualifies. A red-packet-claimed message addressed to the logged-in user is posted
 * on the event bus and then opens the claim-success view. Nothing is received until
 * registerListener has run, which ImLoginManager's init block does.
 */
package app.im

import app.orderstatus.isCanceledOrFailed
import app.orderstatus.isCreatedOrDeposited
import app.orderstatus.isSucceeded
import app.redpacket.RedPacketNavigator
import app.ui.SnackbarHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.R
import com.tencent.im.message.RedPacketClaimedMessageBean
import com.tencent.im.message.RedPacketMessageBean
import com.tencent.im.message.TransferMessageBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.interfaces.GroupChatEventListener

internal object ChatMessageHandler {

    fun registerListener() {
        TUIChatService.getInstance().addGroupChatEventListener(groupChatListener)
    }

    private val groupChatListener = object : GroupChatEventListener {
        override fun onRecvNewMessage(v2TIMMessage: TUIMessageBean?) {
            v2TIMMessage?.let { handleNewMessage(it) }
        }
    }

    private fun handleNewMessage(v2TIMMessage: TUIMessageBean) {
        handleMessage(v2TIMMessage)
    }

    fun handleMessage(message: TUIMessageBean) {
        when (message) {
            is RedPacketMessageBean -> {
                // A missing bean becomes status "FAILED" rather than null, so the status helpers
                // always get a string.
                val status = message.redPacketBean?.status ?: "FAILED"
                // The snackbar appears only for own messages whose status is neither
                // created/deposited nor canceled/failed.
                if (message.isSelf && !isCreatedOrDeposited(status) && !isCanceledOrFailed(status)) {
                    SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
                }
            }
            is TransferMessageBean -> {
                val status = message.transferBean?.status ?: "FAILED"
                if (message.isSelf && isSucceeded(status)) {
                    SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
                }
            }
            is RedPacketClaimedMessageBean -> {
                // Only claims whose receiver is the user currently logged in to the IM SDK lead to
                // the event and the claim view.
                if (message.redPacketClaimedBean?.receiverUserId == V2TIMManager.getInstance().loginUser) {
                    // Subscribers to this key get the whole claimed message before the success
                    // view opens.
                    LiveEventBus.get("event_path_owner_claimed_red_packet", RedPacketClaimedMessageBean::class.java)
                        .post(message)
                    message.redPacketClaimedBean?.let {
                        RedPacketNavigator.showNewClaimSuccess(it)
                    }
                }
            }
        }
    }
}
