package com.selnenor.pulse.login

import android.app.Activity
import android.view.View
import android.content.Intent
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.CancellationSignal
import android.util.Base64
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CreateCredentialRequest
import androidx.credentials.CreateCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.CredentialProvider
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.ClearCredentialException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.GetCredentialException
import app.config.ApiConfig
import app.info.AppInfoManager
import app.core.ConfigProvider
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.selnenor.pulse.third.auth.TelegramAuthActivity
import com.linecorp.linesdk.auth.LineLoginResult
import com.selnenor.pulse.ui.web.SelnenorWebView
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowServiceManager
import java.security.MessageDigest
import java.util.concurrent.Executor
import android.net.Uri
import android.os.Looper
import android.text.InputType
import app.route.Route2
import com.selnenor.pulse.ui.init.SchemeHandlerManager
import com.selnenor.pulse.ui.login.ui.SetPasswordActivity
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout
import org.robolectric.shadows.ShadowDialog
import resend.ResendState
import android.webkit.WebView
import android.widget.TextView
import app.user.SessionController
import app.user.UserManager
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.third.recaptcha.CaptchaActivity
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.login.march.bean.LoginType
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.online
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import java.time.Duration
import androidx.core.view.isVisible
import com.selnenor.pulse.ui.social.wallet.bean.WalletAssetConfigBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.wallet.PasskeyPrompt
import com.selnenor.pulse.wallet.PlayServicesPresent
import org.robolectric.Shadows.shadowOf

/**
 * Log-in on the login shell (PulseMarchLoginActivity and its view model), with the app's own start
 * (PulseApplication): email (its email page, LoginEmailFragment), passkey, Google/Telegram/X/LINE, invitation codes, captcha,
 * and the Adjust uploads once logged in.
 */
@RunWith(AppTestRunner::class)
class LoginTest {
    @get:Rule val backend = Backend()

    private val user = """{"userId":1001,"email":"a@b.example","pulseAddress":"0xabc","registerUser":false}"""

    /** The referral code from a link or the install referrer stays in process-wide state; each test starts without one. */
    @After
    fun noReferral() {
        SchemeHandlerManager.pendingUri = null
        SchemeHandlerManager.clearReferrer()
    }

    private fun loginScreen() = openLoginScreen(backend)

    private fun pick(type: LoginType, screen: PulseMarchLoginActivity = loginScreen()) = pickMethod(screen, type)

    private fun input(screen: Activity, id: Int, text: String) =
        screen.findViewById<PulseTextInputLayout>(id).setText(text)

    /** The login screen with its email page (LoginEmailFragment) open from the methods page. */
    private fun emailPage(screen: PulseMarchLoginActivity = loginScreen()) = pick(LoginType.Email, screen)

    /** On the email page: switch to the password, type email and password, tap log in and solve the captcha. */
    private fun logInWithPassword(screen: Activity) {
        tap(screen, R.id.switchLoginTypeTv)
        input(screen, R.id.input_email_address, "a@b.example")
        input(screen, R.id.inputPwd, "Secret12")
        tap(screen, R.id.loginTv)
        solveCaptcha(screen)
    }

    /**
     * On the email page the user types the email and taps send code; after the captcha the code is
     * mailed and the screen stays open for it; the code then logs in as EMAIL_CODE, the user is stored and,
     * with a wallet address, main opens.
     */
    @Test
    fun emailCodeLoginOpensMain() {
        backend.on("pulse-user/public/codes/mail", "\"sent\"")
            .on("pulse-user/users/login", user)
        val screen = emailPage()
        input(screen, R.id.input_email_address, "a@b.example")
        tap(screen, R.id.tvSendEmail)
        solveCaptcha(screen)
        val send = screen.findViewById<TextView>(R.id.tvSendEmail)
        val countdown = listOf("60", "59").map { screen.getString(R.string.sign_in_resend_in, it) }
        waitFor("code sent") { send.text.toString() in countdown }
        assertFalse(send.isEnabled)
        assertFalse(screen.isFinishing) // the code is entered on this screen
        val mail = backend.last("pulse-user/public/codes/mail")
        assertEquals("t-1", mail.requestUrl!!.queryParameter("ticket"))
        assertEquals("r-1", mail.requestUrl!!.queryParameter("randstr"))
        val mailBody = JSONObject(mail.body.readUtf8())
        assertEquals("LOGIN-VERIFY", mailBody.getString("type"))
        assertEquals("a@b.example", mailBody.getString("email"))

        input(screen, R.id.input_verify_code, "123456")
        tap(screen, R.id.loginTv)
        solveCaptcha(screen)
        waitFor("login") { UserManager.getUserId() == 1001 }
        val body = JSONObject(backend.last("pulse-user/users/login").body.readUtf8())
        assertEquals("EMAIL_CODE", body.getString("loginMethod"))
        assertEquals("123456", body.getString("emailCode"))
        assertFalse(body.has("password"))
        assertTrue(body.get("device") is JSONObject)
        assertMainOpened(screen)
    }

