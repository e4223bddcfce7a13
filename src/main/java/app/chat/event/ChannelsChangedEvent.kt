package app.chat.event

import com.sendbird.android.channel.GroupChannel

/** Posted on LiveEventBus when the group channel list has changed. */
class ChannelsChangedEvent(val channels: List<GroupChannel>)
