/*
 * Builds the GET request for a page of notification templates ordered by updated_at, and always
 * asks for UI templates and color variables. The limit, reverse flag and key filter come from the
 * params object, and a token is sent only when one is present.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.putIf
import com.sendbird.android.params.NotificationTemplateListParams

internal class GetNotificationTemplateListRequest(
    private val token: String?,
    private val notificationTemplateListParams: NotificationTemplateListParams,
) : GetRequest {
    override val url: String = API.NOTIFICATIONS_TEMPLATES.publicUrl()

    override val isCurrentUserRequired: Boolean = false

    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put("limit", notificationTemplateListParams.limit.toString())
            put("reverse", notificationTemplateListParams.reverse.toString())
            put("show_ui_template", "true")
            put("show_color_variables", "true")
            put("order", "updated_at")
            // A null or empty token is dropped, so an empty token ("") produces no token key.
            token?.let {
                if (it.isNotEmpty()) put("token", it)
            }
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = mutableMapOf<String, Collection<String>>().apply {
            // Keys go in the list-valued map, and a null or empty key list adds no keys entry.
            notificationTemplateListParams.keys?.let { keys ->
                putIf("keys", keys) { keys.isNotEmpty() }
            }
        }
}
