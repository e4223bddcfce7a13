/*
 * Holds a single code string that defaults to empty.
 */
package com.selnenor.pulse.manager.pulse.item

import androidx.annotation.Keep

@Keep
data class AuthLoginBean(
    val code: String = ""
)
