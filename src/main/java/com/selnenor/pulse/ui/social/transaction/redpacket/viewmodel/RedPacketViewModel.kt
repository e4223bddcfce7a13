/*
 * Fetches a red packet's detail and routes it by its order status and claim status: it may drop
 * the packet, make a claim call whose result is ignored, set a one-time per-user click flag, open
 * the receive-info screen, or publish a navigation event. It also loads a group's packet list into
 * groupPackets. loading is set true in fetchRedPacket and cleared in both the success and failure
 * callbacks.
 */
package com.selnenor.pulse.ui.social.transaction.redpacket.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import orderstatus.isActive
import orderstatus.isCanceledOrFailed
import orderstatus.isCreatedOrDeposited
import orderstatus.isExpiredOrRefunded
import orderstatus.isFailed
import orderstatus.isFinished
import orderstatus.isInitOrFailed
import orderstatus.isSuccess

import app.redpacket.RedPacketNavigator
import app.ui.SnackbarHelper

import analytics.Tracker

import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.RedPacketInfoBean
import com.selnenor.pulse.ui.social.transaction.redpacket.bean.GroupRedPacketBean
import com.selnenor.pulse.ui.social.transaction.redpacket.model.RedPacketModel
import com.tencent.imsdk.v2.V2TIMManager

import storage.getStore

class RedPacketViewModel : ViewModel() {
    private val redPacketModel = RedPacketModel()

    val loading = MutableLiveData<Boolean>()
    val navigateEvent = MutableLiveData<Pair<String?, RedPacketInfoBean>>()

    /**
     * 群红包列表
     */
    val groupPackets = MutableLiveData<List<GroupRedPacketBean>>()
    private fun applyGroupPackets(list: List<GroupRedPacketBean>) {
        // toList() posts a new list, so later changes to the caller's list do not alter the
        // observed value.
        groupPackets.value = list.toList()
    }

    val clickedPacketId = MutableLiveData<Long>()
    /**
     * Holds the per-packet, per-login-user click flags written in dispatchRedPacket.
     */
    private val walletInfoStore = getStore("selnenor_wallet_info")

    private fun onRedPacketLoaded(type: String?, info: RedPacketInfoBean) {
        loading.value = false
        // A null type becomes "group", and fetchRedPacket's default type is null, so a plain fetch
        // dispatches as "group".
        dispatchRedPacket(info, type ?: "group")
    }

    private fun onRedPacketLoadFailed(e: SelnenorException) {
        loading.value = false
        SnackbarHelper.showWarning(e.errorMsg)
    }

    fun loadGroupPackets(groupId: String) {
        // Failures go to a no-op, so groupPackets keeps its previous value.
        redPacketModel.getGroupRedPacketList(groupId,
            ::applyGroupPackets,
            ::ignoreFailure)
    }

    private fun dispatchRedPacket(info: RedPacketInfoBean, type: String?) {
        // 如果是未成团、已失败的红包直接忽略
        if (info.status.isCreatedOrDeposited() || info.status.isCanceledOrFailed()) return

        // 领取失败也走一次领取接口消除Banner
        if (info.rpClaimStatus.isSuccess() || info.rpClaimStatus.isFailed()) {
            // This runs for packets claimed successfully and for failed claims. Its outcome is
            // ignored either way.
            claimRedPacket(info.redPacketId)
        }

        // 过期、已退款、领取完的红包情况下，记录ID消除Notice小红点
        if (info.status.isExpiredOrRefunded() || info.status.isFinished() || info.rpClaimStatus.isSuccess()) {
            // For packet 42 and login user "u1", the key is "sp_42_u1_click".
            val key = "sp_${info.redPacketId}_${V2TIMManager.getInstance().loginUser}_click"
            // The flag is written only once, so clickedPacketId changes at most once per packet
            // per user on this store.
            if (!walletInfoStore.getBoolean(key, false)) {
                walletInfoStore.putBoolean(key, true)
                clickedPacketId.value = info.redPacketId
            }
        }

        // 领取成功前往领取详情页
        if (info.rpClaimStatus.isSuccess()) {
            RedPacketNavigator.openRedPacketReceiveInfo(info.redPacketId)
            // A claimed packet never reaches tracking or navigateEvent.
            return
        }

        if (info.status.isActive() && info.rpClaimStatus.isInitOrFailed()) {
            Tracker.trackClick("group_live_chat", "red_packet_live")
        }

        // This is reached by packets not filtered above and not yet claimed successfully, such as
        // expired ones with a failed claim. type here is never null.
        navigateEvent.value = Pair(type, info)
    }

    /**
     * 领取红包
     */
    private fun claimRedPacket(redPacketId: Long) {
        redPacketModel.dismissRedPacket(redPacketId.toString(),
            onSuccess = ::ignoreSuccess,
            onFail = ::ignoreClaimError)
    }

    fun fetchRedPacket(redPacketId: Long, type: String? = null) {
        // Ids of zero or below return at once, without setting loading or calling the model.
        if (redPacketId <= 0) {
            return
        }

        loading.value = true
        redPacketModel.fetchRedPacketDetail(redPacketId,
            { onRedPacketLoaded(type, it) },
            ::onRedPacketLoadFailed)
    }

    private fun ignoreFailure(e: SelnenorException) {}
    private fun ignoreClaimError(e: SelnenorException) {}
    private fun ignoreSuccess() {}
}
