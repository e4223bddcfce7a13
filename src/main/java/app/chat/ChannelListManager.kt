/*
 * Keeps the signed-in user's Sendbird group-channel list in sync and reacts to incoming wallet
 * messages. start registers a global channel handler that routes every received message to a
 * snackbar or the claim-success screen. startCollection builds a fresh collection over the user's
 * channels, including empty channels and chat notifications, attaches a change handler and pages
 * through the whole list. Added channels and qualifying updated channels are posted as a
 * ChannelsChangedEvent on the event bus, then passed to the onChannelListChanged hook. stop
 * removes the handler and disposes the collection, discarding any exception.
 */
package app.chat

import app.chat.event.ChannelsChangedEvent
import app.chat.redpacket.isActiveOwnRedPacket
import app.chat.redpacket.isClaimedByCurrentUser
import app.chat.redpacket.isOwnTransferPending
import app.chat.redpacket.parseReceivedRedPacket
import app.redpacket.RedPacketNavigator
import app.ui.SnackbarHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.R
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.CollectionEventSource
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.uikit.internal.wrappers.GroupChannelCollectionImpl
import com.sendbird.uikit.internal.wrappers.GroupChannelCollectionWrapper

class ChannelListManager {

    companion object {
        /**
         * The suffix is the millisecond time when the companion is initialised, so the id stays
         * fixed for the process and start and stop refer to the same registration.
         */
        private val openChannelHandlerId = "CHANNEL_HANDLER_OPEN_CHANNEL_GLOBAL" + System.currentTimeMillis()
        private val unreadMessageHandlerId = "CHANNEL_HANDLER_UNREAD_MESSAGE_GLOBAL" + System.currentTimeMillis()
    }

    /**
     * Holds at most one live collection, because startCollection always disposes the previous one
     * before creating the next.
     */
    private var collectionWrapper : GroupChannelCollectionWrapper? = null

    /**
     * The event bus post happens first and the overridable hook second, so subscribers already
     * have the batch when the hook runs.
     */
    private fun notifyChannelsChanged(list: List<GroupChannel>) {
        postChannelsChanged(list)
        onChannelListChanged()
    }

    private fun notifyChannelChanged(channel: GroupChannel, isChange: Boolean = true) {
    }

    /**
     * Branches are tested in order and only the first match acts; a message matching none of them
     * produces no UI.
     */
    private fun handleMessageReceived(baseMessage: BaseMessage) {
        when {
            baseMessage.isActiveOwnRedPacket() -> {
                SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
            }

            baseMessage.isOwnTransferPending() -> {
                SnackbarHelper.showInfoRes(R.string.pulse_wallet_sent_successfully)
            }

            // Only this branch parses the message payload, and it passes the result to the
            // claim-success screen.
            baseMessage.isClaimedByCurrentUser() -> {
                val receivedRedPacket = baseMessage.parseReceivedRedPacket()
                RedPacketNavigator.showClaimSuccess(receivedRedPacket)
            }
        }
    }

    open fun onChannelListChanged() {
    }

    open fun onAttach() {
    }

    open fun onDetach() {
    }

    protected fun disposeCollection() {
        // Clearing the handler, disposing and then dropping the reference means a second call
        // finds null and does nothing.
        collectionWrapper?.setGroupChannelCollectionHandler(null)
        collectionWrapper?.dispose()
        collectionWrapper = null
    }

    open fun start() {
        registerChannelHandler()
        onAttach()
    }

    open fun stop() {
        // Any exception from removing the handler or disposing the collection is swallowed, so
        // stop never throws.
        runCatching {
            SendbirdChat.removeChannelHandler(openChannelHandlerId)
            disposeCollection()
        }
    }

    fun startCollection() {
        // Disposing first means repeated calls still leave only one collection with a handler
        // attached.
        disposeCollection()
        val params = GroupChannelListQueryParams()
        params.includeEmpty = true
        params.includeChatNotification = true
        val impl =
            GroupChannelCollectionImpl(
                GroupChannel.createMyGroupChannelListQuery(params)
            )
        collectionWrapper = impl
        setupCollection(impl)
    }

    protected fun setupCollection(collection: GroupChannelCollectionImpl) {
        collection.setGroupChannelCollectionHandler(object :
            GroupChannelCollectionHandler {
            override fun onChannelsAdded(context: GroupChannelContext, channels: List<GroupChannel>) {
                for (channel in channels) {
                    notifyChannelChanged(channel)
                }
                notifyChannelsChanged(channels)
            }

            override fun onChannelsUpdated(context: GroupChannelContext, channels: List<GroupChannel>) {
                // Only the changelog and channel-changed event sources pass; updates from any
                // other source return early with no event bus post and no hook call.
                if (context.collectionEventSource != CollectionEventSource.CHANNEL_CHANGELOG &&
                    context.collectionEventSource != CollectionEventSource.EVENT_CHANNEL_CHANGED
                ) {
                    return
                }
                for (channel in channels) {
                    // The flag is true for changelog updates and false for EVENT_CHANNEL_CHANGED
                    // updates.
                    notifyChannelChanged(
                        channel,
                        context.collectionEventSource != CollectionEventSource.EVENT_CHANNEL_CHANGED
                    )
                }
                notifyChannelsChanged(channels)
            }

            override fun onChannelsDeleted(context: GroupChannelContext, deletedChannelUrls: List<String>) {
            }
        })

        // Paging starts here, and an exception thrown synchronously by the first request is
        // discarded.
        collection.runCatching { loadMoreChannels(this)}

    }

    /**
     * Each completed page calls this again through onChannelsLoaded, so a single call keeps
     * requesting pages until hasMore turns false or a request fails.
     */
    private fun loadMoreChannels(collection: GroupChannelCollectionWrapper) {
        if (collection.hasMore) {
            collection.loadMore { list, e: SendbirdException? ->
                this.onChannelsLoaded(list, e, collection)
            }
        }
    }

    private fun onChannelsLoaded(
        channels: List<GroupChannel>?,
        e: SendbirdException?,
        collection: GroupChannelCollectionWrapper
    ) {
        // An error stops paging without any retry or report.
        if (e != null) {
            return
        }
        runCatching{
            channels?.let { channels ->
                for (channel in channels) {
                    notifyChannelChanged(channel, true)
                }
            }
            // Pages loaded here go only through notifyChannelChanged, so this path itself posts
            // nothing to the event bus and does not call the hook.
            loadMoreChannels(collection)
        }
    }

    private fun registerChannelHandler() {
        SendbirdChat.addChannelHandler(openChannelHandlerId,
            object : GroupChannelHandler() {
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                    handleMessageReceived(message)
                }
            })
    }

    /**
     * The event carries only the batch from the triggering callback, not the full channel list,
     * and subscribers must use this key with the ChannelsChangedEvent type.
     */
    private fun postChannelsChanged(list: List<GroupChannel>) {
        LiveEventBus
            .get("event_path_refresh_on_channel_change_new", ChannelsChangedEvent::class.java)
            .post(ChannelsChangedEvent(list))
    }
}
