/*
 * Singleton that initializes the Sendbird UIKit with an app id, user id and token, tracks the
 * result in a LiveData init state, and drops the chat connection when the app goes to the
 * background unless a social screen is still open. initSdk stores the credentials in the object's
 * fields and hands a UIKitAdapter to the UIKit; the adapter and UserInfoImpl read those fields
 * back, and InitHandler writes FAILED, SUCCEED or MIGRATING into the shared state and forwards the
 * outcome to the caller's callback. Connection work goes through a replaceable ConnectionHolder,
 * which disconnectSafely swaps for a new instance after disconnecting. fetchChannel and
 * refreshConnection act only when the SDK reports a current user and an OPEN connection.
 */
package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import result.ResultCallback
import com.selnenor.android.runtime.app.ActivityTracker
import com.selnenor.android.runtime.app.ForegroundListener
import com.selnenor.android.runtime.log.Logger2
import com.selnenor.android.runtime.log.Logs
import com.selnenor.pulse.third.sendbird.InitState
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.group.SocialIMChannelActivity
import com.sendbird.android.ConnectionState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.interfaces.UserInfo
import app.core.AppContext
import prefs.PreferenceStore

object SendbirdManager {

    private val holder: QrShape = QrShape()

    /**
     * A var because disconnectSafely swaps in a new instance after disconnecting; isConnected and
     * connectWithListener always use whichever instance is current.
     */
    private var connection: ConnectionHolder = ConnectionHolder()

    /**
     * sendbird appId
     */
    private var appId: String? = null

    /**
     * im token
     */
    private var imToken: String? = null

    /**
     * sendbird userId
     */
    private var userId: String? = null

    /**
     * Has no value until initSdk sets PROCESSING; InitHandler later replaces it with the outcome,
     * and initSdk skips re-initialization only while it is SUCCEED.
     */
    private val initState: MutableLiveData<InitState> = MutableLiveData()

    /**
     * Written as 1 when notifications are enabled and 2 when disabled; 0 means setNotifyMode has
     * not been called yet.
     */
    private var notifyMode: Int = 0

    /**
     * Runs once, when the object is first accessed, so background handling only begins after some
     * member of SendbirdManager has been used.
     */
    init {
        ActivityTracker.instance().addListener(object : ForegroundListener {
            override fun onForeground() {
                getSdkLog().debug("onAppForeground")
            }

            override fun onBackground() {
                getSdkLog().debug("onAppBackground")
                // The connection stays open while either social activity is still tracked;
                // otherwise going to the background drops it.
                if (!isSocialPageOpen()) {
                    disconnectSafely()
                }
            }
        })
    }

    fun getInitStateLiveData(): LiveData<InitState> {
        return initState
    }

    /**
     * Disconnects from Sendbird if connected and starts over with a fresh connection holder.
     */
    fun disconnectSafely() {
        getSdkLog().debug("disconnect")
        // runCatching swallows any exception from the SDK or the holder, so a failed disconnect is
        // not passed on to the caller; nothing happens at all when the SDK is not connected.
        runCatching {
            if (isSdkConnected()) {
                // SendbirdChat.disconnect is reached only from inside the lambda handed to
                // disconnectAll, so when it runs depends on ConnectionHolder.
                connection.disconnectAll(false) {
                    SendbirdChat.disconnect {
                    }
                }
                // The new holder is assigned as soon as disconnectAll returns, without waiting for
                // its lambda, so later calls use a fresh holder.
                connection = ConnectionHolder()
            }
        }
    }

    fun disconnect() {
        disconnectSafely()
    }

    private fun getSdkLog(): Logger2 {
        return Logs.getLogger("Sendbird-SendbirdManager")
    }

    /**
     * True only when a user is set and the connection state is OPEN; any other state, such as
     * CONNECTING or CLOSED, counts as disconnected.
     */
    fun isSdkConnected(): Boolean {
        return SendbirdChat.currentUser != null && SendbirdChat.connectionState == ConnectionState.OPEN
    }

    private fun isSocialPageOpen(): Boolean {
        return ActivityTracker.instance()
            .hasActivity(SocialTradeMainActivity::class.java) ||
                ActivityTracker.instance().hasActivity(SocialIMChannelActivity::class.java)
    }

    /**
     * Reports the holder's own flag, which can differ from isSdkConnected, the SDK's view of the
     * connection.
     */
    fun isConnected(): Boolean {
        return connection.isConnected
    }

    /**
     * Does nothing unless the SDK is connected; it passes the holder's current flag as
     * setAppForeground and ignores the reported state.
     */
    fun refreshConnection() {
        if (isSdkConnected()) {
            connectWithListener(isConnected()) {
            }
        }
    }

