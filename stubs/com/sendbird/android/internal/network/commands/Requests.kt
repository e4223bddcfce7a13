// Stand-in for the chat SDK's REST request shapes (not served). The in-process chat store answers the
// client directly, so these requests are described here but never sent anywhere.
package com.sendbird.android.internal.network.commands

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User
import okhttp3.RequestBody

interface ApiRequest {
    val url: String
    val isCurrentUserRequired: Boolean get() = false
    val currentUser: User? get() = null
    val customHeader: Map<String, String> get() = emptyMap()
    val okHttpType: OkHttpType get() = OkHttpType.DEFAULT
    val logEnabled: Boolean get() = true
    val isSessionKeyRequired: Boolean get() = true
    val autoRefreshSession: Boolean get() = true
    val waitUntilConnected: Boolean get() = true
}

interface GetRequest : ApiRequest {
    val params: Map<String, String> get() = emptyMap()
    val paramsWithListValue: Map<String, Collection<String>> get() = emptyMap()
}

interface PostRequest : ApiRequest {
    val requestBody: RequestBody
}

interface PutRequest : ApiRequest {
    val requestBody: RequestBody
}
