// Stand-in for the chat SDK's open channel (not served): only its kind is known here; the local cache skips
// open channels, and the in-process store keeps none.
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext

class OpenChannel internal constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) :
    BaseChannel(context, channelManager, obj) {
    override val channelType: ChannelType get() = ChannelType.OPEN
}
