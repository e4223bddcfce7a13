// Stand-in for the chat SDK's connection timing sent at login (not served).
package com.sendbird.android.internal.network.connection

import com.google.gson.JsonObject

class ConnectionConfig(obj: JsonObject) {
    val pingIntervalSec: Int = obj.get("ping_interval")?.asInt ?: 15
    val pongTimeoutSec: Int = obj.get("pong_timeout")?.asInt ?: 5
}
