/*
 * Combines a nullable AuthLoginBean with an isRegister flag, default false.
 */
package com.selnenor.pulse.manager.pulse.item

import androidx.annotation.Keep

@Keep
data class LoginResultBean(
    val loginBean: AuthLoginBean? = null,
    val isRegister: Boolean = false,
)
