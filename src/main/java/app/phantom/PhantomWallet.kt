/*
 * Runs a deep-link exchange with an external wallet app. A local X25519 key pair is kept in
 * preferences, and openPhantom sends its public key in a connect link. The wallet's encrypted
 * reply is opened with a shared secret derived from that key pair. The decrypted session and key
 * are stored in preferences and posted on the default EventBus. signMessage reuses the stored
 * session to build an encrypted sign request, and decodeSignMessageResponse stores the returned
 * signature. Preferences are the only state shared between calls, so ensureKeyPair must succeed
 * before any secret is computed.
 */
package app.phantom

import android.content.Intent
import android.net.Uri

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.selnenor.android.runtime.log.logException
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.Base58
import com.selnenor.pulse.common.util.decodeBase58
import com.selnenor.pulse.common.util.encodeBase58
import com.selnenor.pulse.ui.login.phantom.event.PhantomRespEvent
import com.selnenor.pulse.ui.login.phantom.model.PhantomConnectDataBean
import com.selnenor.pulse.ui.login.phantom.model.PhantomPayLoadBean
import com.selnenor.pulse.ui.login.phantom.model.PhantomSignMessageDataBean
import com.selnenor.pulse.ui.login.phantom.model.PhantomType

import app.util2.AppInstallChecker
import app.util2.PrefsUtils

import app.ui.SnackbarHelper

import org.greenrobot.eventbus.EventBus

import crypto.SharedSecret
import crypto.X25519

import java.security.SecureRandom

object PhantomWallet {

    private const val TAG = "phantom_tag"

    /**
     * Maps the wallet's string error code to a localized error snackbar; any code not listed shows
     * nothing.
     */
    fun showAuthError(activity: AppCompatActivity, errorCode: String) {
        when (errorCode) {
            "4001" -> { // 用户拒绝请求
                SnackbarHelper.builderForActivity(activity)
                    .showError(activity.getString(R.string.pulse_login_phantom_auth_user_rejected_request))
            }

            "4100" -> { // 未授权
                SnackbarHelper.builderForActivity(activity)
                    .showError(activity.getString(R.string.pulse_login_phantom_auth_unauthorized))
            }

            "-32000" -> { // 输入无效
                SnackbarHelper.builderForActivity(activity)
                    .showError(activity.getString(R.string.pulse_login_phantom_auth_invalid_input))
            }

            "-32603" -> { // 内部错误
                SnackbarHelper.builderForActivity(activity)
                    .showError(activity.getString(R.string.pulse_login_phantom_auth_internal_error))
            }
        }
    }

     /**
      * ensureKeyPair keeps an existing pair, so the public key sent here matches the private key
      * that computeSharedSecret later reads.
      */
     fun openPhantom(activity: AppCompatActivity) {
        // 生成 X25519 密钥对（已存在则跳过）
        ensureKeyPair()
        val localPublicKey = PrefsUtils.getString2("key_phantom_local_public_Key", "")
        
        // Uri.Builder URL-encodes each query value; the public key is the Base58 text that
        // ensureKeyPair stored.
        val url = Uri.Builder()
            .scheme("https")
            .authority("phantom.app")
            .path("ul/v1/connect")
            .appendQueryParameter("dapp_encryption_public_key", localPublicKey) // X25519 公钥
            .appendQueryParameter("app_url", "https://SolanaWallet.com") // dApp 主页
            .appendQueryParameter("cluster", "mainnet-beta") // Solana 主网
            .appendQueryParameter("redirect_link", "pulse-app://connect") // 授权Ap返回地址
            .build()

        logException(TAG, url.toString())

        // 检测手机是否安装phantom应用
        if (AppInstallChecker.isInstalled(activity, url, "app.phantom")) {
            logException(TAG, "目标应用已安装")
            val intent = Intent(Intent.ACTION_VIEW, url)
            // Starts the wallet in its own task instead of on this activity's back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
            logException(TAG, "目标应用未安装")
            SnackbarHelper.showWarning(activity.getString(R.string.pulse_login_phantom_uninstall))
        }

    }

