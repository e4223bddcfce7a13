/*
 * Produces the timestamp, nonce and HMAC signature for a request from an AuthBean of encrypted
 * keys, which fetchKeys obtains. sign joins the timestamp, nonce, uppercased method, endpoint and
 * sorted parameters, then URL-encodes the result. It picks one encrypted key by user id and time
 * and AES-decrypts it with a key decoded from KEY_DERIVATION_SEED, using the bean's authKey as IV.
 * It then hex-encodes an HMAC-SHA256 of the string. Failed encoding, decryption or hashing is
 * reported as a "security_encrypt_fail" event of type 3, 1 or 2.
 */
package app.security

import analytics.Tracker
import app.user.UserManager
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.common.util.DeviceIdUtils
import com.selnenor.pulse.manager.security.AuthBean
import com.selnenor.pulse.manager.security.EncryptResultBean
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Request signer — generates signing headers for requests
 */
object RequestSigner {

    private const val KEYS_API_ENDPOINT = "pulse-user/auth/sign/keys"
    // Generated for this build (URL-safe Base64 of an AES-256 key); the production key is not in the tree.
    private const val KEY_DERIVATION_SEED = "xMsvbVgyf50Q-JKrX9MMPhvPP1_kB2heDxJgBIb7PpI="

    /* ==================== 核心 API ==================== */
    /**
     * 编码字符串
     *
     * @param payload 待编码的内容
     * @param encodeType 编码类型
     * @return 编码后的内容
     */
    fun encodePayload(payload: String, encodeType: String?): String {
        var encoded = payload
        // An encodeType that matches no branch returns the payload unchanged; "none" is compared
        // case-sensitively, while the other two names are lowercased first.
        when {
            encodeType.isNullOrEmpty() -> {
                // 无加密
            }
            "none".equals(encodeType, ignoreCase = false) -> {
                // 无加密
            }
            "url-encoded" == encodeType.lowercase(Locale.getDefault()) -> {
                try {
                    // Spaces become "+" and commas and "=" are escaped, so "a b,c=1" becomes
                    // "a+b%2Cc%3D1"; on failure the payload stays unencoded.
                    encoded = URLEncoder.encode(encoded, StandardCharsets.UTF_8.name())
                } catch (e: Exception) {
                    logEncryptError(3, e)
                }
            }
            "base64" == encodeType.lowercase(Locale.getDefault()) -> {
                // Uses the URL-safe alphabet and keeps "=" padding.
                encoded = Base64.getUrlEncoder().encodeToString(encoded.toByteArray(StandardCharsets.UTF_8))
            }
        }
        return encoded
    }

    /**
     * 解密签名密钥
     *
     * @param encryptedSecret 加密的密钥 (Base64)
     * @param iv 加密向量 (Base64)
     * @return 解密后的密钥，失败时返回 null
     */
    private fun decryptSecret(encryptedSecret: String, iv: String): String? {
        return try {
            // Key, IV and ciphertext all use URL-safe Base64; any decode or decryption error goes
            // to the catch and returns null.
            val keyBytes = Base64.getUrlDecoder().decode(KEY_DERIVATION_SEED)
            val ivBytes = Base64.getUrlDecoder().decode(iv)
            val encryptedBytes = Base64.getUrlDecoder().decode(encryptedSecret)
            val decryptedBytes = decryptAes(encryptedBytes, keyBytes, ivBytes)
            String(decryptedBytes, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            logEncryptError(1, e)
            null
        }
    }

    /**
     * 上报加密失败事件
     *
     * @param type 失败类型
     * @param e 异常
     */
    private fun logEncryptError(type: Int, e: Exception) {
        try {
            Tracker.trackEventMap(
                "security_encrypt_fail",
                mapOf(
                    "type" to type,
                    "e" to (e.message ?: "null"),
                )
            )
        } catch (_: Throwable) {
        }
    }

    /**
     * HMAC-SHA256 计算
     *
     * @param key 密钥
     * @param payload 要计算的payload
     * @return HMAC 签名
     */
    private fun hmacSha256Hex(key: String?, payload: String): String? {
        if (key == null) {
                return null
            }
            try {
                val mac = Mac.getInstance("HmacSHA256")
                mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
                val signBytes = mac.doFinal(payload.toByteArray())
                val hexString = StringBuilder()
                for (b in signBytes) {
                    // A negative byte still formats as two digits (0xAB gives "ab"), so the
                    // 32-byte MAC always yields 64 lowercase hex characters.
                    hexString.append(String.format("%02x", b))
                }
                return hexString.toString()
            } catch (e: Exception) {
                logEncryptError(2, e)
                return null
            }
        }

    private fun decryptAes(data: ByteArray, key: ByteArray, iv: ByteArray): ByteArray {
        val keySpec = SecretKeySpec(key, "AES")
        // The IV must be 16 bytes and the key 16, 24 or 32 bytes, or init throws; decryptSecret
        // turns that into a null secret.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    /**
     * 生成签名头
     *
     * @param method HTTP 方法
     * @param endpoint API 端点
     * @param body 请求参数
     * @param authBean 签名密钥对象
     * @return 签名结果
     */
    fun sign(
        method: String,
        endpoint: String,
        body: Map<String, Any?>,
        authBean: AuthBean,
    ): EncryptResultBean {
        val timestamp = System.currentTimeMillis()
        val nonce = DeviceIdUtils.generateNonce()

        // Filter null values, sort by key and format
        val filteredParams = body.filterValues { it != null }
        // Keys sort in String order and null values are dropped, so {b=2, a=1, c=null} formats as
        // "a=1,b=2".
        val formattedParams = filteredParams.toSortedMap().entries.joinToString(",") { entry ->
            "${entry.key}=${entry.value}"
        }
        // Uppercase method
        val encodedMethod = method.uppercase(Locale.ROOT)
        //  encode* = url-encoded
        val signPayload = encodePayload(
            payload = "$timestamp$nonce$encodedMethod$endpoint$formattedParams",
            encodeType = "url-encoded",
        )

        // For example, user id 7, timestamp 1000 and three keys give 1007 % 3 = 2, the third key;
        // an empty key list makes this remainder throw.
        val index = (UserManager.instance.getUserId() + timestamp) % authBean.keys.size
        val signingKey = decryptSecret(
            encryptedSecret = authBean.keys[index.toInt()],
            iv = authBean.authKey,
        )

        // If decryption failed, signingKey is null, and so is the returned signature.
        val signature = hmacSha256Hex(signingKey, signPayload)
        return EncryptResultBean(
            timestamp = timestamp.toString(),
            nonce = nonce,
            signature = signature,
        )
    }

    fun fetchKeys(onSuccess: (AuthBean) -> Unit, onFail: (SelnenorException) -> Unit) {
        // The casts expect an AuthBean on success and a SelnenorException on error; any other
        // value throws ClassCastException in the handler.
        ApiRequest2.get(KEYS_API_ENDPOINT)
            .onSuccess {
                notifySuccess(onSuccess, it as AuthBean)
            }
            .onError {
                notifyFailure(onFail, it as SelnenorException)
            }
            .responseType(AuthBean::class.java)
            .build()
            .execute()
    }

    private fun notifySuccess(onSuccess: (AuthBean) -> Unit, authBean: AuthBean) {
        onSuccess.invoke(authBean)
    }

    private fun notifyFailure(onFail: (SelnenorException) -> Unit, exception: SelnenorException) {
        onFail.invoke(exception)
    }
}
