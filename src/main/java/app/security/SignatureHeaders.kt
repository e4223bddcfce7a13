package app.security

import com.selnenor.pulse.manager.security.EncryptResultBean

/**
 * Convert an [EncryptResultBean] into a header map.
 *
 * @return signature header map
 */
fun EncryptResultBean.toHeaders(): Map<String, String> {
    // A null signature is sent as an empty header value.
    return mapOf(
        "X-PULSE-TIMESTAMP" to timestamp,
        "X-PULSE-NONCE" to nonce,
        "X-PULSE-SIGNATURE" to (signature ?: "")
    )
}

/** The qualified call form (SignatureHeaders.toHeaders(bean)) of the function above. */
object SignatureHeaders {
    fun toHeaders(bean: EncryptResultBean): Map<String, String> = bean.toHeaders()
}
