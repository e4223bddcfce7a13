/*
 * Sends the app's user-account requests: logins by email code or password, LINE, third-party
 * tokens, wallets, smart wallets and passkeys, plus mail codes, logout, account deletion, email
 * and password changes, and invitation and referral lookups. Each public method builds fresh
 * query-parameter and body maps, then passes them to an ApiRequest2 builder with a response type
 * and executes it. Results reach either a SelnenorCallback or caller-supplied lambdas. Most login
 * paths turn captcha data into query parameters through buildCaptchaParams. Several success hooks
 * write the returned UserBean into the shared UserManager.instance, so later reads of the current
 * user see the new session.
 */
package app.user

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import app.core.AppContext
import app.core.ConfigProvider
import app.ext.ifNotEmpty
import app.info.AppInfoManager
import app.net.callback.SelnenorCallback
import app.util2.JsonUtils
import app.util2.NumberUtils
import app.util2.PrefsUtils
import app.util4.LocaleUtil
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.manager.pulse.item.AuthLoginBean
import com.selnenor.pulse.manager.pulse.item.InvitationCodeStatus
import com.selnenor.pulse.manager.pulse.item.InvitationConfig
import com.selnenor.pulse.manager.pulse.item.RegisterResultBean
import com.selnenor.pulse.manager.setting.item.TelegramRobot
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.manager.user.item.TCaptchaItem
import com.selnenor.pulse.ui.login.line.LineRequestBean
import com.selnenor.pulse.ui.social.bean.TwitterAuthConfig
import com.calnotro.lib.model.user.UserBean
import app.auth.LineAuthOptions
import wallet2.CreateSmartParam
import org.json.JSONObject
import java.util.TimeZone
import kotlin.math.ceil

/**
 * A stateless singleton: no fields are kept here, and every call builds its own maps, so the only
 * shared state it touches is UserManager, AppInfoManager and ConfigProvider.
 */
object UserAuthApi {

    @SuppressLint("CheckResult")
    fun loginByCredentials(
        options: LineAuthOptions,
        callback: SelnenorCallback<*>?,
    ) {
        // Query parameters for this call; they hold only the captcha keys, and the credentials go
        // in the body.
        val params: MutableMap<String, Any?> = HashMap()

        val captchaParams = buildCaptchaParams(options.captchaType, options.captchaResult)
        params.putAll(captchaParams)

        val bodies: MutableMap<String, Any> = HashMap()
        bodies["email"] = options.email

        // The login method follows authType, and so does the body key of the secret below. For
        // AuthType.Email the body gets loginMethod EMAIL_CODE and emailCode; any other type gets
        // PASSWORD and password.
        bodies["loginMethod"] = if (options.authType == AuthType.Email) {
            "EMAIL_CODE"
        } else {
            "PASSWORD"
        }

        if (options.authType == AuthType.Email) {
            bodies["emailCode"] = options.secret
        } else {
            bodies["password"] = options.secret
        }

        // The invitation code is sent only when it is neither null nor empty, so the server never
        // receives a blank code.
        if (!options.invitationCode.isNullOrEmpty()) {
            bodies["invitationCode"] = options.invitationCode
        }

        // commonParams is wrapped in a JSONObject, so the device data nests as an object inside
        // the body rather than as a flat string.
        bodies["device"] = JSONObject(AppInfoManager.instance.commonParams)

        // On success the returned UserBean goes to storeLoginUser, which replaces the cached user
        // in UserManager.
        ApiRequest2.post("pulse-user/users/login")
            .params(params)
            .body(bodies)
            .callback(callback)
            .responseType(UserBean::class.java)
            .onSuccess { storeLoginUser(it) }
            .build()
            .execute()
    }

    private fun storeLoginUser(data: UserBean): Unit = UserManager.instance.updateUserInfo(data)

