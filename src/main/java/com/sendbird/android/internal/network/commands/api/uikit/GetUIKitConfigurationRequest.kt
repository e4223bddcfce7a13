/*
 * Builds a GET request for the UIKit configuration that needs no current user and sends the app id
 * as a query parameter.
 */
package com.sendbird.android.internal.network.commands.api.uikit

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetUIKitConfigurationRequest(val appId: String) : GetRequest {
    override val url: String = API.SDK_UIKIT_CONFIGURATION.publicUrl()
    /**
     * If encoding returns null, the raw app id is sent instead.
     */
    override val params: Map<String, String> = mapOf("app_id" to (appId.urlEncodeUtf8() ?: appId))
    override val isCurrentUserRequired: Boolean
        get() = false
}
