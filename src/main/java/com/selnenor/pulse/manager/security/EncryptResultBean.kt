/*
 * Carries a timestamp, nonce and signature; only signature may be null.
 */
package com.selnenor.pulse.manager.security

import androidx.annotation.Keep

@Keep
data class EncryptResultBean(val timestamp: String, val nonce: String, val signature: String?)
