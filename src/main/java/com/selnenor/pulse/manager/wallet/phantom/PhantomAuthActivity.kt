/*
 * Drives the wallet app's deep-link handshake: it opens the connect URL, decrypts the encrypted
 * reply, asks the app for a binding, then sends an encrypted sign-message request and decrypts the
 * returned signature. The local key pair and the wallet key from the connect reply feed
 * computeSharedSecret, which both decrypt methods and encryptPayload use. Replies come back as
 * redirect URIs that the launcher's tryLaunch routes into onNewIntent, marked as connect or sign
 * replies. Each path ends in finishWithSuccess or finishWithError, which set resultDelivered and
 * report through PhantomAuthManager.callback.
 */
package com.selnenor.pulse.manager.wallet.phantom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import java.security.SecureRandom
import androidx.appcompat.app.AppCompatActivity
import app.util2.AppInstallChecker
import app.util2.PrefsUtils
import app.firebase.SmartWalletStarter
import com.google.gson.Gson
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.log.log
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.Base58
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.manager.wallet.data.ConnectData
import com.selnenor.pulse.ui.login.phantom.model.PhantomConnectDataBean
import com.selnenor.pulse.ui.login.phantom.model.PhantomPayLoadBean
import com.selnenor.pulse.ui.login.phantom.model.PhantomSignMessageDataBean
import crypto.CryptoBox
import crypto.KeyExchange
import app.ext.ActivityUtils

/**
 * Phantom 钱包唤醒
 */
@NBSInstrumented
class PhantomAuthActivity : AppCompatActivity() {
    /**
     * Set before any result is reported, so onDestroy knows whether it still owes the caller an
     * error.
     */
    @JvmField
    var resultDelivered = false
    /**
     * Base58 text of the local secret key; ensureKeyPair treats an empty value as having no key
     * yet.
     */
    @JvmField
    var privateKey = ""
    /**
     * Base58 text of the local public key, sent as dapp_encryption_public_key in both request
     * URLs.
     */
    @JvmField
    var publicKey = ""
    /**
     * Wallet key from the connect reply; startSignMessage stores it and decodeSignMessageResponse
     * needs it later to decrypt the signature reply.
     */
    @JvmField
    var phantomPublicKey = ""
    /**
     * Built up across both steps (address and names from connect, msg/code/decision from binding,
     * signature last) and handed whole to finishWithSuccess.
     */
    @JvmField
    var connectData =
        ConnectData()

    /**
     * The binding result's msg becomes the text the wallet is asked to sign; the nonce from the
     * connect reply is passed on only so startSignMessage can check it is present.
     */
    private fun onConnectResponse(
        nonce: String,
        bean: PhantomConnectDataBean,
        ptPublicKey: String,
        response: ConnectData
    ) {
        connectData.msg = response.msg
        connectData.code = response.code
        connectData.decision = response.decision
        startSignMessage(nonce, bean.session, response.msg, ptPublicKey)
    }

    private fun onConnectError(e: SelnenorException) {
        finishWithError(e)
    }

    /**
     * Sets the screen orientation in the framework's own ActivityInfo to unspecified by
     * reflection; any failure is swallowed so onCreate carries on.
     */
    private fun forceUnlockOrientation() {
        try {
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            (field.get(this) as ActivityInfo).screenOrientation =
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
        } catch (e: Throwable) {
            // ignore
        }
    }

    /**
     * Returns at once if a key is already held, then tries the two preference entries, and
     * generates a new pair only when the stored private key is empty.
     */
    fun ensureKeyPair() {
        if (privateKey.isNotEmpty()) return
        privateKey = PrefsUtils.getString2("key_phantom_local_Private_Key", "")
        publicKey = PrefsUtils.getString2("key_phantom_local_public_Key", "")
        if (privateKey.isNotEmpty()) return

        try {
            val keyPair = CryptoBox.KeyGenerator.generate()
            privateKey = Base58.encode(keyPair.secretKey)
            publicKey = Base58.encode(keyPair.publicKey)
        } catch (e: Exception) {
            // On failure both key fields keep the empty defaults from preferences, so the connect
            // URL goes out with an empty public key.
            log("phantom_tag", "Error generating X25519 key pair")
        }
    }


