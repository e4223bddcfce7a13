/*
 * Holds the app-wide IM session. It initializes the IM SDK for one app ID, logs a user in and out,
 * and exposes init and login progress as LiveData. SDK connection and account events are logged,
 * and the status events are re-posted as fixed strings on one LiveEventBus key. The expected order
 * is init, then login, then loginOut, with unInit tearing the SDK down. A successful login starts
 * the group and conversation data sources and push, a logout clears the data sources again, and
 * group membership calls go to groupDataSource.
 */
package com.tencent.im

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.calnotro.core.utils.util.LogUtil
import com.tencent.im.datasource.ConversationDataSource
import com.tencent.im.datasource.GroupDataSource
import com.tencent.im.handler.PushHandler
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMLogListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMUserStatus
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.TUICore

internal object TencentImChat {

    val conversationDataSource = ConversationDataSource()
    val groupDataSource = GroupDataSource()
    val pushHandler = PushHandler()

    /**
     * Registered in init and removed in unInit, so observers of the bus key only hear events while
     * the SDK is set up through this object.
     */
    private val imSdkListener = object : V2TIMSDKListener() {
        override fun onAllReceiveMessageOptChanged(receiveMessageOptInfo: V2TIMReceiveMessageOptInfo?) {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onAllReceiveMessageOptChanged")
        }

        override fun onConnectFailed(code: Int, error: String?) {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onConnectFailed")
            LiveEventBus.get("event_path_tim_sdk_listener_status", String::class.java).post("im_connect_failed")
        }

        override fun onConnectSuccess() {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onConnectSuccess")
            LiveEventBus.get("event_path_tim_sdk_listener_status", String::class.java).post("im_connect_success")
        }

        override fun onConnecting() {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onConnecting")
            LiveEventBus.get("event_path_tim_sdk_listener_status", String::class.java).post("im_connect_connecting")
        }

        override fun onKickedOffline() {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onKickedOffline")
            LiveEventBus.get("event_path_tim_sdk_listener_status", String::class.java).post("im_kicked_offline")
        }

        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onSelfInfoUpdated")
            LiveEventBus.get("event_path_tim_sdk_listener_status", String::class.java).post("im_self_info_updated")
            // A null info still updates the nickname, setting it to an empty string.
            TUIConfig.setSelfNickName(info?.nickName ?: "")
        }

        override fun onUserInfoChanged(userInfoList: List<V2TIMUserFullInfo>?) {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onUserStatusChanged")
        }

        override fun onUserSigExpired() {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onUserSigExpired")
            LiveEventBus.get("event_path_tim_sdk_listener_status", String::class.java).post("im_user_sig_expired")
        }