    fun fetchSelfUser(callback: SelnenorCallback<*>?) {
        val params1: MutableMap<String, Any> = HashMap()
        // A current-millis timestamp gives each request a distinct query string, so two fetches
        // never share a URL.
        params1["_t"] = System.currentTimeMillis().toString()
        ApiRequest2.get("pulse-user/users/self")
            .params(params1)
            .callback(callback)
            .responseType(UserBean::class.java)
            .onSuccess { storeSelfUser(it) }
            .build()
            .execute()
    }

    private fun storeSelfUser(it: UserBean): Unit = UserManager.instance.updateUserInfo(it)

    @SuppressLint("CheckResult")
    fun loginWithLine(
        authOption: LineAuthOptions?,
        lineRequestBean: LineRequestBean,
        callBack: SelnenorCallback<*>,
    ) {
        // A null options object ends the call silently; no request is sent and callBack is never
        // invoked.
        if (authOption == null) {
            return
        }
        val body: MutableMap<String, Any> = HashMap()
        // paramSource of the AuthType tells the server which provider issued the token below.
        body["authSource"] = authOption.authType.paramSource
        if (!TextUtils.isEmpty(authOption.referralCode)) {
            body["referralCode"] = authOption.referralCode
        }
        if (!TextUtils.isEmpty(authOption.invitationCode)) {
            body["invitationCode"] = authOption.invitationCode
        }
        body["lang"] = LocaleUtil.getAppLanguage()
        body["device"] = JSONObject(AppInfoManager.instance.commonParams)
        // The LINE token fields are copied as they are, nulls included, then nested as one JSON
        // object under the token key.
        val token: MutableMap<String, Any?> = HashMap()
        token["access_token"] = lineRequestBean.accessToken
        token["token_type"] = lineRequestBean.tokenType
        token["scope"] = lineRequestBean.scope
        token["id_token"] = lineRequestBean.idToken
        body["token"] = JSONObject(token)

        val params = buildCaptchaParams(authOption.captchaType, authOption.captchaResult)
        // domainType is added after the captcha keys, so it lives in the same query map.
        params["domainType"] = "pulse"

        // The response type is AuthLoginBean, and no success hook stores it, so the caller's
        // callback alone decides what to do with the result.
        ApiRequest2.post(ConfigProvider.instance.getUrls().authLoginUrl)
            .params(params)
            .body(body)
            .callback(callBack)
            .responseType(AuthLoginBean::class.java)
            .build()
            .execute()
    }

    @SuppressLint("CheckResult")
    fun loginWithWallet(
        options: LineAuthOptions,
        code: String,
        address: String,
        signedMessage: String,
        walletName: String,
        walletSource: String,
        callBack: SelnenorCallback<*>,
    ) {
        // The wallet proof (start code, address, signed message, wallet name and source) goes in
        // the body. Referral and invitation codes are added only when non-empty.
        val bodies: MutableMap<String, Any> = HashMap()
        bodies["generalStartCode"] = code
        bodies["address"] = address
        bodies["signedMessage"] = signedMessage
        bodies["walletName"] = walletName
        bodies["walletSource"] = walletSource
        if (!TextUtils.isEmpty(options.referralCode)) {
            bodies["referralCode"] = options.referralCode
        }
        bodies["lang"] = LocaleUtil.getAppLanguage()
        bodies["device"] = JSONObject(AppInfoManager.instance.commonParams)
        if (!options.invitationCode.isNullOrEmpty()) {
            bodies["invitationCode"] = options.invitationCode
        }

        val params = buildCaptchaParams(options.captchaType, options.captchaResult)

        // On error, translateLinkError may replace the exception's message in place, so the
        // caller's callback can show a localized text.
        ApiRequest2.post("pulse-user/users/web3/wallet-login")
            .params(params)
            .body(bodies)
            .callback(callBack)
            .doOnSuccess<UserBean> { storeWalletUser(it) }
            .onError(this::translateLinkError)
            .responseType(UserBean::class.java)
            .build()
            .execute()
    }

    private fun storeWalletUser(data: UserBean): Unit = UserManager.instance.updateUserInfo(data)

