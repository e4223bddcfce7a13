/*
 * Fetches a single notification template by key, URL-encoding the key into the template path, and
 * needs no current user.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8

internal class GetNotificationTemplateRequest(key: String) : GetRequest {
    override val url: String = API.NOTIFICATIONS_TEMPLATES_TEMPLATEID.publicUrl().format(key.urlEncodeUtf8())

    override val isCurrentUserRequired: Boolean = false
}
