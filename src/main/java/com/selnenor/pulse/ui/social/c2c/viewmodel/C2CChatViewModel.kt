/*
 * Backs a one-to-one chat screen. Each request method runs a social or group API call through the
 * base class's launchRequest and publishes the response into its own LiveData, which observers see
 * read-only. Sendbird setup is separate: initSendbirdChannelConfig stores the channel info, starts
 * the SDK, and signals success by posting 200 to initSendbirdState. The permission check keeps its
 * Job so code outside this class can reach the running request.
 */
package com.selnenor.pulse.ui.social.c2c.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.SnackbarHelper
import com.selnenor.pulse.R
import result.ResultCallback
import com.selnenor.pulse.third.sendbird.BaseIMChannelActivity
import com.calnotro.common.base.BaseViewModel
import group.GroupApiProvider
import kotlinx.coroutines.Job
import com.calnotro.common.network.ApiResponse as ApiResponse2
import params.ParamName
import app.chat2.SendbirdManager
import chat.ChatApiServiceProvider

@Keep
class C2CChatViewModel : BaseViewModel() {
    /**
     * Null until the first checkSendPermission call; each later call replaces the reference with
     * the newest Job.
     */
    var checkSendPermissionJob: Job? = null

    /**
     * Each private MutableLiveData pairs with a public read-only getter, so only this view model
     * can post results into it.
     */
    private val _reportUser = MutableLiveData<ApiResponse2<*>>()
    val reportUser: LiveData<ApiResponse2<*>> get() = _reportUser

    private val _blockUser = MutableLiveData<ApiResponse2<*>>()
    val blockUser: LiveData<ApiResponse2<*>> get() = _blockUser

    private val _chatPin = MutableLiveData<ApiResponse2<*>>()
    val chatPin: LiveData<ApiResponse2<*>> get() = _chatPin

    private val _groupInfo = MutableLiveData<ApiResponse2<*>>()
    val groupInfo: LiveData<ApiResponse2<*>> get() = _groupInfo

    private val _chatFee = MutableLiveData<ApiResponse2<*>>()
    val chatFee: LiveData<ApiResponse2<*>> get() = _chatFee

    private val _checkSendPermission = MutableLiveData<ApiResponse2<*>>()
    val checkSendPermission: LiveData<ApiResponse2<*>> get() = _checkSendPermission

    /**
     * Holds the last non-null channel info passed in; a null argument leaves the stored value
     * unchanged.
     */
    private var mChatConfig: BaseIMChannelActivity.ChannelInfo? = null
    /**
     * Becomes true only in the SDK success callback and is not reset anywhere in this class.
     */
    private var mFlagChatInitSuccess = false
    /**
     * Public and mutable, unlike the other LiveData fields; the value 200 marks a successful SDK
     * init.
     */
    val initSendbirdState: MutableLiveData<Int> = MutableLiveData()

    fun blockUser(userId: String?, targetUserId: String?, reason: String?) {
        launchRequest(false, _blockUser) {
            ChatApiServiceProvider.socialApi().blockUser(userId, targetUserId, reason)
        }
    }

    fun chatFee(channelUrl: String?, context: String?, metaData: String?, customType: String?) {
        launchRequest(false, _chatFee) {
            // The JSON keys are the same as the parameter names, so the server receives
            // channelUrl, context, metaData and customType.
            val body = jsonRequest()
                .addParam("channelUrl", channelUrl)
                .addParam("context", context)
                .addParam("metaData", metaData)
                .addParam("customType", customType)
                .body()
            ChatApiServiceProvider.socialApi().sendChatFee(body)
        }
    }
    fun checkSendPermission(targetUserId: String? = null) {
        // The returned Job is stored so the request can be cancelled or checked after this call
        // returns.
        checkSendPermissionJob = launchRequest(false, _checkSendPermission) {
            ChatApiServiceProvider.socialApi().checkSendPermission(targetUserId)
        }
    }

    fun getC2CChatInfo(groupId: Int, targetUserId: Int) {
        launchRequest(false, _groupInfo) {
            ChatApiServiceProvider.socialApi().getGroupImDetail(groupId, targetUserId)
        }
    }

    fun initSendbirdChannelConfig(channelInfo: BaseIMChannelActivity.ChannelInfo?) {
        if (channelInfo == null) return
        mChatConfig = channelInfo
        this.mChatConfig?.let { config ->
            SendbirdManager.initSdk(config.userId, config.sessionKey, config.token, object :
                ResultCallback {
                override fun onSuccess() {
                    mFlagChatInitSuccess = true

                    // postValue can be called from any thread, so it works whichever thread the
                    // SDK calls back on.
                    initSendbirdState.postValue(200)
                }

                // Failure posts nothing to initSendbirdState and mFlagChatInitSuccess stays
                // false; the failure is shown on the resumed screen instead, posted so that a
                // failure reported while the chat screen is still being created shows on it.
                override fun onFail() {
                    SnackbarHelper.getMainHandler().post { SnackbarHelper.showErrorRes(R.string.pulse_failed) }
                }
            })
        }
    }

    /**
     * pin chat
     */
    fun pinChat(@ParamName("groupId") groupId: Int?, @ParamName("pin") pin: Boolean?) {
        // Unlike every other request here, this one passes true as launchRequest's first argument.
        launchRequest(true, _chatPin) {
            GroupApiProvider.groupApi().pinGroup(groupId, pin)
        }
    }

    /**
     * report user
     */
    fun reportUser(userId: String?, targetUserId: String?, reason: String?) {
        launchRequest(false, _reportUser) {
            ChatApiServiceProvider.socialApi().reportUser(userId, targetUserId, reason)
        }
    }


    companion object {
        const val TAG = "C2CChatViewModel"
    }

}
