// Stand-in for the chat SDK's push service kinds (not served).
package com.sendbird.android.push

enum class PushTokenType(val value: String) { GCM("gcm"), HMS("huawei"), APNS("apns") }