    /**
     * Re-initializes only when one of the three credentials changed or the last init did not
     * succeed; for example, a repeat call with identical values after SUCCEED returns at once with
     * onSuccess, while the same values after FAILED start a new init. Otherwise the callback is
     * answered later by InitHandler.
     */
    fun initSdk(
        imAppId: String,
        imUserId: String,
        imToken: String,
        callback: ResultCallback?
    ) {
        if (this.appId == imAppId && this.userId == imUserId && this.imToken == imToken && initState.value == InitState.SUCCEED) {
            getSdkLog().debug("already init success")

            this.userId = imUserId
            this.imToken = imToken

            callback?.onSuccess()
            return
        }

        getSdkLog()
            .debug("initSdk, appId=%s, userId=%s", imAppId, imUserId)
        this.appId = imAppId
        this.userId = imUserId
        this.imToken = imToken
        // Set before calling the UIKit, so observers see PROCESSING until InitHandler reports a
        // result.
        initState.value = InitState.PROCESSING
        // The adapter reads appId, imToken and userId from the fields assigned just above, so they
        // must be set before this point.
        val uiKitAdapter = UIKitAdapter(callback)
        SendbirdUIKit.initFromForeground(uiKitAdapter, AppContext.getAppContext())
        SendbirdUIKit.setLogLevel(SendbirdUIKit.LogLevel.ALL)
        SendbirdUIKit.setUseDefaultUserProfile(false)
        SendbirdUIKit.setUseImageCompression(true)
        SendbirdUIKit.setCompressQuality(30)
    }

    /**
     * Supplies only the stored user id, or an empty string while it is null; nickname and profile
     * URL are always empty.
     */
    class UserInfoImpl : UserInfo {
        override fun getUserId(): String {
            return SendbirdManager.userId.orEmpty()
        }

        override fun getNickname(): String {
            return ""
        }

        override fun getProfileUrl(): String {
            return ""
        }

    }

    /**
     * Each getter reads the current field at call time, returning an empty string while it is
     * null.
     */
    class UIKitAdapter(private val callback: ResultCallback?) : SendbirdUIKitAdapter {
        override fun getAppId(): String {
            return SendbirdManager.appId.orEmpty()
        }

        override fun getAccessToken(): String {
            return SendbirdManager.imToken.orEmpty()
        }

        override fun getUserInfo(): UserInfo {
            return UserInfoImpl()
        }

        /**
         * A new InitHandler is created on each request, carrying the callback given to initSdk.
         */
        override fun getInitResultHandler(): InitResultHandler {
            return InitHandler(this.callback)
        }

    }

    /**
     * Records each init outcome in initState and forwards failure or success to the callback;
     * migration only updates the state and does not call the callback.
     */
    class InitHandler(private val callback: ResultCallback?) : InitResultHandler {
        override fun onInitFailed(e: SendbirdException) {
            getSdkLog().debug("init onInitFailed")
            initState.value = InitState.FAILED
            callback?.onFail()
        }

        override fun onInitSucceed() {
            getSdkLog().debug("init onInitSucceed")
            initState.value = InitState.SUCCEED
            callback?.onSuccess()
        }

        override fun onMigrationStarted() {
            getSdkLog().debug("init onMigrationStarted")
            initState.value = InitState.MIGRATING
        }

    }

    /**
     * Delegates straight to the current holder; after disconnectSafely this is the replacement
     * instance.
     */
    fun connectWithListener(setAppForeground: Boolean, state: (Boolean) -> Unit) {
        connection.disconnectAll(setAppForeground, state)
    }

    /**
     * Makes the channel's push trigger option match [trigger] and reports success to [callback].
     */
    fun fetchChannel(channelUrl: String?, trigger: Boolean, callback: ((Boolean) -> Unit)? = null) {
        // Runs with the result of getChannel: a null channel reports false, a channel already at
        // the wanted option reports true without a request, and otherwise a non-null error from
        // setMyPushTriggerOption reports false. The exception argument is not inspected.
        val doAfterResultCallback =
            { channelRes: GroupChannel?, exception: SendbirdException? ->
                if (channelRes != null) {
                    val expectedOption = if (trigger) {
                        GroupChannel.PushTriggerOption.ALL
                    } else {
                        GroupChannel.PushTriggerOption.OFF
                    }
                    // For example, trigger=true with the channel on OFF sends ALL, while
                    // trigger=true with ALL already set reports true immediately.
                    if (expectedOption != channelRes.myPushTriggerOption) {
                        getSdkLog().debug("set group pushTriggerOption=%s", expectedOption)

                        channelRes.setMyPushTriggerOption(expectedOption) {
                            if (it != null) {
                                callback?.invoke(false)
                            } else {
                                callback?.invoke(true)
                            }
                        }
                    } else {
                        callback?.invoke(true)
                    }
                } else {
                    callback?.invoke(false)
                }
            }
        // Null or empty URLs report false without touching the SDK.
        if(channelUrl.isNullOrEmpty()) {
            callback?.invoke(false)
            return
        }
        // Without an OPEN SDK connection the lookup is skipped and false is reported.
        if (isSdkConnected()) {
            // Only exceptions thrown synchronously by getChannel are caught here; results
            // delivered through its handler go to doAfterResultCallback.
            try {
                GroupChannel.getChannel(channelUrl) { channel, e -> doAfterResultCallback(channel, e) }
            } catch (e: Exception) {
                callback?.invoke(false)
                e.printStackTrace()
            }
        } else {
            callback?.invoke(false)
        }
    }

    fun setNotifyMode(setNotifyEnabled: Boolean) {
        notifyMode = if (setNotifyEnabled) 1 else 2
    }

    /**
     * Reads the same store and key that saveLastLoginUserId writes; an absent or null value comes
     * back as an empty string.
     */
    fun getLastLoginUserId(): String {
        return PreferenceStore.get("selnenor_app_settings").getString("last_login_sendbird_user_id", "") ?: ""
    }

    fun saveLastLoginUserId(value: String) {
        PreferenceStore.get("selnenor_app_settings").putString("last_login_sendbird_user_id", value)
    }
}
