package com.selnenor.pulse.chat

import android.app.Activity
import app.chat4.ChatRoomInfoFetcher
import app.util.PulseActions
import com.selnenor.pulse.Backend
import com.selnenor.pulse.ui.social.bean.ChatRoomInfo
import com.selnenor.pulse.ui.social.group.SocialIMChannelActivity
import com.selnenor.pulse.ui.social.group.fragment.GroupChatFragment
import com.selnenor.pulse.waitFor
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.store.ChatStore
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Opens the Sendbird chat of group 77 (3 members, user 1001 and 2002 in its channel) as the group list does. */
fun Backend.openGroupChat(): SocialIMChannelActivity = startGroupChat("sb-app").also { chat ->
    waitFor("connected") { SendbirdChat.currentUser?.userId == "sb-1001" && (chat.channelFragment as? GroupChatFragment)?.viewModel?.channel != null }
}

/** Starts group 77's chat screen, whose room gives [appId] as the chat app id, without waiting for the chat to connect. */
fun Backend.startGroupChat(appId: String): SocialIMChannelActivity {
    ChatStore.clear()
    val token = ChatStore.issueToken("sb-1001")
    val url = ChatStore.createGroupChannel("sb-2002", listOf("sb-1001"), "room").get("channel_url").asString
    val room = """{"groupId":77,"groupName":"room","memberCount":3,"channelUrl":"$url",
        "applicationId":"$appId","imUserId":"sb-1001","sessionToken":"$token"}"""
    on("pulse-social/group/im/chat/room/info/by/url", room).on("pulse-social/group/im/chat/room/info", room)
    var fetched: ChatRoomInfo? = null
    ChatRoomInfoFetcher.fetchChatRoomInfo(url, { fetched = it })
    waitFor("chat room") { fetched != null }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    PulseActions.openGroupChat(host, fetched!!)
    return Robolectric.buildActivity(SocialIMChannelActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
}
