// Stand-in for the chat SDK's message manager (not served): the per-client owner of message work that the
// collections are built with. The collections fetch their messages through their channel from the in-process
// chat store, so no member of it is called yet.
package com.sendbird.android.internal.message

import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext

internal class MessageManager(val context: SendbirdContext, val channelManager: ChannelManager)