    // 计算共享密钥
    fun computeSharedSecret(phantomPublicKey: String): ByteArray? {
        // Both keys are Base58 text; the agreement pairs the wallet's public key with the local
        // secret key, so the wallet derives the same secret from the other two halves.
        val localPrivateKeyBytes = Base58.decode(privateKey)
        val phantomPublicKeyBytes = Base58.decode(phantomPublicKey)
        val xDH = KeyExchange.Agreement(phantomPublicKeyBytes, localPrivateKeyBytes)
        return xDH.sharedSecret()
    }

    /**
     * resultDelivered is set before the callback runs. The manager's forwarder clears itself on
     * its first call, so a later report through here finds a null callback and reaches nobody.
     */
    fun finishWithError(e: SelnenorException) {
        resultDelivered = true
        PhantomAuthManager.callback?.onError(e)
        // Skips finish() when the activity is already destroyed and finishing, which is the case
        // when onDestroy reports.
        if (isDestroyed && isFinishing) {
            return
        }
        finish()
    }

    fun finishWithSuccess(connectData: ConnectData) {
        resultDelivered = true
        PhantomAuthManager.callback?.onSuccess(connectData)
        finish()
    }

    /**
     * A reply carrying phantom_encryption_public_key is treated as success and decrypted;
     * otherwise errorCode is mapped, and an absent code becomes the -3055 fallback.
     */
    fun handleConnectUri(uri: Uri) {
        val phantomRespData = uri.getQueryParameter("data") ?: ""
        val phantomRespNonce = uri.getQueryParameter("nonce") ?: ""
        val errorCode = uri.getQueryParameter("errorCode") ?: ""

        val phantomRespPublicKey = uri.getQueryParameter("phantom_encryption_public_key") ?: ""

        if (phantomRespPublicKey.isNotEmpty()) {
            decodeConnectResponse(phantomRespPublicKey, phantomRespNonce, phantomRespData)
        } else {
            val e = mapErrorCode(errorCode)
            finishWithError(e)
        }
    }

    /**
     * Unlike the connect reply, a sign reply with neither data nor errorCode is not reported here;
     * the caller then hears only from onDestroy if the activity goes away without a result.
     */
    fun handleSignMessageUri(uri: Uri) {
        val phantomRespData = uri.getQueryParameter("data") ?: ""
        val phantomRespNonce = uri.getQueryParameter("nonce") ?: ""
        val errorCode = uri.getQueryParameter("errorCode") ?: ""

        if (phantomRespData.isNotEmpty()) {
            decodeSignMessageResponse(phantomRespNonce, phantomRespData)
        } else if (errorCode.isNotEmpty()) {
            val e = mapErrorCode(errorCode)
            finishWithError(e)
        }
    }

