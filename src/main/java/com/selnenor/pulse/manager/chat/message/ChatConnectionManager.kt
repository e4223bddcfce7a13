/*
 * Connects the Sendbird connection lifecycle to channel-list sync and to app-wide connect events.
 * When the object is first accessed, it checks the SDK init state. Once that state is SUCCEED, it
 * marks itself connected and registers one connection listener. The listener starts or stops
 * ChannelListManager sync and posts ConnectEvent on the connect-change path. reset only forces
 * this initialization.
 */
package com.selnenor.pulse.manager.chat.message

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import app.chat.ChannelListManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.third.sendbird.InitState
import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.ConnectionHandler
import event.ChannelRefreshEvent
import event.ConnectEvent
import app.chat2.SendbirdManager

object ChatConnectionManager {
    /**
     * The load-time suffix gives the handler key a distinct value per process.
     */
    private val connectionHandlerKey = "CONNECTION_EVENT_HANDLER_KEY" + System.currentTimeMillis()
    private val messageManager = ChannelListManager()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 标记 Sendbird 是否已初始化成功并注册了连接监听。
     * - 设置为 true 后不再重置，与当前是否有网无关
     */
    private var connected: Boolean = false

    private var reconnecting = false

    init {
        val initStateLiveData = SendbirdManager.getInitStateLiveData()
        if (initStateLiveData.value == InitState.SUCCEED) {
            markConnected()
        } else {
            // observeForever needs no lifecycle owner, which this singleton lacks; together with
            // the self-removal, markConnected runs at most once.
            initStateLiveData.observeForever(object : Observer<InitState?> {
                fun onInitState(state: InitState) {
                    if (state == InitState.SUCCEED) {
                        markConnected()
                        //执行完已经连接上了，解绑注册监听
                        initStateLiveData.removeObserver(this)
                    }
                }

                override fun onChanged(state: InitState?) {
                    onInitState(state!!)
                }
            })
        }
    }

    /**
     * The Sendbird user id is returned only after init succeeded; otherwise, with no current user,
     * a null id or an SDK exception, the result is an empty string.
     */
    fun getCurrentUserId(): String {
        try {
            if (connected) {
                val currentUser = SendbirdChat.getCurrentUser()
                if (currentUser != null) {
                    val userId: String? = currentUser.userId
                    if (userId != null) return userId
                }
            }
        } catch (_: Exception) {
        }
        return ""
    }

    fun postChannelRefresh() {
        val e = ChannelRefreshEvent(true)
        LiveEventBus.get("event_path_refresh_on_channel_change", ChannelRefreshEvent::class.java).post(e)
    }

    private fun markConnected() {
        connected = true
        registerConnectionHandler()
    }

    fun reset() {
        // 空实现，调用时会触发对象初始化
    }

    /**
     * The channel list manager is detached before SendbirdManager closes the connection.
     */
    fun disconnect() {
        messageManager.onDetach()
        SendbirdManager.disconnectSafely()
    }

    private fun resumeMessageSync() {
        messageManager.start()
    }

    private fun registerConnectionHandler() {
        try {
            SendbirdChat.addConnectionHandler(connectionHandlerKey, ConnectionListener())
        } catch (_: Throwable) {
            // 注册失败时忽略
        }
    }

    private fun pauseMessageSync() {
        messageManager.stop()
    }

    /**
     * This is a nested class, not inner, yet it can use the object's private members because they
     * belong to a singleton object.
     */
    private class ConnectionListener : ConnectionHandler {
        /**
         * Sync restarts at once, while collection, the event and the refresh wait 1000 ms on the
         * main looper.
         */
        override fun onConnected(userId: String) {
            SendbirdManager.saveLastLoginUserId(userId)

            // 恢复消息同步
            resumeMessageSync()

            // 延迟通知全局连接状态已变化
            mainHandler.postDelayed({ onConnectedDelayed() }, 1000)
        }

        private fun onConnectedDelayed() {
            // 初始化消息数据收拢
            messageManager.startCollection()

            // 通知连接状态刷新
            val e = ConnectEvent(true)
            LiveEventBus.get("event_path_refresh_on_connect_change", ConnectEvent::class.java).post(e)
            // 刷新连接
            SendbirdManager.refreshConnection()
        }

        /**
         * The event payload is true here as in every callback, so it signals a change rather than
         * which state was reached.
         */
        override fun onDisconnected(userId: String) {
            pauseMessageSync()

            // 通知连接状态刷新
            val e = ConnectEvent(true)
            LiveEventBus.get("event_path_refresh_on_connect_change", ConnectEvent::class.java).post(e)
        }

        override fun onReconnectStarted() {
            reconnecting = true
        }

        /**
         * Success repeats the delayed connect path's event and refresh but does not restart sync
         * or collection.
         */
        override fun onReconnectSucceeded() {
            reconnecting = false

            // 通知连接状态刷新
            val e = ConnectEvent(true)
            LiveEventBus.get("event_path_refresh_on_connect_change", ConnectEvent::class.java).post(e)
            // 刷新连接
            SendbirdManager.refreshConnection()
        }

        /**
         * Failure posts the event but leaves sync unchanged and skips the refresh.
         */
        override fun onReconnectFailed() {
            reconnecting = false

            // 通知连接状态刷新
            val e = ConnectEvent(true)
            LiveEventBus.get("event_path_refresh_on_connect_change", ConnectEvent::class.java).post(e)
        }
    }
}
