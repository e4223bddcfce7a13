// Stand-in for the chat SDK's application settings sent at login (not served).
package com.sendbird.android

import com.google.gson.JsonObject
import com.sendbird.android.internal.utils.getStringList

class AppInfo internal constructor(obj: JsonObject) {
    val uploadSizeLimit: Long = obj.get("file_upload_size_limit")?.asLong ?: Long.MAX_VALUE
    val premiumFeatureList: List<String> = obj.getStringList("premium_feature_list").orEmpty()
}
