/*
 * Holds the paging and key-filter options for listing notification templates. copy returns a new
 * instance, and toList gives it its own list of keys.
 */
package com.sendbird.android.params

class NotificationTemplateListParams {
    var reverse: Boolean = false
    var keys: List<String>? = null
    var limit: Int = 20

    fun copy(
        reverse: Boolean = this.reverse,
        templateKeys: List<String>? = this.keys,
        limit: Int = this.limit,
    ): NotificationTemplateListParams {
        return NotificationTemplateListParams().apply {
            this.reverse = reverse
            this.keys = templateKeys?.toList()
            this.limit = limit
        }
    }
}