        override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus>?) {
            LogUtil.log(PULSE_IM_LOG_TAG, "imSdkListener --> onUserStatusChanged")
        }

    }

    /**
     * Stays -1 until initSDK succeeds and returns to -1 in unInit. login passes it to
     * pushHandler.initPush.
     */
    var sdkAppId = -1
        private set
    /**
     * Both are written with postValue, so reading value right after a call may still show the
     * previous state until the main thread applies the update.
     */
    val initState = MutableLiveData<Boolean>()
    /**
     * Holds LOGIN_SUC, LOGIN_OUT_SUC, LOGIN_FAILED for an empty user ID, or the raw SDK error code
     * when login fails.
     */
    val loginState = MutableLiveData<Int>()

    fun init(context: Context, sdkAppId: Int?) {
        // A null, zero or negative app ID is rejected before the SDK is touched. For example,
        // init(ctx, 0) posts false and returns.
        if (sdkAppId == null || sdkAppId <= 0) {
            initState.postValue(false)
            return
        }
        // Skips re-registering the listener and re-initializing once an earlier init has reported
        // success and stored an app ID.
        if (initState.value == true && this.sdkAppId != -1) return
        V2TIMManager.getInstance().addIMSDKListener(imSdkListener)
        // TUICore observers see the start sub-key first, and see the success sub-key only if
        // initSDK returns true.
        TUICore.notifyEvent(
            "eventIMSDKInitStateChanged",
            "eventSubKeyStartInit",
            null
        )
        val config = V2TIMSDKConfig()
        config.logLevel = 3
        config.logListener = object : V2TIMLogListener() {
            override fun onLog(logLevel: Int, logContent: String?) {
            }
        }
        val result = V2TIMManager.getInstance().initSDK(context, sdkAppId, config)
        LogUtil.log(PULSE_IM_LOG_TAG, "initSDK --> start")
        if (result) {
            // The app ID is stored only on success, and both the guard above and the push setup
            // after login rely on it.
            this.sdkAppId = sdkAppId
            initState.postValue(true)
            TUICore.notifyEvent(
                "eventIMSDKInitStateChanged",
                "eventSubKeyInitSuccess",
                null
            )
            LogUtil.log(PULSE_IM_LOG_TAG, "initSDK --> success")
        } else {
            LogUtil.log(PULSE_IM_LOG_TAG, "initSDK --> failed")
            initState.postValue(false)
        }
    }

    fun login(userId: String?, userSig: String, onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) {
        val curUserId = V2TIMManager.getInstance().loginUser
        // When userId equals the SDK's current login user, login returns without calling onSuccess
        // or onFail. A null userId with no user logged in also matches here, so it returns before
        // the empty check.
        if (userId == curUserId) return
        // An empty ID posts LOGIN_FAILED but does not call onFail.
        if (userId.isNullOrEmpty()) {
            loginState.postValue(LOGIN_FAILED)
            return
        }
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onError(code: Int, desc: String?) {
                // onFail runs before loginState is posted, and loginState receives the SDK error
                // code itself.
                onFail.invoke(code, desc)
                loginState.postValue(code)
            }

            override fun onSuccess() {
                // The data sources are initialized before LOGIN_SUC is posted and before onSuccess
                // runs, so code reacting to either finds them set up. Push setup with sdkAppId
                // comes last.
                groupDataSource.init()
                conversationDataSource.init()
                loginState.postValue(LOGIN_SUC)
                onSuccess.invoke()
                TUICore.notifyEvent(
                    "eventLoginStateChanged",
                    "eventSubKeyUserLoginSuccess",
                    null
                )
                initState.postValue(false)
                pushHandler.initPush(sdkAppId)
            }
        })
    }

    /**
     * Clears the stored app ID and detaches the listener before uninitializing. initState and
     * loginState keep their last values.
     */
    fun unInit() {
        sdkAppId = -1
        V2TIMManager.getInstance().removeIMSDKListener(imSdkListener)
        V2TIMManager.getInstance().unInitSDK()
    }

    fun loginOut(onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) {
        // Push unregistration is tried first, and logout proceeds whether it succeeds or fails, so
        // a push error never blocks signing out.
        pushHandler.unregisterPush({
            loginOutReally(onSuccess, onFail)
        }, { _, _ ->
            loginOutReally(onSuccess, onFail)
        })
    }

    private fun loginOutReally(onSuccess: () -> Unit, onFail: (Int, String?) -> Unit) {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            // On failure only onFail runs, and the data sources and loginState keep their
            // logged-in state.
            override fun onError(code: Int, desc: String?) {
                LogUtil.log(PULSE_IM_LOG_TAG, "logout --> failure, code:$code, desc:$desc")
                onFail.invoke(code, desc)
            }

            override fun onSuccess() {
                LogUtil.log(PULSE_IM_LOG_TAG, "logout --> onSuccess")
                // Local cleanup runs before the caller's onSuccess.
                onUserLogout()
                onSuccess.invoke()
            }
        })
    }

    /**
     * Also callable from outside this object. It resets both data sources and posts LOGIN_OUT_SUC
     * without going through the SDK.
     */
    fun onUserLogout() {
        conversationDataSource.onUserLogout()
        groupDataSource.onUserLogout()
        loginState.postValue(LOGIN_OUT_SUC)
    }

    fun quitGroup(id: String) {
        groupDataSource.quitGroup(id)
    }

    fun joinedGroup(id: String) {
        groupDataSource.addGroup(id)
    }

    /**
     * True only while loginState holds LOGIN_SUC. A logout code, an error code or no value yet all
     * give false.
     */
    fun isLoginSuccess() = loginState.value == LOGIN_SUC

    fun isJoinedGroup(id: String?): Boolean {
        // Null or empty IDs are answered false without asking groupDataSource.
        if (id.isNullOrEmpty()) return false
        return groupDataSource.isJoined(id)
    }

}
