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
fun Backend.openGroupChat(): SocialIMChannelActivity {
    ChatStore.clear()
    val token = ChatStore.issueToken("sb-1001")
    val url = ChatStore.createGroupChannel("sb-2002", listOf("sb-1001"), "room").get("channel_url").asString
    val room = """{"groupId":77,"groupName":"room","memberCount":3,"channelUrl":"$url",
        "applicationId":"sb-app","imUserId":"sb-1001","sessionToken":"$token"}"""
    on("pulse-social/group/im/chat/room/info/by/url", room).on("pulse-social/group/im/chat/room/info", room)
    var fetched: ChatRoomInfo? = null
    ChatRoomInfoFetcher.fetchChatRoomInfo(url, { fetched = it })
    waitFor("chat room") { fetched != null }
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    PulseActions.openGroupChat(host, fetched!!)
    val chat = Robolectric.buildActivity(SocialIMChannelActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    waitFor("connected") { SendbirdChat.currentUser?.userId == "sb-1001" && (chat.channelFragment as? GroupChatFragment)?.viewModel?.channel != null }
    return chat
}
