package com.selnenor.pulse.login

import android.app.Activity
import android.view.View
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

    private fun loginScreen(): PulseMarchLoginActivity {
        UserManager.logout()
        backend.on("pulse-activity/public/data/invitation/activity/config", """{"startStatus":true}""")
            .on("pulse-user/public/users/web3/bid/exist", """{"result":false}""")
        return Robolectric.buildActivity(PulseMarchLoginActivity::class.java).setup().get()
    }

    /**
     * Plays the web captcha the screen opened: CaptchaActivity gets [message] from its page through the JS
     * `Bridge.postMessage`, and its result goes back to [screen].
     */
    private fun solveCaptcha(screen: Activity, message: String = """{"type":"verified","ticket":"t-1","randstr":"r-1"}""") {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        var started = shadowOf(screen).nextStartedActivityForResult
        while (started.intent.component?.className != CaptchaActivity::class.java.name) started = shadowOf(screen).nextStartedActivityForResult
        val captcha = Robolectric.buildActivity(CaptchaActivity::class.java, started.intent).setup().get()
        val page = shadowOf(captcha.findViewById<WebView>(R.id.captcha_webview))
        assertEquals("https://static.captcha-host.example/s/app/captcha-v2.html?type=login", page.lastLoadedUrl)
        val bridge = page.getJavascriptInterface("Bridge") as CaptchaActivity.JsBridge
        bridge.postMessage("""{"type":"captcha_page_loaded"}""")
        assertFalse(captcha.isFinishing)
        bridge.postMessage(message)
        assertTrue(captcha.isFinishing)
        shadowOf(screen).receiveResult(started.intent, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
    }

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
        waitFor("main") { screen.isFinishing }
        assertEquals(SocialTradeMainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