    /**
     * A captcha page closed by the user sends no code and lets the user ask again; a reCAPTCHA answer
     * from the page goes as recaptchaToken instead of ticket/randstr.
     */
    @Test
    fun closedCaptchaSendsNothingAndTokenAnswerIsSent() {
        backend.on("pulse-user/public/codes/mail", "\"sent\"")
        val screen = loginScreen()
        screen.viewModel.requestEmailCode(screen, "a@b.example")
        val (request, captcha) = openedCaptcha(screen)
        captcha.findViewById<View>(R.id.btn_close).performClick()
        shadowOf(screen).receiveResult(request, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ResendState(false, 0), screen.viewModel.countdown.value)
        assertTrue(backend.calls("pulse-user/public/codes/mail").isEmpty())

        screen.viewModel.requestEmailCode(screen, "a@b.example")
        solveCaptcha(screen, """{"type":"verified","token":"g-tok"}""")
        waitFor("code sent") { backend.calls("pulse-user/public/codes/mail").isNotEmpty() }
        val url = backend.last("pulse-user/public/codes/mail").requestUrl!!
        assertEquals("g-tok", url.queryParameter("recaptchaToken"))
        assertEquals(null, url.queryParameter("ticket"))
    }

    /**
     * On the email page switched to password, the log-in is sent as PASSWORD; a refusal keeps the user
     * out, and a second tap logs in and opens main.
     */
    @Test
    fun passwordLoginRefusedThenAccepted() {
        backend.on("pulse-user/users/login", code = 10010, msg = "wrong password").on("pulse-user/users/login", user)
        val screen = emailPage()
        logInWithPassword(screen)
        waitFor("refusal") { screen.viewModel.authState.value is Route2.OpenRoute }
        assertEquals(0, UserManager.getUserId().coerceAtLeast(0))

        Thread.sleep(600) // the button takes no second tap within 500 ms
        tap(screen, R.id.loginTv)
        solveCaptcha(screen)
        waitFor("login") { UserManager.getUserId() == 1001 }
        assertMainOpened(screen)
        val body = JSONObject(backend.last("pulse-user/users/login").body.readUtf8())
        assertEquals("PASSWORD", body.getString("loginMethod"))
        assertEquals("Secret12", body.getString("password"))
        assertFalse(body.has("emailCode"))
    }

