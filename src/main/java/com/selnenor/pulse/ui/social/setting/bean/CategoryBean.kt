/*
 * Holds a category name, its sort order and its tags; @Keep protects it from code shrinking.
 */
package com.selnenor.pulse.ui.social.setting.bean

import androidx.annotation.Keep

@Keep
data class CategoryBean(
    var category: String?,
    var categoryOrder: Int = 0,
    var tags: List<String>?
)
