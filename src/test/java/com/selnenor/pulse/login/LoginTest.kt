package com.selnenor.pulse.login

import android.app.Activity
import android.view.View
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.auth.LineAuthOptions
import app.route.Route2
import app.user.UserAuthApi
import com.selnenor.pulse.ui.init.SchemeHandlerManager
import com.selnenor.pulse.ui.login.ui.SetPasswordActivity
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout
import org.robolectric.shadows.ShadowDialog
import resend.ResendState
import walletstate.WalletUiState
import android.webkit.WebView
import android.widget.TextView
import app.user.UserManager
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.third.recaptcha.CaptchaActivity
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.manager.user.item.AuthType
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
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
import org.robolectric.Shadows.shadowOf

/** J5/J6 email log-in and J14 captcha on the login shell, with the app's own start (PulseApplication). */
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

    private fun loginScreen(): PulseMarchLoginActivity {
        UserManager.logout()
        backend.on("pulse-activity/public/data/invitation/activity/config", """{"startStatus":true}""")
            .on("pulse-user/public/users/web3/bid/exist", """{"result":false}""")
        return Robolectric.buildActivity(PulseMarchLoginActivity::class.java).setup().get()
    }

    /** The web captcha page the screen opened for its result, and the request that opened it. */
    private fun openedCaptcha(screen: Activity): Pair<Intent, CaptchaActivity> {
        shadowOf(Looper.getMainLooper()).idle()
        var started = shadowOf(screen).nextStartedActivityForResult
        while (started.intent.component?.className != CaptchaActivity::class.java.name) started = shadowOf(screen).nextStartedActivityForResult
        return started.intent to Robolectric.buildActivity(CaptchaActivity::class.java, started.intent).setup().get()
    }

    /**
     * Plays the web captcha the screen opened: CaptchaActivity gets [message] from its page through the JS
     * `Bridge.postMessage`, and its result goes back to [screen].
     */
    private fun solveCaptcha(screen: Activity, message: String = """{"type":"verified","ticket":"t-1","randstr":"r-1"}""") {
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

    private fun assertMainOpened(screen: Activity) {
        var next: Intent? = null
        waitFor("main") { next = shadowOf(screen).nextStartedActivity; next != null }
        assertEquals(SocialTradeMainActivity::class.java.name, next!!.component!!.className)
    }

    private fun input(screen: Activity, id: Int, text: String) =
        screen.findViewById<PulseTextInputLayout>(id).setText(text)

    /**
     * J5, J14: the login shell's view model sends the email code after the captcha, then logs in with the
     * code; the user is stored and, with a wallet address, main opens. (The email page, LoginEmailFragment,
     * can't be driven here: its ViewModelProvider(activity).get of the shell's view model throws
     * NoSuchMethodError ViewModel.getTag, lifecycle-viewmodel-savedstate 2.6.2 beside lifecycle-viewmodel 2.8.7.)
     */
    @Test
    fun emailCodeLoginOpensMain() {
        backend.on("pulse-user/public/codes/mail", "\"sent\"")
            .on("pulse-user/users/login", user)
        val screen = loginScreen()
        screen.viewModel.requestEmailCode(screen, "a@b.example")
        solveCaptcha(screen)
        waitFor("code sent") { screen.viewModel.countdown.value?.remainingSeconds == 60 }
        val mail = backend.last("pulse-user/public/codes/mail")
        assertEquals("t-1", mail.requestUrl!!.queryParameter("ticket"))
        assertEquals("r-1", mail.requestUrl!!.queryParameter("randstr"))
        val mailBody = JSONObject(mail.body.readUtf8())
        assertEquals("LOGIN-VERIFY", mailBody.getString("type"))
        assertEquals("a@b.example", mailBody.getString("email"))

        screen.viewModel.startAuth(screen, AuthType.Email, "a@b.example", "123456")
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
     * J14: a captcha page closed by the user sends no code and lets the user ask again; a reCAPTCHA answer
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

    /** J6: a password log-in is sent as PASSWORD; a refusal keeps the user out and reopens the page for a retry. */
    @Test
    fun passwordLoginRefusedThenAccepted() {
        backend.on("pulse-user/users/login", code = 10010, msg = "wrong password").on("pulse-user/users/login", user)
        val screen = loginScreen()
        screen.viewModel.startAuth(screen, AuthType.Password, "a@b.example", "Secret12")
        solveCaptcha(screen)
        waitFor("refusal") { screen.viewModel.authState.value is Route2.OpenRoute }
        assertEquals(0, UserManager.getUserId().coerceAtLeast(0))

        screen.viewModel.startAuth(screen, AuthType.Password, "a@b.example", "Secret12")
        solveCaptcha(screen)
        waitFor("login") { UserManager.getUserId() == 1001 }
        assertMainOpened(screen)
        val body = JSONObject(backend.last("pulse-user/users/login").body.readUtf8())
        assertEquals("PASSWORD", body.getString("loginMethod"))
        assertEquals("Secret12", body.getString("password"))
        assertFalse(body.has("emailCode"))
    }

    /**
     * J6: setting a password later: confirm waits for a password that meets the rules and is typed twice;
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
     * J13: the invitation entry checks the code: a used one is refused in the dialog, an unused one is kept
     * and sent with the log-in.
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

        screen.viewModel.startAuth(screen, AuthType.Email, "a@b.example", "123456")
        solveCaptcha(screen)
        waitFor("login") { backend.calls("pulse-user/users/login").isNotEmpty() }
        assertEquals("PULSE42", JSONObject(backend.last("pulse-user/users/login").body.readUtf8()).getString("invitationCode"))
    }

    /**
     * J13: a referral code reaches the login screen from a pending pulse://loadUrl link, or else from the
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
     * J7: passkey and smart-wallet log-in stop at the availability check where Play Services are missing
     * (as here: no FIDO2 provider): no challenge is fetched; the passkey page reopens, the wallet flow shows
     * the error. After the passkey step the app posts the signed challenge to passkey/login and keeps the user.
     */
    @Test
    fun passkeyLoginNeedsPlayServicesThenPostsTheCredential() {
        val screen = loginScreen()
        screen.viewModel.startAuth(screen, AuthType.PASSKEY, closeFirst = false)
        solveCaptcha(screen)
        waitFor("passkey refused") { screen.viewModel.authState.value is Route2.OpenRoute }
        screen.viewModel.startAuth(screen, AuthType.SMART_WALLET, closeFirst = false)
        solveCaptcha(screen)
        waitFor("wallet refused") { screen.viewModel.authLiveData.value is WalletUiState.ErrorState }
        assertEquals(-100, (screen.viewModel.authLiveData.value as WalletUiState.ErrorState).e.errorCode)
        assertTrue(backend.requests.none { it.path!!.contains("challenge") })

        backend.on("pulse-user/users/passkey/login", user)
        val options = LineAuthOptions().apply { captchaType = 1; captchaResult = """{"ticket":"t-1","randstr":"r-1"}"""; invitationCode = "PULSE42" }
        var registered: Boolean? = null
        UserAuthApi.loginWithPasskey(options, "ch-1", "code-1", """{"id":"cred"}""", { registered = it.registerUser }, {})
        waitFor("passkey login") { registered != null }
        assertEquals(1001, UserManager.getUserId())
        val body = JSONObject(backend.last("pulse-user/users/passkey/login").body.readUtf8())
        assertEquals("ch-1", body.getString("challenge"))
        assertEquals("code-1", body.getString("code"))
        assertEquals("PULSE42", body.getString("invitationCode"))
        assertEquals("r-1", backend.last("pulse-user/users/passkey/login").requestUrl!!.queryParameter("randstr"))
    }
}
