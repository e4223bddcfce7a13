// Stand-in for the chat SDK's product and platform descriptors (not served), as written into the user agent.
package com.sendbird.android.internal.sb

enum class SendbirdProduct(val value: String) { CHAT("chat"), UIKIT_CHAT("uikit-chat") }

enum class SendbirdPlatform(val value: String) { ANDROID("android") }

data class SendbirdSdkInfo(val product: SendbirdProduct, val platform: SendbirdPlatform, val version: String) {
    override fun toString(): String = "${product.value}/${platform.value}/$version"
}
