// Stand-in for the chat UIKit's channel view models (not served): a group channel's live message list from
// a message collection (newest first, unsent messages on top), its pinned message, and message actions.
package com.sendbird.uikit.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageCollection
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageUpdateParams
import com.sendbird.uikit.interfaces.OnCompleteHandler
import com.sendbird.uikit.model.configurations.ChannelConfig

/** A LiveData whose observers hear every posted value. */
open class NotifierLiveData<T> : MutableLiveData<T>() {
    fun observeAlways(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
}

/** The list a screen draws, and what changed it. */
data class ChannelMessageData(val traceName: String, val messages: List<BaseMessage>)

abstract class BaseChannelViewModel(val channelUrl: String) : ViewModel() {
    var channel: GroupChannel? = null
        protected set
    protected val _pinMessageState = MutableLiveData<BaseMessage?>()
    val pinMessageState: LiveData<BaseMessage?> get() = _pinMessageState

    /** Coalesces list updates into one per main-loop turn when on. */
    protected var chatOpt = false

    fun setUseChatOpt(use: Boolean) { chatOpt = use }

    /** The most recently pinned message of the channel, or null. */
    open fun loadPinMessage() {
        val ch = channel ?: return
        val id = ch.pinnedMessageIds.lastOrNull()
        if (id == null) { _pinMessageState.value = null; return }
        ch.getMessage(id) { message, _ -> _pinMessageState.value = message }
    }

    fun pinMessage(message: BaseMessage, pin: Boolean, handler: OnCompleteHandler?) {
        val ch = channel ?: return
        val done = com.sendbird.android.handler.CompletionHandler { e ->
            handler?.onComplete(e)
            if (e == null) GroupChannel.getChannel(ch.url) { fresh, _ -> if (fresh != null) { channel = fresh; loadPinMessage() } }
        }
        if (pin) ch.pinMessage(message.messageId, done) else ch.unpinMessage(message.messageId, done)
    }
}

open class ChannelViewModel(
    channelUrl: String,
    private val params: MessageListParams?,
    val channelConfig: ChannelConfig
) : BaseChannelViewModel(channelUrl) {
    private var collection: MessageCollection? = null
    private var extraHandler: MessageCollectionHandler? = null
    val messageList = NotifierLiveData<ChannelMessageData>()

    open fun createMessageListParams(): MessageListParams = params?.clone() ?: MessageListParams()

    /** Lets a screen turn the list into what it draws; by default the list as it is. */
    open fun getCopiedList(data: List<BaseMessage>, onFinish: (List<BaseMessage>) -> Unit) = onFinish(data)

    fun setMessageCollectionHandler(handler: MessageCollectionHandler?) { extraHandler = handler }

    /** Fetches the channel and opens its message collection around [startingPoint]. */
    fun loadInitial(startingPoint: Long, onReady: (SendbirdException?) -> Unit) {
        GroupChannel.getChannel(channelUrl) { ch, e ->
            if (ch == null) { onReady(e); return@getChannel }
            channel = ch
            collection?.dispose()
            val c = MessageCollection.create(ch, createMessageListParams(), startingPoint, relay)
            collection = c
            c.initialize(object : MessageCollectionInitHandler {
                // Cached results are dropped in this stub, so nothing is published until the
                // remote result arrives; the UIKit's channel view model instead publishes a cached
                // list first and then replaces it with the remote one.
                override fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?) {}
                override fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?) {
                    publish("ACTION_INIT_FROM_REMOTE")
                    onReady(e)
                }
            })
            loadPinMessage()
        }
    }

    fun loadPrevious() { collection?.loadPrevious { _, _ -> publish("ACTION_PREVIOUS") } }

    fun loadNext() { collection?.loadNext { _, _ -> publish("ACTION_NEXT") } }

    open fun updateUserMessage(messageId: Long, params: UserMessageUpdateParams, handler: OnCompleteHandler?) {
        val ch = channel ?: return
        ch.updateUserMessage(messageId, params) { _, e -> handler?.onComplete(e) }
    }

    private fun publish(traceName: String) {
        val c = collection ?: return
        val all = (c.failedMessages + c.pendingMessages).reversed() + c.succeededMessages.reversed()
        getCopiedList(all) { list ->
            val data = ChannelMessageData(traceName, list)
            if (chatOpt) messageList.postValue(data) else messageList.value = data
        }
    }

    private val relay = object : MessageCollectionHandler {
        override fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {
            publish(context.traceName); extraHandler?.onMessagesAdded(context, channel, messages)
        }

        override fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {
            publish(context.traceName); extraHandler?.onMessagesUpdated(context, channel, messages)
        }

        override fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>) {
            publish(context.traceName); extraHandler?.onMessagesDeleted(context, channel, messages)
        }

        override fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel) {
            this@ChannelViewModel.channel = channel
            loadPinMessage()
            extraHandler?.onChannelUpdated(context, channel)
        }

        override fun onChannelDeleted(context: GroupChannelContext, channelUrl: String) {
            extraHandler?.onChannelDeleted(context, channelUrl)
        }

        override fun onHugeGapDetected() { extraHandler?.onHugeGapDetected() }
    }

    override fun onCleared() {
        collection?.dispose()
        collection = null
    }
}

/** Makes channel view models (and their subclasses) for one channel. */
class ViewModelFactory(
    private val channelUrl: String,
    private val params: MessageListParams?,
    private val channelConfig: ChannelConfig
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getDeclaredConstructor(String::class.java, MessageListParams::class.java, ChannelConfig::class.java)
            .apply { isAccessible = true }
            .newInstance(channelUrl, params, channelConfig)
}
