/*
 * Holds a private key as hex text, typed as a Key.
 */
package app.duration

import com.valtatix.foundation.common.model.Key

@JvmInline
value class PrivateKey(override val keyAsHex: String) : Key