    /**
     * The email page's fields ask the keyboard for text: the address as an email, and the password, once
     * its eye is tapped to show it, as a visible password.
     */
    @Test
    fun emailAndShownPasswordAskForTextKeyboards() {
        val screen = emailPage()
        val kind = InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION
        val email = screen.findViewById<PulseTextInputLayout>(R.id.input_email_address).editText
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS, email.inputType and kind)
        tap(screen, R.id.switchLoginTypeTv)
        input(screen, R.id.inputPwd, "Secret12")
        val password = screen.findViewById<PulseTextInputLayout>(R.id.inputPwd)
        assertTrue(password.showPasswordButton.isVisible)
        password.showPasswordButton.performClick()
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.editText.inputType and kind)
    }

    /**
     * Once logged in, the session uploads the Adjust id as an "adjust" push device of the user, and the device
     * fingerprint; a session that the login screen ended while it waited for the id (polled every 5 s) uploads nothing.
     */
    @Test
    fun adjustIdIsUploadedAfterLogin() {
        val update = "pulse-activity/public/push-device/adjust/update"
        val fingerprint = "pulse-user/device/fingerprint"
        backend.on("pulse-user/users/login", user, delayMs = 6_000).on(update).on(fingerprint)
        online()
        SessionController.init()
        val screen = emailPage()
        AppInfoManager.getInstance().saveAdjustId("adid-1")
        logInWithPassword(screen)
        waitFor("device uploads") { backend.calls(update).isNotEmpty() && backend.calls(fingerprint).isNotEmpty() }
        // the app's interceptor sends the form fields as JSON
        val fields = JSONObject(backend.last(update).body.readUtf8())
        assertEquals("adjust", fields.getString("source"))
        assertEquals("adid-1", fields.getString("deviceId"))
        assertEquals(1001, fields.getInt("userId"))
        assertEquals("POST", backend.last(fingerprint).method)
    }

    /**
     * Setting a password later: confirm waits for a password that meets the rules and is typed twice;
     * the value goes as newPassword and rePassword, then main opens.
     */
    @Test
    fun setPasswordSendsItThenOpensMain() {
        backend.on("pulse-user/users/update/password", "\"ok\"")
        val page = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        val confirm = page.findViewById<View>(R.id.btnConfirm)
        input(page, R.id.inputPwd, "secret12")
        input(page, R.id.inputConfirmPwd, "secret12")
        assertFalse(confirm.isEnabled)
        input(page, R.id.inputPwd, "Secret12")
        input(page, R.id.inputConfirmPwd, "Secret12")
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        waitFor("saved") { page.isFinishing }
        val body = JSONObject(backend.last("pulse-user/users/update/password").body.readUtf8())
        assertEquals("Secret12", body.getString("newPassword"))
        assertEquals("Secret12", body.getString("rePassword"))
        assertEquals(SocialTradeMainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    /**
     * The invitation entry checks the code: a used one is refused in the dialog, an unused one is kept
     * and sent with the log-in the user then makes on the email page.
     */
    @Test
    fun invitationCodeIsCheckedKeptAndSent() {
        backend.on("pulse-activity/public/md/invitation/code/status", """{"invitationStatus":"USED"}""")
            .on("pulse-activity/public/md/invitation/code/status", """{"invitationStatus":"UN_USED"}""")
            .on("pulse-user/users/login", user)
        val screen = loginScreen()
        waitFor("config") { screen.viewModel.invitationConfig.value != null }
        screen.findViewById<View>(R.id.layoutInviteCode).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<PulseTextInputLayout>(R.id.input_code).setText("PULSE42")
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        val warn = dialog.findViewById<TextView>(R.id.tvWarn)
        waitFor("used") { warn.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.pulse_invitation_code_used), warn.text.toString())

        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        waitFor("kept") { screen.viewModel.inviteCode.value == "PULSE42" }
        assertFalse(dialog.isShowing)
        assertEquals("PULSE42", backend.last("pulse-activity/public/md/invitation/code/status").requestUrl!!.queryParameter("invitationCode"))
        assertTrue(screen.findViewById<TextView>(R.id.tvInviteCode).text.contains("PULSE42"))

        emailPage(screen)
        input(screen, R.id.input_email_address, "a@b.example")
        input(screen, R.id.input_verify_code, "123456")
        tap(screen, R.id.loginTv)
        solveCaptcha(screen)
        waitFor("login") { backend.calls("pulse-user/users/login").isNotEmpty() }
        assertEquals("PULSE42", JSONObject(backend.last("pulse-user/users/login").body.readUtf8()).getString("invitationCode"))
    }

    /**
     * A referral code reaches the login screen from a pending pulse://loadUrl link, or else from the
     * referral-code query the install-referrer step makes; each is checked before it is kept.
     */
    @Test
    fun schemeOrReferrerCodeIsChecked() {
        backend.on("pulse-activity/public/md/invitation/code/status", """{"invitationStatus":"UN_USED"}""")
            .on("pulse-user/public/referral-code/query", "\"REF7\"")
        SchemeHandlerManager.pendingUri = Uri.parse("pulse://loadUrl?params=" +
            Uri.encode("""{"url":"https://community.example/invite?referralCode=LINK9"}"""))
        val linked = loginScreen()
        waitFor("link code") { linked.viewModel.inviteCode.value == "LINK9" }

        SchemeHandlerManager.pendingUri = null
        val screen = loginScreen()
        SchemeHandlerManager.fetchInstallReferrer(screen)
        waitFor("referrer code") { screen.viewModel.inviteCode.value == "REF7" }
        assertEquals("REF7", backend.last("pulse-activity/public/md/invitation/code/status").requestUrl!!.queryParameter("invitationCode"))
        val query = backend.last("pulse-user/public/referral-code/query").requestUrl!!
        assertTrue(query.queryParameter("deviceInfo")!!.startsWith("Android "))
        assertTrue(query.queryParameter("screenInfo")!!.matches(Regex("""\d+\*\d+\*[\d.]+""")))
    }

    /**
     * Passkey log-in (tvLogin, then the passkey row) stops at the availability check where Play Services
     * are missing (as here: no FIDO2 provider): no challenge is fetched and the passkey page closes.
     */
    @Test
    fun passkeyLoginNeedsPlayServices() {
        val screen = loginScreen()
        tap(screen, R.id.tvLogin)
        shadowOf(Looper.getMainLooper()).idle()
        tap(screen, R.id.layoutPasskey)
        solveCaptcha(screen)
        waitFor("passkey refused") { screen.viewModel.authState.value is Route2.OpenRoute }
        assertTrue(backend.requests.none { it.path!!.contains("challenge") })
    }

    /**
     * With Play Services (their passkey prompt played by PasskeyPrompt), tvLogin, the passkey row and the
     * captcha fetch the bind challenge; the prompt signs it, the challenge, its code and the credential go to
     * passkey/login with the captcha and the invitation code from the link the app opened with, and main opens.
     */
    @Test
    @Config(shadows = [PasskeyPrompt::class, PlayServicesPresent::class],
        instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient", "com.google.android.gms.common.GoogleApiAvailability"])
    fun passkeyLoginSignsTheChallengeThenOpensMain() {
        backend.on("pulse-activity/public/md/invitation/code/status", """{"invitationStatus":"UN_USED"}""")
            .on("pulse-user/public/users/general/challenge", """{"challenge":"ch-1","code":"code-1"}""")
            .on("pulse-user/users/passkey/login", user)
        SchemeHandlerManager.pendingUri = Uri.parse("pulse://loadUrl?params=" +
            Uri.encode("""{"url":"https://community.example/invite?referralCode=PULSE42"}"""))
        val screen = loginScreen()
        waitFor("invitation code") { screen.viewModel.inviteCode.value == "PULSE42" }
        tap(screen, R.id.tvLogin)
        shadowOf(Looper.getMainLooper()).idle()
        tap(screen, R.id.layoutPasskey)
        solveCaptcha(screen)
        PasskeyPrompt.answer(screen)
        waitFor("passkey login") { UserManager.getUserId() == 1001 }
        assertMainOpened(screen)
        assertEquals("WEB3_SMART_WALLET_BIND",
            JSONObject(backend.last("pulse-user/public/users/general/challenge").body.readUtf8()).getString("challengeType"))
        val login = backend.last("pulse-user/users/passkey/login")
        val body = JSONObject(login.body.readUtf8())
        assertEquals(listOf("ch-1", "code-1", "PULSE42"), listOf("challenge", "code", "invitationCode").map { body.getString(it) })
        assertEquals("AQI", JSONObject(body.getString("credential")).getString("id"))
        assertEquals("r-1", login.requestUrl!!.queryParameter("randstr"))
    }

    /**
     * tvRegister makes a smart wallet with Play Services: the captcha, the creation challenge, the passkey
     * made over it, the wallet's address on each chain, and the smart-wallet log-in; the success page's explore
     * opens main.
     */
    @Test
    @Config(shadows = [PasskeyPrompt::class, PlayServicesPresent::class],
        instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient", "com.google.android.gms.common.GoogleApiAvailability"])
    fun smartWalletLoginThenExploreOpensMain() {
        PulseWalletManager.applyAssetConfig(WalletAssetConfigBean()) // no chain config loaded by an earlier test
        backend.on("pulse-user/public/users/general/challenge", """{"challenge":"Y2gy","code":"c-2"}""")
            .on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},"chainConfig":{"OPTIMISM":
                {"chainName":"optimism","chainType":"EVM","networkEndpoint":"https://rpc.example/op","networkFactoryAddress":"0x${"4e".repeat(20)}"}}}""")
            .on("pulse-user/users/web3/smart-wallet-login", user)
        val screen = loginScreen()
        tap(screen, R.id.tvRegister)
        solveCaptcha(screen)
        PasskeyPrompt.answer(screen)
        waitFor("wallet login") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); screen.findViewById<View>(R.id.pageSuccess).isVisible }
        assertEquals("WEB3_SMART_WALLET_CREATE",
            JSONObject(backend.last("pulse-user/public/users/general/challenge").body.readUtf8()).getString("challengeType"))
        val body = JSONObject(backend.last("pulse-user/users/web3/smart-wallet-login").body.readUtf8())
        assertEquals(listOf("Y2gy", "c-2"), listOf("challenge", "code").map { body.getString(it) })
        assertTrue(body.getJSONArray("walletCreateDetailList").getJSONObject(0).getString("address").matches(Regex("0x[0-9a-f]{40}")))
        tap(screen, R.id.tvExplore)
        assertMainOpened(screen)
    }

    private val urls get() = ConfigProvider.instance.getUrls()

    /** Answers the third-party log-in with a one-time code, and the code log-in with the user. */
    private fun codeLogin(): Backend = backend.on(urls.authLoginUrl, """{"code":"c-77"}""").on(urls.loginUrl, user)

    /** The third-party log-in's body and query, after the code log-in stored the user and main opened. */
    private fun assertCodeLogin(screen: Activity, source: String): JSONObject {
        waitFor("code login") { UserManager.getUserId() == 1001 }
        assertMainOpened(screen)
        assertEquals("c-77", JSONObject(backend.last(urls.loginUrl).body.readUtf8()).getString("code"))
        val auth = backend.last(urls.authLoginUrl)
        assertEquals("pulse", auth.requestUrl!!.queryParameter("domainType"))
        assertEquals("t-1", auth.requestUrl!!.queryParameter("ticket"))
        return JSONObject(auth.body.readUtf8()).also { assertEquals(source, it.getString("authSource")) }
    }

    /**
     * Google: the app asks the credential manager for a Google ID token for its web client id, posts the
     * token as authToken, then logs in with the returned code. A test credential provider answers, plugged in
     * where androidx.credentials looks for one on a device without the platform credential service.
     */
    @Test
    fun googleTokenThenCodeLogin() {
        GoogleIdStandIn.install()
        codeLogin()
        val screen = pick(LoginType.Google)
        solveCaptcha(screen)
        val body = assertCodeLogin(screen, "google")
        assertEquals("g-id-token", body.getString("authToken"))
        assertEquals("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", GoogleIdStandIn.serverClientId)
    }

    /**
     * Telegram: the bot config is fetched, the Telegram page opens the web auth page for that bot, and the
     * page's JSON answer (ids sent as strings) goes as authParam; then the code logs in.
     */
    @Test
    fun telegramAnswerThenCodeLogin() {
        backend.on(urls.telegramRobotUrl, """{"id":"bot-5","name":"pulse_bot"}""")
        codeLogin()
        val screen = pick(LoginType.Telegram)
        solveCaptcha(screen)
        val opened = nextStarted(screen) { it.component?.className == TelegramAuthActivity::class.java.name }
        assertEquals("telegram", backend.last(urls.telegramRobotUrl).requestUrl!!.queryParameter("source"))
        val page = Robolectric.buildActivity(TelegramAuthActivity::class.java, opened).setup().get()
        val web = shadowOf(page.findViewById<WebView>(R.id.webview))
        assertEquals(ApiConfig.getWebUrl("telegram-auth/?bot_id=bot-5"), web.lastLoadedUrl)
        (web.getJavascriptInterface("Bridge") as SelnenorWebView.JsBridge)
            .postMessage("""JSON:{"id":4242,"auth_date":1700000000,"hash":"h1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        val param = JSONObject(assertCodeLogin(screen, "telegram").getString("authParam"))
        assertEquals("4242", param.get("id"))
        assertEquals("1700000000", param.get("auth_date"))
    }

    /**
     * X/Twitter: with the client id from the auth config the browser opens X's OAuth 2 page with a
     * S256 PKCE challenge; the redirect (to the activity the manifest names for it) brings the code, which goes
     * with its verifier and redirect URI, then the code logs in.
     */
    @Test
    fun twitterRedirectThenCodeLogin() {
        backend.on(urls.twitterConfigUrl, """{"clientId":"x-client"}""")
        codeLogin()
        val screen = pick(LoginType.Twitter)
        solveCaptcha(screen)
        val authorize = nextStarted(screen) { it.action == Intent.ACTION_VIEW }.data!!
        assertEquals("x-client", authorize.getQueryParameter("client_id"))
        assertEquals("S256", authorize.getQueryParameter("code_challenge_method"))

        openLink(authorize.getQueryParameter("redirect_uri") + "?state=s&code=tw-code")
        val params = assertCodeLogin(screen, "twitter").getJSONObject("params")
        assertEquals("tw-code", params.getString("code"))
        assertEquals(authorize.getQueryParameter("redirect_uri"), params.getString("redirect_uri"))
        val digest = MessageDigest.getInstance("SHA-256").digest(params.getString("code_verifier").toByteArray())
        assertEquals(Base64.encodeToString(digest, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING),
            authorize.getQueryParameter("code_challenge"))
    }

    /**
     * LINE: without the LINE app the log-in is refused at once; with it, the channel id comes from the
     * "line" source config and LINE's authorization opens for it; LINE's answer (the result its authentication
     * hands back) sends the LINE tokens nested under "token" to the third-party log-in, then the code logs in.
     */
    @Test
    fun lineNeedsTheAppAndSendsItsTokens() {
        val screen = pick(LoginType.LINE)
        solveCaptcha(screen)
        waitFor("no LINE app") { screen.viewModel.authState.value is Route2.OpenRoute }
        assertTrue(backend.calls(urls.sourceConfigUrl).isEmpty())

        shadowOf(screen.packageManager).installPackage(PackageInfo().apply { packageName = "jp.naver.line.android" })
        backend.on(urls.sourceConfigUrl, """{"msg":"line-channel-1"}""")
        codeLogin()
        Thread.sleep(600) // the row takes no second tap within 500 ms
        pick(LoginType.LINE, screen)
        solveCaptcha(screen)
        var started: ShadowActivity.IntentForResult? = null
        waitFor("LINE authorization") { started = shadowOf(screen).nextStartedActivityForResult; started != null }
        assertEquals("line", backend.last(urls.sourceConfigUrl).requestUrl!!.queryParameter("source"))
        val authorize = started!!.intent.data!!
        assertEquals("line-channel-1", authorize.getQueryParameter("client_id"))
        assertEquals("profile openid email", authorize.getQueryParameter("scope"))
        shadowOf(screen).receiveResult(started!!.intent, Activity.RESULT_OK,
            Intent().putExtra("authentication_result", LineLoginResult.success("at-1", 3_600_000, "id-1")))
        val token = assertCodeLogin(screen, "line").getJSONObject("token")
        assertEquals("at-1", token.getString("access_token"))
        assertEquals("id-1", token.getString("id_token"))
    }
}

/** The login screen as a user without a token opens it; the backend answers its start-up requests. */
internal fun openLoginScreen(backend: Backend): PulseMarchLoginActivity {
    UserManager.logout()
    backend.on("pulse-activity/public/data/invitation/activity/config", """{"startStatus":true}""")
        .on("pulse-user/public/users/web3/bid/exist", """{"result":false}""")
    return Robolectric.buildActivity(PulseMarchLoginActivity::class.java).setup().get()
}

/** On the login screen: tvLogin opens the methods page, where the row of [type] is tapped. */
internal fun pickMethod(screen: PulseMarchLoginActivity, type: LoginType) = screen.also {
    tap(it, R.id.tvLogin)
    shadowOf(Looper.getMainLooper()).idle()
    val rows = it.findViewById<RecyclerView>(R.id.rvThird)
    rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    rows.layout(0, 0, 1080, 4000)
    rows.children.single { row -> row.contentDescription == type.name }.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The web captcha page the screen opened for its result, and the request that opened it. */
internal fun openedCaptcha(screen: Activity): Pair<Intent, CaptchaActivity> {
    shadowOf(Looper.getMainLooper()).idle()
    var started = shadowOf(screen).nextStartedActivityForResult
    while (started.intent.component?.className != CaptchaActivity::class.java.name) started = shadowOf(screen).nextStartedActivityForResult
    return started.intent to Robolectric.buildActivity(CaptchaActivity::class.java, started.intent).setup().get()
}

/**
 * Plays the web captcha the screen opened: CaptchaActivity gets [message] from its page through the JS
 * `Bridge.postMessage`, and its result goes back to [screen].
 */
internal fun solveCaptcha(screen: Activity, message: String = """{"type":"verified","ticket":"t-1","randstr":"r-1"}""") {
    val (request, captcha) = openedCaptcha(screen)
    val page = shadowOf(captcha.findViewById<WebView>(R.id.captcha_webview))
    assertEquals("https://static.captcha-host.example/s/app/captcha-v2.html?type=login", page.lastLoadedUrl)
    val bridge = page.getJavascriptInterface("Bridge") as CaptchaActivity.JsBridge
    bridge.postMessage("""{"type":"captcha_page_loaded"}""")
    assertFalse(captcha.isFinishing)
    bridge.postMessage(message)
    assertTrue(captcha.isFinishing)
    shadowOf(screen).receiveResult(request, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
}

internal fun assertMainOpened(screen: Activity) {
    nextStarted(screen) { it.component?.className == SocialTradeMainActivity::class.java.name }
}

/** Taps [id] as the user can: only while it is enabled. */
internal fun tap(screen: Activity, id: Int) = screen.findViewById<View>(id).let {
    assertTrue(it.isEnabled)
    it.performClick()
}

/**
 * A credential provider for the test, plugged in where androidx.credentials looks for one on a device
 * without the platform service (a service meta-data entry in the app's package); it answers a Google ID
 * token credential.
 */
class GoogleIdStandIn(@Suppress("UNUSED_PARAMETER") context: Context) : CredentialProvider {
    override fun isAvailableOnDevice() = true

    override fun onGetCredential(context: Context, request: GetCredentialRequest, cancellationSignal: CancellationSignal?,
                                 executor: Executor, callback: CredentialManagerCallback<GetCredentialResponse, GetCredentialException>) {
        serverClientId = (request.credentialOptions.single() as GetGoogleIdOption).serverClientId
        val credential = GoogleIdTokenCredential.Builder().setId("a@b.example").setIdToken(idToken).build()
        executor.execute { callback.onResult(GetCredentialResponse(credential)) }
    }

    override fun onCreateCredential(context: Context, request: CreateCredentialRequest, cancellationSignal: CancellationSignal?,
                                    executor: Executor, callback: CredentialManagerCallback<CreateCredentialResponse, CreateCredentialException>) =
        throw UnsupportedOperationException()

    override fun onClearCredential(request: ClearCredentialStateRequest, cancellationSignal: CancellationSignal?,
                                   executor: Executor, callback: CredentialManagerCallback<Void?, ClearCredentialException>) =
        executor.execute { callback.onResult(null) }

    companion object {
        var serverClientId = ""
        private var idToken = ""

        /** Plugs the provider in; it answers [token] as the Google ID token. */
        fun install(token: String = "g-id-token") {
            idToken = token
            ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
            val app = RuntimeEnvironment.getApplication()
            val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            info.services = arrayOf(ServiceInfo().apply {
                name = GoogleIdStandIn::class.java.name
                packageName = app.packageName
                applicationInfo = info.applicationInfo
                metaData = Bundle().apply { putString("androidx.credentials.CREDENTIAL_PROVIDER_KEY", GoogleIdStandIn::class.java.name) }
            })
        }
    }
}

/** Opens [link] as the browser or another app hands it back: to the activity the manifest's filters pick. */
fun openLink(link: String): Activity {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
    val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)!!.activityInfo
    intent.setClassName(target.packageName, target.name)
    return Robolectric.buildActivity(Class.forName(target.name).asSubclass(Activity::class.java), intent).setup().get()
}