    /**
     * 签名消息
     */
    fun signMessage(activity: AppCompatActivity, msg: String) {
        // The stored connect nonce is only checked for presence here; the request itself is
        // encrypted with a fresh nonce.
        val localPublicKey = PrefsUtils.getString2("key_phantom_local_public_Key", "")
        val phantomConnectResponseNonce =
            PrefsUtils.getString2("key_phantom_connect_resp_nonce", "")
        val encodeMsg = Base58.encode(msg.toByteArray())
        val session = PrefsUtils.getString2("key_phantom_connect_resp_session", "")
        // 如果为空，直接返回
        if (phantomConnectResponseNonce.isNullOrEmpty() || session.isNullOrEmpty()) {
            return
        }

        // Kotlin's toByteArray() defaults to UTF-8, which matches the "utf8" label placed in the
        // payload next to the stored session.
        val payload = PhantomPayLoadBean(
            encodeMsg, session, "utf8"
        )

        val payload2Json = Gson().toJson(payload)

        // 每次请求生成新的随机 nonce
        val requestNonceBytes = ByteArray(24).also { SecureRandom().nextBytes(it) }
        // The same bytes go into the link as Base58 and into encryptPayload, so the wallet
        // decrypts with the nonce it receives; a null encoding gives an empty nonce parameter.
        val requestNonce = requestNonceBytes.encodeBase58() ?: ""

        val url = Uri.Builder()
            .scheme("https")
            .authority("phantom.app")
            .path("ul/v1/signMessage")
            .appendQueryParameter("dapp_encryption_public_key", localPublicKey)
            .appendQueryParameter("redirect_link", "pulse-app://signMessage")
            .appendQueryParameter("nonce", requestNonce)
            .appendQueryParameter("payload", encryptPayload(payload2Json, requestNonceBytes))
            .build()

        logException(TAG, url.toString())

        // 检测手机是否安装phantom应用
        if (AppInstallChecker.isInstalled(activity, url, "app.phantom")) {
            val intent = Intent(Intent.ACTION_VIEW, url)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } else {
           SnackbarHelper.showWarning(activity.getString(R.string.pulse_login_phantom_uninstall))
        }

    }

    /**
     * Only the presence of the private key decides whether to skip; otherwise a new pair
     * overwrites both stored keys as Base58. Any exception is logged and not rethrown, so the
     * caller carries on without a stored private key.
     */
    fun ensureKeyPair() {
        val localPrivateKey = PrefsUtils.getString2("key_phantom_local_Private_Key", "")
        if (!localPrivateKey.isNullOrEmpty()) {
            return
        }

        try {
            val keyPair = X25519.KeyExchange.generateKeyPair()
            val publicKey = keyPair.publicKeyBytes()
            val privateKey = keyPair.privateKeyBytes()
            PrefsUtils.putString("key_phantom_local_public_Key", publicKey!!.encodeBase58())
            PrefsUtils.putString("key_phantom_local_Private_Key", privateKey!!.encodeBase58())
        } catch (e: Exception) {
            logException(tag = TAG, message = "Error generating X25519 key pair")
        }
    }

    /**
     * Decodes the stored Base58 private key and the peer's Base58 public key and passes both to
     * the ECDH derivation. The !! throws NullPointerException if the private key lookup returns
     * null. The local public key is read only for logging.
     */
    fun computeSharedSecret(publicKey: String): ByteArray? {
        // 本地私钥
        val localPrivateKey = PrefsUtils.getString2("key_phantom_local_Private_Key", "")
        // 本地公钥
        val LocalPublicKey = PrefsUtils.getString2("key_phantom_local_public_Key", "")
        logException(TAG, "LocalPublicKey : $LocalPublicKey")
        val privateKey = localPrivateKey!!.decodeBase58()
        val phantomPublicKey = publicKey.decodeBase58()
        // 计算ECDH共享密钥
        return SharedSecret.Derivation(phantomPublicKey, privateKey).compute()
    }

