/*
 * Builds a query-string style user agent from the main SDK info, OS platform and version,
 * registered extension SDKs and custom key/value pairs. Callers fill the two mutable maps before
 * they call toQueryParamFormat.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.sb.SendbirdPlatform
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo

internal class SbSdkUserAgent {
    val mainSdkInfo = SendbirdSdkInfo(
        product = SendbirdProduct.CHAT,
        platform = SendbirdPlatform.ANDROID,
        version = SendbirdChat.sdkVersion,
    )
    val extensionSdks = mutableMapOf<SendbirdProduct, SendbirdSdkInfo>()
    val deviceOsPlatform: String = "android"
    /**
     * This value is read once, when the object is constructed.
     */
    val osVersion: String = SendbirdChat.osVersion
    val customData = mutableMapOf<String, String>()

    fun toQueryParamFormat(): String {
        val fields = mutableListOf<Pair<String, String>>()

        fields.add("main_sdk_info" to mainSdkInfo.toString())
        fields.add("device_os_platform" to deviceOsPlatform)
        fields.add("os_version" to osVersion)

        if (extensionSdks.isNotEmpty()) {
            // The map is keyed by product, so each product gives one entry. The entries are joined
            // with commas in insertion order.
            fields.add("extension_sdk_info" to extensionSdks.values.joinToString(",") {
                it.toString()
            })
        }

        fields.addAll(customData.toList())

        // Keys and values are joined without encoding, so custom ("a","b") adds "&a=b" at the end.
        return fields.joinToString("&") { "${it.first}=${it.second}" }
    }
}
