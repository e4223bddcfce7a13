/*
 * Fetches the app-wide notification channel settings with a GET to a fixed path that contains no
 * user-specific part.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API

internal class GetGlobalNotificationChannelSettingRequest : GetRequest {
    override val url: String = API.NOTIFICATIONS_SETTINGS.publicUrl()

    override val isCurrentUserRequired: Boolean = false
}
