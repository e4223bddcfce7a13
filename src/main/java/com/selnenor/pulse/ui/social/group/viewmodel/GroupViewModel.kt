/*
 * Drives a group chat screen. loadGroup starts three independent tasks: it fetches the group
 * details into groupInfo, looks up the chat channel and falls back to chat-room info in chatRoom
 * when no channel is found, and runs a heartbeat loop in viewModelScope. Both LiveData fields are
 * written from request callbacks and read by the UI. openGroupProfile also reads groupInfo, so it
 * can navigate only after the details have arrived. The heartbeat job is kept in refreshJob so a
 * later loadGroup can restart it, and onCleared cancels it.
 */
package com.selnenor.pulse.ui.social.group.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.net.callback.SelnenorCallback
import social.chat.GroupChatApi
import com.alibaba.android.arouter.launcher.ARouter
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.third.firebase.RemoteConfigManager
import com.selnenor.pulse.ui.social.bean.ChatRoomInfo
import com.selnenor.pulse.ui.social.bean.GroupInfoBean
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.calnotro.common.util.ktx.intToString
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GroupViewModel : ViewModel() {

    /**
     * Updated only when the response carries a non-null socialGroupInfoVO; failures and empty
     * responses leave the last value in place.
     */
    private val groupInfoLiveData = MutableLiveData<GroupItemBean?>()
    val groupInfo: LiveData<GroupItemBean?>
        get() = groupInfoLiveData
    /**
     * Set to chat-room info only when the channel lookup yields no channel and the chat-room
     * request succeeds; every other outcome stores null.
     */
    private val chatRoomLiveData = MutableLiveData<ChatRoomInfo?>()
    val chatRoom: LiveData<ChatRoomInfo?>
        get() = chatRoomLiveData

    /**
     * 加载社交功能 group 详情
     * @param groupId 圈子 id
     * @param channelUrl 圈子对应的 channel url
     */
    fun loadGroup(groupId: Int, channelUrl: String) {
        // The three calls do not wait for each other, so their results arrive in whatever order
        // the requests complete.
        fetchGroupInfo(groupId)
        enterChannel(groupId, channelUrl)
        startRefresh(groupId)
    }

    /**
     * 获取社交功能 group 详情
     */
    private fun fetchGroupInfo(groupId: Int) {
        SocialManager.getInstance().loadGroupInfo(groupId.intToString(), object : SelnenorCallback<GroupInfoBean?> {
            override fun onFailure(e: SelnenorException) {

            }

            override fun onSuccess(groupInfoBean: GroupInfoBean?) {
                if (groupInfoBean != null) {
                    val socialGroupInfoVO = groupInfoBean.socialGroupInfoVO
                    if (socialGroupInfoVO != null) {
                        groupInfoLiveData.value = socialGroupInfoVO
                    }
                }
            }
        })
    }

    fun enterChannel(groupId: Int, groupChannel: String?) {
        fetchChannel(
            groupChannel
        ) { channel -> onChannelLoaded(groupId, channel) }
    }

    /*
     * channel 不存在时获取 chatRoom 信息
     */
    private fun onChannelLoaded(groupId: Int, channel: GroupChannel?) {
        // A null channel covers several cases: the chat option is off, the SDK is not connected,
        // or the lookup threw. All of them lead to the chat-room request.
        if (channel == null) {
            fetchChatRoom(groupId)
        } else {
            chatRoomLiveData.value = null
        }
    }

    /* 获取channel */
    private fun fetchChannel(channelUrl: String?, callback: (GroupChannel?) -> Unit) {
        // With the remote flag off, no SDK call is made and the caller continues as if no channel
        // exists.
        if (!RemoteConfigManager.isUseChatOpt()) {
            callback.invoke(null)
            return
        }
        // Any exception thrown inside this block is caught by runCatching and falls through to the
        // null callback below.
        runCatching {
            val chatAppInfo = GroupChatApi.getChatAppInfo()
            if (chatAppInfo != null && SendbirdChat.isInitialized
                && SendbirdChat.connectionState == ConnectionState.OPEN
            ) {
                // The channel arrives later from the SDK callback; the return skips the null
                // callback below so the caller is notified only once.
                GroupChannel.getChannel(channelUrl ?: "") { channel: GroupChannel?, e: SendbirdException? -> notifyChannel(callback, channel, e) }
                return
            }
        }
        callback.invoke(null)
    }

    private fun notifyChannel(
        callback: (GroupChannel?) -> Unit,
        channel: GroupChannel?,
        e: SendbirdException?
    ) {

        callback.invoke(channel)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the heartbeat loop and drops the job reference when the ViewModel is destroyed.
        cancelRefresh()
    }

    /**
     * 跳转至群详情页面
     */
    fun openGroupProfile() {
        val groupInfoBean = groupInfoLiveData.value
        // Does nothing until fetchGroupInfo has delivered details, so taps made before then are
        // ignored.
        if (groupInfoBean != null) {
            ARouter.getInstance()
                    .build("/group/GroupProfileInfoNewActivity")
                    .withString("router_param_group_profile_info_bean_id", groupInfoBean.id.toString())
                .withBoolean("router_param_group_profile_info_is_visitor", false)
                    .navigation()
        }
    }

    /**
     * 获取 chatRoom 信息
     */
    private fun fetchChatRoom(groupId: Int) {
        SocialManager.getInstance().requestChatRoomInfo(groupId, object : SelnenorCallback<ChatRoomInfo?> {
            override fun onFailure(e: SelnenorException) {
                chatRoomLiveData.value = null
            }

            override fun onSuccess(chatRoomInfo: ChatRoomInfo?) {
                chatRoomLiveData.value = chatRoomInfo
            }
        })
    }

    /* 发送心跳 */
    private var refreshJob: Job? = null
    private suspend fun refreshPeriodically(groupId: Int) {
        while (true) {
            // 5 * 60 * 1000 gives 300000 ms, a five-minute interval.
            val milliseconds = 5 * 60 * 1000L
            val currentTime = System.currentTimeMillis()
            // The elapsed time is measured from the heartbeat time GroupChatApi reports, not from
            // when this loop started. For example, a value 120000 ms in the past gives a wait of
            // 180000 ms, after which the loop checks again and sends.
            val interval = currentTime - GroupChatApi.getHeartbeatTime()
            if (interval >= milliseconds) {
                // 如果发送时间已经超过了刷新间隔，则立即发送并重新启动计时器
                GroupChatApi.sendHeartbeat(groupId)
                delay(milliseconds)
            } else {
                // 如果发送时间未超过刷新间隔，则等待剩余的时间
                delay(milliseconds - interval)
            }
        }
    }

    /**
     * 开始定时并发起请求
     */
    private fun startRefresh(groupId: Int) {
        // Cancelling first keeps repeated loadGroup calls from running two heartbeat loops at
        // once.
        cancelRefresh()
        refreshJob = viewModelScope.launch {
            refreshPeriodically(groupId)
        }
    }

    /**
     * 停掉定时器
     */
    private fun cancelRefresh() {
        refreshJob?.cancel()
        refreshJob = null
    }

    companion object
}