    // Shows a localized message when the wallet is already linked to another account
    private fun translateLinkError(e: SelnenorException) {
        if (e.errorCode == 31083) {
            e.errorMsg = StringUtil.getFormattedString(R.string.pulse_conn_already_link)
        }
    }

    @SuppressLint("CheckResult")
    fun loginWithCode(code: String, callback: SelnenorCallback<*>?) {
        val bodies: MutableMap<String, Any> = HashMap()
        bodies["code"] = code
        bodies["device"] = JSONObject(AppInfoManager.instance.commonParams)
        // Exchanges a one-time code for a session at the configured loginUrl. The returned user is
        // cached through storeUser.
        ApiRequest2.post(ConfigProvider.instance.getUrls().loginUrl)
            .body(bodies)
            .callback(callback)
            .responseType(UserBean::class.java)
            .onSuccess { storeUser(it) }
            .build()
            .execute()
    }

    private fun storeUser(data: UserBean): Unit = UserManager.instance.updateUserInfo(data)

    @SuppressLint("CheckResult")
    fun logout(callback: SelnenorCallback<*>?) {
        val params: MutableMap<String, Any> = HashMap()
        // Same timestamp query as fetchSelfUser; the request has no body.
        params["_t"] = System.currentTimeMillis().toString()
        ApiRequest2.post("pulse-user/users/logout")
            .params(params)
            .callback(callback)
            .responseType(String::class.java)
            .build()
            .execute()
    }