    fun decodeConnectResponse(
        phantomRespPublicKey: String,
        phantomRespNonce: String,
        phantomRespData: String
    ) {
        log("phantom_tag", "phantomConnectDecode phantom_resp_data : $phantomRespData")
        log("phantom_tag", "phantom_resp_ptPublicKey : $phantomRespPublicKey")
        log("phantom_tag", "phantomConnectDecode phantom_resp_nonce : $phantomRespNonce")

        // The key is taken from this URI, not from the field, because phantomPublicKey is set only
        // later in startSignMessage.
        val sharedSecretDapp = computeSharedSecret(phantomRespPublicKey)

        val nonce = Base58.decode(phantomRespNonce)
        val encryptedWithMac = Base58.decode(phantomRespData)

        val box = CryptoBox.SharedKeyBox(sharedSecretDapp)
        // A null result means the box could not open the data with this key and nonce, which leads
        // to -3058; a JSON parse error after a good decrypt gives -3057 instead.
        val decryptedData = box.decrypt(encryptedWithMac, nonce)

        if (decryptedData != null) {
            val gson = Gson()
            try {
                val responseBean =
                    gson.fromJson(String(decryptedData), PhantomConnectDataBean::class.java)
                applyConnectResponse(responseBean, phantomRespNonce, phantomRespPublicKey)
            } catch (e: Exception) {
                val exception = SelnenorException.create(
                    -3057,
                    e.message
                )
                finishWithError(exception)
            }
            // Runs after the try block, so it also logs when parsing failed and the error was
            // already reported.
            log("phantom_tag", "phantomConnectDecode 解密成功: ${String(decryptedData)}")
        } else {
            log("phantom_tag", "phantomConnectDecode 解密失败: 数据可能被篡改或无效密钥/nonce。")
            val e = SelnenorException.create(
                -3058,
                StringUtil.getFormattedString(R.string.pulse_failed)
            )
            finishWithError(e)
        }
    }

    //  解码 phantom_resp_nonce + phantom_resp_data
    fun decodeSignMessageResponse(
        phantomRespNonce: String,
        phantomRespData: String
    ) {
        log("phantom_tag", "phantomSignMessageDecode phantom_resp_data : $phantomRespData")
        log("phantom_tag", "phantomSignMessageDecode phantom_resp_nonce : $phantomRespNonce")

        // Depends on startSignMessage having stored the wallet key; with the field still empty the
        // agreement gets an empty key.
        val sharedSecretDapp = computeSharedSecret(phantomPublicKey)

        val nonce = Base58.decode(phantomRespNonce)
        val encryptedWithMac = Base58.decode(phantomRespData)

        val box = CryptoBox.SharedKeyBox(sharedSecretDapp)
        val decryptedData = box.decrypt(encryptedWithMac, nonce)

        if (decryptedData != null) {
            val gson = Gson()
            try {
                val responseBean =
                    gson.fromJson(String(decryptedData), PhantomSignMessageDataBean::class.java)
                // Only the signature is taken from the reply; the rest of connectData was filled
                // during the connect step.
                connectData.signedMessage = responseBean.signature
                finishWithSuccess(connectData)
            } catch (e: Exception) {
                val exception = SelnenorException.create(
                    -3060,
                    e.message
                )
                finishWithError(exception)
            }
            log("phantom_tag", "phantomSignMessageDecode  解密成功: ${String(decryptedData)}")
        } else {
            log("phantom_tag", "phantomSignMessageDecode  解密失败: 数据可能被篡改或无效密钥/nonce。")
            val e = SelnenorException.create(
                -3061,
                StringUtil.getFormattedString(R.string.pulse_failed)
            )
            finishWithError(e)
        }
    }

    /**
     * The nonce passed in is decoded and used as the box nonce. The same string is sent as the
     * request's nonce parameter, so Phantom can decrypt the payload with it.
     */
    fun encryptPayload(data: String, nonce: String, ptPublicKey: String): String {
        val nonceBytes = Base58.decode(nonce)
        val sharedSecretDapp = computeSharedSecret(ptPublicKey)
        val box = CryptoBox.SharedKeyBox(sharedSecretDapp)

        val plainBytes = data.toByteArray()
        val encryptedWithMac = box.encrypt(plainBytes, nonceBytes)
        // A null from encrypt turns into an empty payload parameter rather than an error.
        if (encryptedWithMac != null) {
            return Base58.encode(encryptedWithMac) ?: ""
        }
        return ""
    }


    fun applyConnectResponse(
        respBean: PhantomConnectDataBean,
        nonce: String,
        ptPublicKey: String
    ) {
        // The wallet's publicKey field becomes the address, and the binding request below uses
        // that address.
        connectData.address = respBean.publicKey
        connectData.walletName = "Phantom"
        connectData.source = "Phantom"
        // Asynchronous: the activity stays open until one of these lambdas continues to signing or
        // reports an error.
        SmartWalletStarter.requestBinding(
            address = connectData.address,
            onSuccess = { connectResult: ConnectData ->
                onConnectResponse(
                    nonce,
                    respBean,
                    ptPublicKey,
                    connectResult
                )
            },
            onFail = { error: SelnenorException -> onConnectError(error) }
        )
    }

