/*
 * Holds a public key as hex text, typed as a Key.
 */
package app.duration

import com.valtatix.foundation.common.model.Key

@JvmInline
value class PublicKey(override val keyAsHex: String) : Key