    /**
     * Uses ptPublicKey as the peer key with the local private key to open the Base58 data under
     * the Base58 nonce; a null result means decryption failed, and only a log line follows.
     */
    fun decodeConnectResponse(ptPublicKey: String, nonce: String, data: String) {
        logException(TAG, "phantomConnectDecode phantom_resp_data : $data")
        logException(TAG, "phantom_resp_ptPublicKey : $ptPublicKey")
        logException(TAG, "phantomConnectDecode phantom_resp_nonce : $nonce")
        val sharedSecret = computeSharedSecret(ptPublicKey)

        val phantomConnectResponseNonce = nonce.decodeBase58()
        val phantomConnectResponseData = data.decodeBase58()
        val box = X25519.PayloadBox(sharedSecret)
        val decryptedDataBytes =
            box.decrypt(phantomConnectResponseData, phantomConnectResponseNonce)
        if (decryptedDataBytes != null) {
            val gson = Gson()
            // A JSON parse error is caught and printed, so nothing is stored and no event is
            // posted, yet the success log below still runs.
            try {
                // 解析 JSON 字符串
                val dataBean: PhantomConnectDataBean = gson.fromJson(
                    String(
                        decryptedDataBytes,
                        Charsets.UTF_8
                    ), PhantomConnectDataBean::class.java
                )
                // 保存数据
                PrefsUtils.putString("key_phantom_connect_resp_session", dataBean.session)
                PrefsUtils.putString("key_phantom_connect_resp_data_public_key", dataBean.publicKey)
                // The stored session is what signMessage later requires; a null publicKey becomes
                // an empty string only in the event.
                EventBus.getDefault().post(
                    PhantomRespEvent(
                        PhantomType.CONNECT.type,
                        dataBean.publicKey ?: ""
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            logException(
                TAG,
                "phantomConnectDecode 解密成功: " + String(
                    decryptedDataBytes,
                    Charsets.UTF_8
                )
            )
        } else {
            logException(
                TAG,
                "phantomConnectDecode 解密失败: 数据可能被篡改或无效密钥/nonce。"
            )
        }
    }

    /**
     * Works like decodeConnectResponse but takes the peer key from preferences, where !! throws if
     * none is stored. On success it stores the signature and the response nonce and posts a
     * SIGN_MESSAGE event.
     */
    fun decodeSignMessageResponse(nonce: String, data: String) {
        val ptPublicKey =
            PrefsUtils.getString2("key_phantom_connect_resp_phantomEncryptionPublicKey", "")
        logException(TAG, "phantomSignMessageDecode phantom_resp_data : $data")
        logException(TAG, "phantomSignMessageDecode phantom_resp_ptPublicKey : $ptPublicKey")
        logException(TAG, "phantomSignMessageDecode phantom_resp_nonce : $nonce")
        val sharedSecret = computeSharedSecret(ptPublicKey!!)
        val phantomConnectResponseNonce = nonce.decodeBase58()
        val phantomConnectResponseData = data.decodeBase58()
        val box = X25519.PayloadBox(sharedSecret)
        val decryptedDataBytes = box.decrypt(phantomConnectResponseData, phantomConnectResponseNonce)
        if (decryptedDataBytes != null) {
            val gson = Gson()
            try {
                // 解析 JSON 字符串
                val dataBean: PhantomSignMessageDataBean = gson.fromJson(
                    String(
                        decryptedDataBytes,
                        Charsets.UTF_8
                    ), PhantomSignMessageDataBean::class.java
                )
                PrefsUtils.putString("key_phantom_sign_message_resp_signature", dataBean.signature)
                PrefsUtils.putString("key_phantom_sign_message_resp_nonce", nonce)
                EventBus.getDefault().post(
                    PhantomRespEvent(
                        PhantomType.SIGN_MESSAGE.type,
                        signature = dataBean.signature ?: ""
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            logException(
                TAG,
                "phantomSignMessageDecode  解密成功: " + String(
                    decryptedDataBytes,
                    Charsets.UTF_8
                )
            )
        } else {
            logException(
                TAG,
                "phantomSignMessageDecode  解密失败: 数据可能被篡改或无效密钥/nonce。"
            )
        }
    }


    /**
     * Encrypts with the nonce stored from the connect step, not a fresh one; a missing stored
     * nonce or key throws via !!. Returns the Base58 ciphertext, or an empty string when
     * encryption yields null.
     */
    fun encryptPayload(payload: String): String {
        val phantomKey =
            PrefsUtils.getString2("key_phantom_connect_resp_phantomEncryptionPublicKey", "")
        val nonce = PrefsUtils.getString2("key_phantom_connect_resp_nonce", "")
        val nonceBytes = nonce!!.decodeBase58()
        val sharedSecret = computeSharedSecret(phantomKey!!)
        val box = X25519.PayloadBox(sharedSecret)
        val signMsgInfoBytes = payload.toByteArray(Charsets.UTF_8)
        val encryptedBytes = box.encrypt(signMsgInfoBytes, nonceBytes)
        if (encryptedBytes != null) {
            return encryptedBytes.encodeBase58() ?: ""
        }
        return ""
    }

    /**
     * signMessage passes its fresh nonce here, so the same bytes must also appear as the link's
     * nonce parameter. A missing stored wallet key throws via !!, and a null result gives an empty
     * string.
     */
    private fun encryptPayload(payload: String, nonceBytes: ByteArray): String {
        val phantomKey =
            PrefsUtils.getString2("key_phantom_connect_resp_phantomEncryptionPublicKey", "")
        val sharedSecret = computeSharedSecret(phantomKey!!)
        val box = X25519.PayloadBox(sharedSecret)
        val encryptedBytes = box.encrypt(payload.toByteArray(Charsets.UTF_8), nonceBytes)
        if (encryptedBytes != null) {
            return encryptedBytes.encodeBase58() ?: ""
        }
        return ""
    }
}