    /**
     * The instrumentation begin/end calls bracket each exit path, including the early return.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Runs only on API level 26 and before super.onCreate, so the changed orientation is
        // already set when the framework starts the activity.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            forceUnlockOrientation()
        }
        super.onCreate(savedInstanceState)
        // A restored instance has lost the key pair and flow state held in fields, so the attempt
        // is failed with -3055 instead of being resumed.
        if (savedInstanceState != null) {
            val e = SelnenorException.create(
                -3055,
                StringUtil.getFormattedString(R.string.pulse_failed)
            )
            finishWithError(e)
            finish()
            NBSAppInstrumentation.activityCreateEndIns()
            return
        }

        // onCreate never reads the launch intent; reply URIs reach handleIntent only through
        // onNewIntent.
        startConnect()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Catches every exit without a result, such as the user leaving or the system killing the
     * activity, and reports -3055 once.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!resultDelivered) {
            val e = SelnenorException.create(
                -3055,
                getString(R.string.pulse_failed)
            )
            finishWithError(e)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * key_is_connect defaults to false, so a URI without the flag is handled as a sign reply.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val uri = ActivityUtils.getParcelableExtra(intent, "key_uri") as Uri?
        if (uri != null) {
            val isConnect = intent.getBooleanExtra("key_is_connect", false)
            if (isConnect) {
                handleConnectUri(uri)
            } else {
                handleSignMessageUri(uri)
            }
        }
    }

    /**
     * Known wallet codes map to fixed local codes and messages, e.g. "4001" gives -3052 with the
     * user-rejected text.
     */
    fun mapErrorCode(errorCode: String): SelnenorException {
        return when (errorCode) {
            "4001" -> {
                SelnenorException.create(
                    -3052,
                    StringUtil.getFormattedString(R.string.pulse_login_phantom_auth_user_rejected_request)
                )
            }

            "4100" -> {
                SelnenorException.create(
                    -3051,
                    StringUtil.getFormattedString(R.string.pulse_login_phantom_auth_unauthorized)
                )
            }

            "-32000" -> {
                SelnenorException.create(
                    -3053,
                    StringUtil.getFormattedString(R.string.pulse_login_phantom_auth_invalid_input)
                )
            }

            "-32603" -> {
                SelnenorException.create(
                    -3054,
                    StringUtil.getFormattedString(R.string.pulse_login_phantom_auth_internal_error)
                )
            }

            else -> {
                // The raw code is kept in the message, e.g. "5000" yields "5000 : " plus the
                // failed text, and an empty code yields " : " plus it.
                SelnenorException.create(
                    -3055,
                    "$errorCode : ${StringUtil.getFormattedString(R.string.pulse_failed)}"
                )
            }
        }
    }