    @SuppressLint("CheckResult")
    fun sendPublicMailCode(
        email: String,
        type: String,
        captchaType: Int,
        captchaResult: String?,
        callback: SelnenorCallback<*>?,
    ) {
        val params: MutableMap<String, Any?> = HashMap()

        // Captcha keys are copied into the query map, while the email and code type go in the
        // body.
        val captchaParams = buildCaptchaParams(captchaType, captchaResult)
        params.putAll(captchaParams)

        val body: MutableMap<String, Any> = HashMap()
        body["email"] = email
        body["type"] = type
        ApiRequest2.post("pulse-user/public/codes/mail")
            .params(params)
            .body(body)
            .callback(callback)
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * The order matters: the user is cached before the caller's lambda runs, so the lambda already
     * sees the new user, and the has_register_pulse flag is written only after the lambda returns.
     */
    private fun handleRegisterSuccess(data: (UserBean) -> Unit, bean: UserBean) {
        UserManager.instance.updateUserInfo(bean)
        data.invoke(bean)
        PrefsUtils.putBoolean2("has_register_pulse", true)
    }


    @SuppressLint("CheckResult")
    fun loginWithSmartWallet(
        options: LineAuthOptions,
        params: CreateSmartParam,
        onSuccess: (UserBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Every field comes from CreateSmartParam, the device entry included, so this body does
        // not use AppInfoManager.commonParams as the other logins do.
        val body = hashMapOf<String, Any>(
            "challenge" to params.challenge,
            "signature" to params.signature,
            "walletCreateDetailList" to JsonUtils.toJsonArray(params.walletCreateDetailList),
            "addressSource" to params.addressSource,
            "walletName" to params.walletName,
            "channel" to params.channel,
            "platform" to params.platform,
            "code" to params.code,
            "credential" to params.credential,
            "device" to params.deviceInfo,
        )

        // The codes are added only when non-empty.
        options.invitationCode.ifNotEmpty { body.putInvitationCodeIfPresent(it) }
        // The two extension helpers put the codes under fixed keys; with a HashMap<String, Any>
        // body, T is Any.
        options.referralCode.ifNotEmpty { body.putReferralCodeIfPresent(it) }

        val captchaParams = buildCaptchaParams(options.captchaType, options.captchaResult)

        // No SelnenorCallback is attached, so results reach the caller only through onSuccess and
        // onFail.
        ApiRequest2.post("pulse-user/users/web3/smart-wallet-login")
            .params(captchaParams)
            .body(body)
            .responseType(UserBean::class.java)
            .onSuccess { handleRegisterSuccess(onSuccess, it) }
            .onError { relayFailure(onFail, it) }
            .build()
            .execute()
    }

    /**
     * Writes value under the invitationCode key, cast to the map's value type.
     */
    private fun <T> MutableMap<String, T>.putInvitationCodeIfPresent(value: String) {
        put("invitationCode", value as T)
    }

    private fun <T> MutableMap<String, T>.putReferralCodeIfPresent(value: String) {
        put("referralCode", value as T)
    }

    /**
     * Forwards the error to fail. A null exception throws NullPointerException at the !! instead
     * of reaching fail.
     */
    fun relayFailure(
        fail: (SelnenorException) -> Unit,
        e: SelnenorException?,
    ) {
        fail(e!!)
    }

    @SuppressLint("CheckResult")
    fun checkWeb3BidExists(callBack: SelnenorCallback<*>) {
        val params = mutableMapOf<String, Any>()
        // The device's udid is sent as bid, and the server's RegisterResultBean answer goes to
        // callBack.
        params["bid"] = AppInfoManager.instance.udid
        ApiRequest2.get("pulse-user/public/users/web3/bid/exist")
            .params(params)
            .callback(callBack)
            .responseType(RegisterResultBean::class.java)
            .build()
            .execute()
    }

    @SuppressLint("CheckResult")
    fun loginWithPasskey(
        options: LineAuthOptions,
        challenge: String,
        code: String,
        credential: String,
        onSuccess: (UserBean) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        // Passkey proof: the challenge, the signed credential and a code, with the usual device
        // object. Codes are added below only when non-empty.
        val body = hashMapOf<String, Any>(
            "challenge" to challenge,
            "credential" to credential,
            "code" to code,
            "device" to JSONObject(AppInfoManager.instance.commonParams)
        )
        options.invitationCode.ifNotEmpty { body.putInvitationCode(it) }
        options.referralCode.ifNotEmpty { body.putReferralCode(it) }

        val params = buildCaptchaParams(options.captchaType, options.captchaResult)

        // Success caches the user through handleUserSuccess, which sets no registration flag,
        // unlike the smart-wallet path.
        ApiRequest2.post("pulse-user/users/passkey/login")
            .params(params)
            .body(body)
            .responseType(UserBean::class.java)
            .onSuccess { handleUserSuccess(onSuccess, it) }
            .onError { reportFailure(onFail, it) }
            .build()
            .execute()
    }

    /**
     * Passes the non-null exception straight to fail.
     */
    private fun reportFailure(fail: (SelnenorException) -> Unit, e: SelnenorException) {
        fail(e)
    }

    private fun <T> MutableMap<String, T>.putInvitationCode(value: String) {
        put("invitationCode", value as T)
    }

    private fun <T> MutableMap<String, T>.putReferralCode(value: String) {
        put("referralCode", value as T)
    }

    /**
     * Caches the user first, then calls the lambda, so the lambda reads the updated UserManager
     * state.
     */
    private fun handleUserSuccess(data: (UserBean) -> Unit, user: UserBean) {
        UserManager.instance.updateUserInfo(user)
        data.invoke(user)
    }

    // Type 1 carries a TCaptcha JSON result; anything else is a plain reCAPTCHA token
    fun buildCaptchaParams(type: Int, json: String?): HashMap<String, Any?> {
        // Example: type 1 with a QQ result gives randstr and ticket; type 1 without it gives that
        // item's recaptchaToken. Type 0 gives recaptchaToken set to the raw string, which may be
        // null, plus recaptchaVersion 1.
        val params = HashMap<String, Any?>()
        if (type == 1) {
            val captchaItem = TCaptchaItem(json)
            if (captchaItem.isQQ) {
                params["randstr"] = captchaItem.randstr
                params["ticket"] = captchaItem.ticket
            } else {
                params["recaptchaToken"] = captchaItem.recaptchaToken
            }
        } else {
            params["recaptchaToken"] = json
            params["recaptchaVersion"] = "1"
        }
        return params
    }

    fun fetchTelegramRobot(callback: SelnenorCallback<*>) {
        val params: MutableMap<String, Any> = HashMap()
        // source and domainType select the Telegram robot config at the configured URL, and the
        // answer is parsed as TelegramRobot.
        params["source"] = "telegram"
        params["domainType"] = "pulse"
        ApiRequest2.get(ConfigProvider.instance.getUrls().telegramRobotUrl)
            .callback(callback)
            .params(params)
            .responseType(TelegramRobot::class.java)
            .build()
            .execute()
    }

    fun fetchTwitterAuthConfig(callback: SelnenorCallback<*>?) {
        val params: MutableMap<String, Any> = HashMap()
        params["source"] = "twitter"
        // The version is fixed to the OAuth 1.0a label, whatever flow the caller later uses.
        params["version"] = "twitter_oauth10a"
        ApiRequest2.get(ConfigProvider.instance.getUrls().twitterConfigUrl)
            .responseType(TwitterAuthConfig::class.java)
            .params(params)
            .callback(callback).build()
            .execute()
    }

    fun thirdPartyLogin(options: LineAuthOptions, callBack: SelnenorCallback<*>) {
        // let gathers the body in one scope. Its last expression, bodies, becomes the outer value.
        val bodies = options.let { config ->
            val bodies: MutableMap<String, Any> = HashMap()
            bodies["authToken"] = config.authToken
            bodies["authSource"] = config.authType.paramSource

            if (TextUtils.isEmpty(config.referralCode).not()) {
                bodies["referralCode"] = config.referralCode
            }

            if (TextUtils.isEmpty(config.invitationCode).not()) {
                bodies["invitationCode"] = config.invitationCode
            }
            bodies["lang"] = LocaleUtil.getAppLanguage()
            bodies["device"] = JSONObject(AppInfoManager.instance.commonParams)

            val authType = config.authType
            val twitterInfo = config.twitterInfo
            // Twitter fields are sent only when twitterInfo is present. Version 2 sends code,
            // code_verifier and redirect_uri; any other version sends the OAuth 1.0a token pair.
            if (authType == AuthType.Twitter && twitterInfo != null) {
                val twitterInfoMap: MutableMap<String, Any> = HashMap()

                if (twitterInfo.version == 2) {
                    twitterInfoMap["code"] = twitterInfo.code
                    twitterInfoMap["code_verifier"] = twitterInfo.codeVerifier
                    twitterInfoMap["redirect_uri"] = twitterInfo.redirectUri
                } else {
                    // OAuth 1.0a fields
                    twitterInfoMap["auth_version"] = "twitter_oauth10a"
                    twitterInfoMap["oauth_token"] = twitterInfo.oauthToken
                    twitterInfoMap["oauth_token_secret"] = twitterInfo.oauthTokenSecret
                }
                bodies["params"] = JSONObject(twitterInfoMap)
            } else if (authType == AuthType.Telegram) {
                // For Telegram, the stored result is sent as a string under authParam. Without
                // telegramAuth the key is left out.
                val telegramInfo = config.telegramAuth
                if (telegramInfo != null) {
                    bodies["authParam"] = telegramInfo.result.toString()
                }
            }
            bodies
        }
        val captchaType = options.captchaType
        val captchaResult = options.captchaResult

        val params = buildCaptchaParams(captchaType, captchaResult)
        // Like loginWithLine, this posts to authLoginUrl with domainType pulse, and the
        // AuthLoginBean goes only to callBack.
        params["domainType"] = "pulse"

        ApiRequest2.post(ConfigProvider.instance.getUrls().authLoginUrl)
            .params(params)
            .body(bodies)
            .callback(callBack)
            .responseType(AuthLoginBean::class.java)
            .build()
            .execute()
    }

    @SuppressLint("CheckResult")
    fun sendVerificationMail(type: String, callback: SelnenorCallback<*>?) {
        // The query map is left empty; only the code type is sent, in the body.
        val params: MutableMap<String, Any> = HashMap()
        val bodies: MutableMap<String, Any> = HashMap()
        bodies["type"] = type
        ApiRequest2.post("pulse-user/codes/mail")
            .params(params)
            .body(bodies)
            .callback(callback)
            .responseType(String::class.java)
            .build()
            .execute()
    }

    @SuppressLint("CheckResult")
    fun verifyMailCode(
        email: String,
        code: String,
        type: String,
        captchaType: Int,
        captchaResult: String?,
        callBack: SelnenorCallback<*>,
    ) {
        val params: MutableMap<String, Any?> = HashMap()
        // The email, type and emailCode all go in the body, while the captcha keys go in the
        // query.
        val captchaParams = buildCaptchaParams(captchaType, captchaResult)
        params.putAll(captchaParams)
        val bodies: MutableMap<String, Any> = HashMap()
        bodies["email"] = email
        bodies["type"] = type
        bodies["emailCode"] = code
        ApiRequest2.post("pulse-user/public/codes/mail/verify")
            .params(params)
            .body(bodies)
            .callback(callBack)
            .responseType(String::class.java)
            .build()
            .execute()
    }

    @SuppressLint("CheckResult")
    fun deleteAccount(mailCode: String, callback: SelnenorCallback<*>?) {
        // The timestamp query plus the mailCode body make up the whole deletion request.
        val params = mutableMapOf<String, Any>(
            "_t" to System.currentTimeMillis().toString(),
        )
        val body = mutableMapOf<String, Any>(
            "mailCode" to mailCode,
        )

        ApiRequest2.post("pulse-user/users/delete")
            .params(params)
            .body(body)
            .callback(callback)
            .responseType(String::class.java)
            .build()
            .execute()
    }

    @SuppressLint("CheckResult")
    fun updateEmailWithCode(
        email: String,
        code: String,
        callback: SelnenorCallback<*>?,
    ) {
        val params: MutableMap<String, Any> = HashMap()
        val bodies: MutableMap<String, Any> = HashMap()
        bodies["email"] = email
        bodies["mailCode"] = code
        // On success the new email is written locally through updateEmail.
        ApiRequest2.post("pulse-user/users/updateMail")
            .params(params)
            .body(bodies)
            .callback(callback)
            .doOnSuccess<String> { updateEmail(email, it) }
            .responseType(String::class.java)
            .build()
            .execute()
    }

    /**
     * The email is set locally at once, then the profile is fetched again with a null callback.
     * That refresh updates UserManager only and never notifies the UI.
     */
    private fun updateEmail(email: String, it: String) {
        UserManager.instance.currentUserInfo.email = email
        fetchSelfUser(null)
    }

    @SuppressLint("CheckResult")
    fun updatePassword(pwd: String, callback: SelnenorCallback<*>?) {
        val bodies: MutableMap<String, Any> = HashMap()
        // The same string is sent as newPassword and as rePassword.
        bodies["newPassword"] = pwd
        bodies["rePassword"] = pwd
        ApiRequest2.post("pulse-user/users/update/password")
            .body(bodies)
            .callback(callback)
            .responseType(String::class.java)
            .onSuccess { clearPdSet(it) }
            .build()
            .execute()
    }

    /**
     * pdSet is set to 0 on the cached user after a successful change; the response string is
     * ignored.
     */
    private fun clearPdSet(it: String): Unit =
        run { UserManager.instance.currentUserInfo.pdSet = 0 }

    @SuppressLint("CheckResult")
    fun checkInvitationCode(
        code: String,
        callBack: SelnenorCallback<*>,
    ) {
        val params: MutableMap<String, Any> = HashMap()
        // Only the code is sent, as a query parameter; the status comes back as
        // InvitationCodeStatus.
        params["invitationCode"] = code
        ApiRequest2.get("pulse-activity/public/md/invitation/code/status")
            .params(params)
            .callback(callBack)
            .responseType(InvitationCodeStatus::class.java)
            .build()
            .execute()
    }

    fun fetchInvitationConfig(callBack: SelnenorCallback<*>) {
        // A plain GET with no parameters, parsed as InvitationConfig.
        ApiRequest2.get("pulse-activity/public/data/invitation/activity/config")
            .callback(callBack)
            .responseType(InvitationConfig::class.java)
            .build()
            .execute()
    }

    @SuppressLint("CheckResult")
    fun fetchReferralCode(
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit,
    ) {
        val appContext = AppContext.getAppContext()
        // Real metrics include the system bars. Pixels are divided by density and rounded up, so
        // 1080x2400 at 2.75 gives 393 and 873.
        val dm = DisplayMetrics()
        val winMgr = appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        winMgr.defaultDisplay.getRealMetrics(dm)
        val screenWidth = ceil((dm.widthPixels.toDouble() / dm.density)).toInt()
        val screenHeight = ceil((dm.heightPixels.toDouble() / dm.density)).toInt()
        val density = NumberUtils.trimTrailingZeros(dm.density.toString())

        val map = HashMap<String, String?>().apply {
            // Dots become underscores, so release 12.1 is sent as Android 12_1.
            put("deviceInfo", "Android " + Build.VERSION.RELEASE.replace(".", "_"))
            // Width, height and density are joined with asterisks, e.g. 393*873*2.75 when the
            // trimmed density string is 2.75.
            put("screenInfo", "$screenWidth*$screenHeight*$density")
            put("timezone", TimeZone.getDefault().id)
        }

        // No SelnenorCallback is attached. The raw string is cleaned by stripQuotes, then sent on
        // to onSuccess, and errors go to onFail.
        ApiRequest2.get("pulse-user/public/referral-code/query")
            .responseType(String::class.java)
            .params(map)
            .transform { stripQuotes(it) }
            .onSuccess { deliverString(onSuccess, it) }
            .onError { deliverFailure(onFail, it) }
            .build()
            .execute()
    }

    /**
     * A null exception throws at the !! and does not reach fail.
     */
    fun deliverFailure(
        fail: (SelnenorException) -> Unit,
        e: SelnenorException?,
    ) {
        fail(e!!)
    }

    fun deliverString(
        data: (String) -> Unit,
        it: String,
    ) {
        data.invoke(it)
    }

    /**
     * Removes at most one double quote at each end, so "AB12" in quotes becomes AB12 and inner
     * quotes stay.
     */
    fun stripQuotes(s: String?): String {
        // Null, empty, {}, or anything shorter than three characters becomes an empty string. So a
        // bare pair of quotes yields "" rather than being stripped.
        if (s.isNullOrEmpty() || s == "{}" || s.length < 3) {
            return ""
        }
        val sb = StringBuilder(s)
        try {
            if (sb.first() == '"') {
                sb.deleteCharAt(0)
            }
            if (sb.last() == '"') {
                sb.deleteCharAt(sb.length - 1)
            }
        } catch (_: Throwable) {

        }
        return sb.toString()
    }

    @SuppressLint("CheckResult")
    fun fetchSourceConfig(source: String, callback: SelnenorCallback<*>?) {
        val urls = ConfigProvider.instance.getUrls()
        val params: MutableMap<String, Any> = HashMap()
        params["source"] = source

        // The raw response is reduced by extractMessage to its msg field before the callback sees
        // it.
        ApiRequest2.get(urls.sourceConfigUrl)
            .responseType(String::class.java)
            .transform { json -> this.extractMessage(json) }
            .params(params)
            .callback(callback)
            .build()
            .execute()
    }

    fun extractMessage(json: String?): String {
        return try {
            // A null json becomes an empty string, which JSONObject rejects. That exception, like
            // invalid or non-object JSON, falls to the catch and returns "". A missing msg key
            // also gives "".
            val jsonObject = JSONObject(json.orEmpty())
            jsonObject.optString("msg", "")
        } catch (e: Exception) {
            ""
        }
    }
}
