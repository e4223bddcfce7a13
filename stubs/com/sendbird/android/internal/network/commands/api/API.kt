// Stand-in for the chat SDK's REST paths (not served), spelled out from the names the requests use.
package com.sendbird.android.internal.network.commands.api

enum class API(private val path: String) {
    USERS_USERID_LOGIN("/users/%s/login"),
    USERS_USERID_SESSIONKEY("/users/%s/session_key"),
    USERS_USERID_MYGROUPCHANNELS("/users/%s/my_group_channels"),
    USERS_USERID_MYGROUPCHANNELS_CHANGELOGS("/users/%s/my_group_channels/changelogs"),
    USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS("/users/%s/my_group_channels/members/changelogs"),
    USERS_USERID_PUSH_UPDATE("/users/%s/push/%s/%s"),
    GROUPCHANNELS_CHANNELURL("/group_channels/%s"),
    GROUPCHANNELS_CHANNELURL_MESSAGES("/group_channels/%s/messages"),
    OPENCHANNELS_CHANNELURL("/open_channels/%s"),
    OPENCHANNELS_CHANNELURL_MESSAGES("/open_channels/%s/messages"),
    GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD("/group_channels/%s/messages/mark_as_read"),
    GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES("/group_channels/%s/pinned_messages"),
    OPENCHANNELS_CHANNELURL_PINNED_MESSAGES("/open_channels/%s/pinned_messages"),
    NOTIFICATIONS_SETTINGS("/notifications/settings"),
    NOTIFICATIONS_TEMPLATES("/notifications/templates"),
    NOTIFICATIONS_TEMPLATES_TEMPLATEID("/notifications/templates/%s"),
    SDK_UIKIT_CONFIGURATION("/uikit/configuration"),
    PUSH_DELIVERY("/push/delivery");

    fun publicUrl(): String = "/v3$path"

    /** Internal paths sit under the SDK prefix. */
    fun url(isInternal: Boolean): String = if (isInternal) "/v3/sdk$path" else publicUrl()
}