    /**
     * 发起唤醒请求
     * connect?dapp_encryption_public_key=<your_public_key>&redirect_link=<your_redirect_link>&cluster=mainnet-beta&app_url=<your_app_url>
     */
    fun startConnect() {
        // The key pair must exist before the URL is built, since its public half is a query
        // parameter.
        ensureKeyPair()
        val connectUri = Uri.Builder().scheme("https").authority("phantom.app")
            .path("ul/v1/connect")
            .appendQueryParameter("dapp_encryption_public_key", publicKey)
            .appendQueryParameter(
                "app_url",
                "https://SolanaWallet.com"
            )
            .appendQueryParameter("cluster", "mainnet-beta")
            .appendQueryParameter(
                "redirect_link",
                "pulse-app://phantom/connect"
            )
            .build()
        val tag = connectUri.toString()
        log("phantom_tag", tag)
        // When the wallet app is not installed, the flow ends at once with -3062 and no URL is
        // opened.
        if (AppInstallChecker.isAppInstalled(
                this,
                connectUri,
                "app.phantom"
            )
        ) {
            log("phantom_tag", "目标应用已安装")
            val intent = Intent(Intent.ACTION_VIEW, connectUri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } else {
            log("phantom_tag", "目标应用未安装")
            val e = SelnenorException.create(
                -3062,
                getString(R.string.pulse_login_phantom_uninstall)
            )
            finishWithError(e)
        }

    }

    /**
     * The nonce argument is only checked for presence; the request uses its own fresh nonce below.
     */
    fun startSignMessage(
        nonce: String?,
        session: String?,
        message: String,
        ptPublicKey: String
    ) {
        //你的公钥
        val dAppPublicKey: String = publicKey
        //签名消息

        val signMsg = Base58.encode(message.toByteArray())

        // Both values come from Phantom's connect response. Missing either one fails with -3059
        // before any request is built.
        if (nonce.isNullOrEmpty() || session.isNullOrEmpty()) {
            val e = SelnenorException.create(
                -3059,
                StringUtil.getFormattedString(R.string.pulse_failed)
            )
            finishWithError(e)
            return
        }
        this.phantomPublicKey = ptPublicKey

        // The message is sent Base58-encoded, e.g. "ab" becomes the Base58 text of bytes 0x61
        // 0x62, and display is set to "utf8".
        val payloadBean = PhantomPayLoadBean(message = signMsg, session = session, display = "utf8")
        val gson = Gson()
        val payload: String = gson.toJson(payloadBean)
        // 24 random bytes drawn fresh for each request, so no nonce is reused with the same shared
        // secret.
        val requestNonce: String = Base58.encode(ByteArray(24).also { SecureRandom().nextBytes(it) })

        //组装请求
        val signuri = Uri.Builder().scheme("https").authority("phantom.app")
            .path("ul/v1/signMessage")
            .appendQueryParameter("dapp_encryption_public_key", dAppPublicKey)
            .appendQueryParameter(
                "redirect_link",
                "pulse-app://phantom/signMessage"
            )
            .appendQueryParameter("nonce", requestNonce).appendQueryParameter(
                "payload",
                encryptPayload(payload, requestNonce, ptPublicKey)
            ).build()
        val signMsgStr = signuri.toString()
        log("phantom_tag", signMsgStr)
        // Same install check as startConnect; a missing app fails with -3062.
        if (AppInstallChecker.isAppInstalled(
                this,
                signuri,
                "app.phantom"
            )
        ) {
            //已安装
            val intent = Intent(Intent.ACTION_VIEW, signuri).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivity(intent)
        } else {
            val e = SelnenorException.create(
                -3062,
                getString(R.string.pulse_login_phantom_uninstall)
            )
            finishWithError(e)
        }
    }

    companion object launcher {
        /**
         * Accepts only URIs whose host is "phantom". The "connect" check runs first, so "/connect"
         * goes to the connect branch, "/signMessage" to the sign branch, and a path matching
         * neither returns false.
         */
        fun tryLaunch(context: Context, uri: Uri?): Boolean {
            if (uri == null) return false
            if (uri.host != "phantom") return false
            val intent = Intent(context, PhantomAuthActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("key_uri", uri)
            }
            val path = uri.path
            if (path?.contains("connect") == true) {
                intent.putExtra("key_is_connect", true)
                context.startActivity(intent)
                return true
            }
            if (path?.contains("signMessage") == true) {
                intent.putExtra("key_is_connect", false)
                context.startActivity(intent)
                return true
            }
            return false
        }

        /**
         * Starts the activity with no extras, so onCreate runs startConnect and later replies
         * arrive through onNewIntent.
         */
        fun launchConnect(context: Context) {
            val intent = Intent(context, PhantomAuthActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * These overrides only add instrumentation calls around the normal framework behaviour.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
