/*
 * Kept data holder wrapping an optional push extension entity, null by default.
 */
package com.tencent.im.bean

import androidx.annotation.Keep

@Keep
data class PushExtBean(
    val entity: PushExtEntityBean? = null,
)
