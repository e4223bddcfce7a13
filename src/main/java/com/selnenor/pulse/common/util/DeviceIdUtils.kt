package com.selnenor.pulse.common.util

import android.annotation.SuppressLint
import android.provider.Settings
import com.calnotro.core.utils.util.Utils
import java.security.SecureRandom
import java.util.UUID

/** Device and request identifiers. */
object DeviceIdUtils {
    private val random = SecureRandom()

    /** The device's Android id, or "" when it cannot be read. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String = try {
        Settings.Secure.getString(Utils.getApp().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
    } catch (e: Exception) {
        ""
    }

    /** A new random install id (32 hex digits); the caller stores it. */
    @JvmStatic
    fun generateUdid(): String = UUID.randomUUID().toString().replace("-", "")

    /** A new random session id. */
    @JvmStatic
    fun generateSession(): String = UUID.randomUUID().toString()

    /** A new random nonce of 16 bytes in hex, for signed requests. */
    @JvmStatic
    fun generateNonce(): String {
        val bytes = ByteArray(16)
        random.nextBytes(bytes)
        return bytes.joinToString("") { "%02x".format(it) }
    }
}
