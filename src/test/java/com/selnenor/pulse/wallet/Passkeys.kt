package com.selnenor.pulse.wallet

import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential

/**
 * A new passkey as the platform hands it over (Play Services makes it on a device): credential id 0102 and a
 * P-256 key with x = 01…01 and y = 02…02, in an attestation object {fmt: "none", attStmt: {}, authData}.
 */
internal fun newPasskey(): PublicKeyCredential {
    fun text(s: String) = byteArrayOf((0x60 + s.length).toByte()) + s.toByteArray()
    fun bytes32(b: Int) = byteArrayOf(0x58, 32) + ByteArray(32) { b.toByte() }
    val key = byteArrayOf(0xa5.toByte(), 0x01, 0x02, 0x03, 0x26, 0x20, 0x01, 0x21) + bytes32(1) + byteArrayOf(0x22) + bytes32(2)
    val authData = ByteArray(32) + byteArrayOf(0x45, 0, 0, 0, 1) + ByteArray(16) + byteArrayOf(0, 2, 1, 2) + key
    val attestation = byteArrayOf(0xa3.toByte()) + text("fmt") + text("none") + text("attStmt") + byteArrayOf(0xa0.toByte()) +
        text("authData") + byteArrayOf(0x58, authData.size.toByte()) + authData
    // the response's constructor is the library's own; Play Services fills it on a device
    val response = AuthenticatorAttestationResponse::class.java.getDeclaredConstructor(
        ByteArray::class.java, ByteArray::class.java, ByteArray::class.java, Array<String>::class.java
    ).apply { isAccessible = true }
        .newInstance(byteArrayOf(1, 2), """{"type":"webauthn.create"}""".toByteArray(), attestation, arrayOf("internal"))
    return PublicKeyCredential.Builder().setId("AQI").setRawId(byteArrayOf(1, 2)).setResponse(response).build()
}
