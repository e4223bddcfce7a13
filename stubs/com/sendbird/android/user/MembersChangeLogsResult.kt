// Stand-in for the chat SDK's member change-log page (not served): changed members, paging token and the
// time to wait before asking again.
package com.sendbird.android.user

class MembersChangeLogsResult(
    val updatedUsers: List<User>,
    val hasMore: Boolean,
    val token: String,
    val nextRequestAfterMs: Long?
)
