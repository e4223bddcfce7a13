/*
 * Holds an authKey and a keys list, both empty by default.
 */
package com.selnenor.pulse.manager.security

import androidx.annotation.Keep

@Keep
data class AuthBean(val authKey: String = "", val keys: List<String> = emptyList())
