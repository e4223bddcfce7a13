// Stand-in for the chat SDK's group channel change-log filter (not served).
package com.sendbird.android.params

class GroupChannelChangeLogsParams {
    var customTypes: List<String>? = null
    var includeEmpty: Boolean = true
    var includeFrozen: Boolean = true
    var includeChatNotification: Boolean = false

    override fun toString(): String =
        "GroupChannelChangeLogsParams(customTypes=$customTypes, includeEmpty=$includeEmpty, includeFrozen=$includeFrozen)"
}
