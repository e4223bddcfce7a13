/*
 * These tests drive the settings screens end to end under AppTestRunner. Each test signs a user in
 * through UserManager and queues answers on the Backend rule by API path. It then builds a screen
 * with Robolectric, clicks its views, and checks the recorded requests, the started intents and
 * the stored state. When a screen starts another screen, nextStarted catches that intent. The next
 * screen is built from the caught intent so the flow goes on there. UserManager, PrefsUtils and
 * the app language are process-wide, so each test sets the state it needs, and the language is put
 * back after every test.
 */
package com.selnenor.pulse.settings

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.PulseTokenManager
import app.toast.ToastView
import app.core.ViewIds
import app.user.UserManager
import app.util2.PrefsUtils
import app.util4.LocaleUtil
import com.calnotro.lib.model.user.UserBean
import com.selnenor.android.runtime.widget.SelnenorSwitch
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.third.recaptcha.CaptchaActivity
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.login.ui.BindEmailActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.setting.DeletePulseAccountActivity
import com.selnenor.pulse.ui.social.setting.PulseSettingActivity
import com.selnenor.pulse.ui.social.setting.auth.PulseAuthConnectActivity
import com.selnenor.pulse.login.openLink
import com.selnenor.pulse.ui.social.setting.bean.AuthInfoBean
import com.selnenor.pulse.ui.widget.input.PulseTextInputLayout
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.waitFor
import com.tencent.im.TencentImChat
import com.tencent.imsdk.v2.ImServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Bind email, log out, delete account, exchange connect and settings, with PulseApplication. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    /**
     * Fake server: tests queue answers with on(path, body, code, msg) and read sent requests back
     * with calls(path) and last(path).
     */
    @get:Rule val backend = Backend()

    /**
     * Runs after every test, so a language picked in the settings test does not carry into later
     * tests of the same JVM.
     */
    @After
    fun english() {
        LocaleUtil.setAppLanguage("en")
    }

    /**
     * Stores a token and user 1001, so screens open signed in. An empty email gives a user with no
     * bound email, which the delete and bind-email tests need.
     */
    private fun signedIn(email: String = "a@b.example") {
        UserManager.setUserToken("tok-1001")
        UserManager.updateUserInfo(UserBean(userId = 1001, email = email, pulseAddress = "0xabc"))
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * start-up requests have been sent.
     */
    private fun settings(): PulseSettingActivity = Robolectric.buildActivity(PulseSettingActivity::class.java).setup().get()

    /** Confirms the prompt shown last (its confirming button is the negative one). */
    private fun confirmPrompt() = ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.imageNegative).performClick()

    /**
     * Returns the first intent started by screen whose component names cls, so intents for other
     * components do not end the wait.
     */
    private fun started(screen: Activity, cls: Class<*>) = nextStarted(screen) { it.component?.className == cls.name }

    /**
     * Log-out from settings after the confirmation: IM (logged in as after log-in) is left, its cached signature blanked, the backend
     * told (refused once, then tried again), and the login screen opens; it ends the stored session (token and user).
     */
    @Test
    fun logoutOpensLoginWithoutSession() {
        signedIn()
        val app = RuntimeEnvironment.getApplication()
        // Logs IM in as user 1001 with a signature issued by ImServer for the same app id, so
        // log-out has a live IM session to leave.
        TencentImChat.init(app, 1400000001)
        TencentImChat.login("1001", ImServer.issueUserSig(1400000001, "1001", 600), {}, { _, _ -> })
        // Runs the posted main-looper work, so the login callback lands before isLoginSuccess is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TencentImChat.isLoginSuccess())
        // Seeds the cached IM signature under the key built from user id 1001, so the test can see
        // log-out blank it.
        PrefsUtils.putString("1001_remote_im_auth_sig_data_cache", "sig")
        // Two answers for the same path: the first click gets code 40100 with message "refused",
        // and the second click gets success.
        backend.on("pulse-user/users/logout", code = 40100, msg = "refused").on("pulse-user/users/logout", "\"ok\"")
        val page = settings()
        page.findViewById<View>(R.id.layout_logout).performClick()
        confirmPrompt()
        // The latest dialog here is the loading one; once it is hidden, the refused call has
        // returned.
        waitFor("refusal shown (loading gone)") { !ShadowDialog.getLatestDialog().isShowing }
        // Depth-first search: a ToastView is returned as itself; for a ViewGroup, the first
        // ToastView among its children; otherwise null.
        fun View.toast(): ToastView? = this as? ToastView ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).toast() } }
        val toast = page.window.decorView.toast()!!
        assertEquals("refused", toast.messageView.text.toString())
        // The refusal is shown as a warning toast: the message sits inside the body container,
        // whose background is filled with colorWarning.
        assertTrue(toast.messageView.parent === toast.bodyContainer)
        assertEquals(page.getColor(R.color.colorWarning), (toast.bodyContainer.background as GradientDrawable).color!!.defaultColor)
        // Second attempt; the queued success answer lets log-out go through.
        page.findViewById<View>(R.id.layout_logout).performClick()
        confirmPrompt()
        val login = started(page, PulseMarchLoginActivity::class.java)
        // Both attempts reached the backend, the refused one and the successful one.
        assertEquals(2, backend.calls("pulse-user/users/logout").size)
        assertFalse(TencentImChat.isLoginSuccess())
        // With default "", this passes whether the value was blanked or removed.
        assertEquals("", PrefsUtils.getString2("1001_remote_im_auth_sig_data_cache", ""))

        // The session is checked only after the login screen has been built, so the checks hold
        // whether the session is cleared on log-out or when that screen starts.
        Robolectric.buildActivity(PulseMarchLoginActivity::class.java, login).setup()
        assertFalse(UserManager.hasUserToken())
        // Any id of zero or below counts as no user.
        assertTrue(UserManager.getUserId() <= 0)
    }

    /**
     * Deleting needs a bound email (else the bind-email page is offered); the delete button waits for the
     * rules to be ticked and the countdown; the emailed code deletes the account and the login screen opens.
     */
    @Test
    fun deleteAccountWithEmailedCode() {
        // Without an email, the delete entry shows a prompt offering to bind one instead of
        // opening the delete page.
        signedIn(email = "")
        val page = settings()
        page.findViewById<View>(R.id.layout_delete).performClick()
        confirmPrompt()
        assertEquals("settings", started(page, BindEmailActivity::class.java).getStringExtra("scene"))

        // Signs in again with an email. A second click on the same page now opens the delete page
        // directly, without a prompt.
        signedIn()
        page.findViewById<View>(R.id.layout_delete).performClick()
        val intent = started(page, DeletePulseAccountActivity::class.java)
        // Queued before the delete page is built, because its buttons call these two paths.
        backend.on("pulse-user/codes/mail", "\"sent\"").on("pulse-user/users/delete", "\"ok\"")
        val delete = Robolectric.buildActivity(DeletePulseAccountActivity::class.java, intent).setup().get()
        val button = delete.findViewById<TextView>(R.id.tv_delete)
        // After seven simulated seconds the countdown is over, yet the button stays disabled until
        // the rules are ticked. Both conditions are needed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertFalse(button.isEnabled)
        delete.findViewById<View>(R.id.ll_rules).performClick()
        assertTrue(button.isEnabled)
        button.performClick()
        waitFor("code sent") { backend.calls("pulse-user/codes/mail").isNotEmpty() }
        // The code request names the account-deletion purpose in the type field of its JSON body.
        assertEquals("ACCOUNT_DELETE_EMAIL", JSONObject(backend.last("pulse-user/codes/mail").body.readUtf8()).getString("type"))

        // Entering the code is the last action here. The delete request, the login screen and the
        // page closing all follow without another click.
        ShadowDialog.getLatestDialog().findViewById<PulseTextInputLayout>(R.id.input_verify_code).setText("123456")
        started(delete, PulseMarchLoginActivity::class.java)
        assertEquals("123456", JSONObject(backend.last("pulse-user/users/delete").body.readUtf8()).getString("mailCode"))
        assertTrue(delete.isFinishing)
    }

    /**
     * Binding an email after log-in: the code is sent after the captcha, the code binds the email, the
     * user is read again, and main opens.
     */
    @Test
    fun bindEmailWithCodeOpensMain() {
        signedIn(email = "")
        // Three answers: the code send, the bind, and the re-read user, which now carries the new
        // email.
        backend.on("pulse-user/public/codes/mail", "\"sent\"").on("pulse-user/users/updateMail", "\"ok\"")
            .on("pulse-user/users/self", """{"userId":1001,"email":"new@b.example","pulseAddress":"0xabc"}""")
        val page = Robolectric.buildActivity(BindEmailActivity::class.java,
            Intent().putExtra("scene", "login")).setup().get()
        page.findViewById<PulseTextInputLayout>(R.id.input_email_address).setText("new@b.example")
        page.findViewById<View>(R.id.tvSendEmail).performClick()
        // Lets the click's posted work start the captcha.
        shadowOf(Looper.getMainLooper()).idle()
        // Skips intents started for result until the one for CaptchaActivity.
        var started = shadowOf(page).nextStartedActivityForResult
        while (started.intent.component?.className != CaptchaActivity::class.java.name) started = shadowOf(page).nextStartedActivityForResult
        // The captcha page is built from that intent. Its WebView's "Bridge" object then gets the
        // message the page's script would post on success, with a ticket and a randstr.
        val captcha = Robolectric.buildActivity(CaptchaActivity::class.java, started.intent).setup().get()
        (shadowOf(captcha.findViewById<WebView>(R.id.captcha_webview)).getJavascriptInterface("Bridge") as CaptchaActivity.JsBridge)
            .postMessage("""{"type":"verified","ticket":"t-1","randstr":"r-1"}""")
        // Hands the captcha's result back to the bind page as the answer to the same request; that
        // answer is what triggers the code send.
        shadowOf(page).receiveResult(started.intent, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
        waitFor("code sent") { backend.calls("pulse-user/public/codes/mail").isNotEmpty() }
        val mail = JSONObject(backend.last("pulse-user/public/codes/mail").body.readUtf8())
        // The code request carries the bind purpose and the address typed above.
        assertEquals("WEB3_BIND_EMAIL", mail.getString("type"))
        assertEquals("new@b.example", mail.getString("email"))

        page.findViewById<PulseTextInputLayout>(R.id.input_verify_code).setText("654321")
        page.findViewById<View>(R.id.btnConfirm).performClick()
        // Confirming the code binds the email and opens main.
        started(page, SocialTradeMainActivity::class.java)
        val bind = JSONObject(backend.last("pulse-user/users/updateMail").body.readUtf8())
        assertEquals("new@b.example", bind.getString("email"))
        assertEquals("654321", bind.getString("mailCode"))
        // After binding, the user is fetched again and UserManager holds the new email.
        waitFor("user read again") { backend.calls("pulse-user/users/self").isNotEmpty() }
        assertEquals("new@b.example", UserManager.currentUserInfo.email)
    }

    /**
     * Opening settings reads the user's settings; the biometric switch asks the biometric prompt and,
     * once the host answers it, sends the change as key/value and shows it on; a language picked in the
     * dialog is kept and main restarts.
     */
    @Test
    fun settingsBiometricSwitchAndLanguage() {
        signedIn()
        // The query answers bioAuthentication "0", so the switch starts off; the modify call
        // succeeds.
        backend.on("pulse-user/users/settings/query", """[{"key":"bioAuthentication","value":"0"}]""")
            .on("pulse-user/users/settings/modify", "\"ok\"")
        val page = settings()
        waitFor("settings read") { backend.calls("pulse-user/users/settings/query").isNotEmpty() }
        assertEquals("userSetting", backend.last("pulse-user/users/settings/query").requestUrl!!.queryParameter("bizType"))

        page.findViewById<View>(R.id.layoutBioAuth).performClick()
        // Idles so the biometric prompt is showing before the shadow reports a successful
        // authentication.
        shadowOf(Looper.getMainLooper()).idle()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // The switch turns on only after authentication succeeds and the modify call has answered.
        waitFor("switch on") { page.findViewById<SelnenorSwitch>(R.id.psBioAuth).isChecked() }
        val modify = backend.last("pulse-user/users/settings/modify").requestUrl!!
        // Key and value are compared as one pair, so a mismatch in either fails the assert.
        assertEquals("bioAuthentication" to "1", modify.queryParameter("key") to modify.queryParameter("value"))

        page.findViewById<View>(R.id.layout_language).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.rv_language)
        // The dialog list has no size until it is measured and laid out. A 1080 by 4000 layout
        // creates the row views, so findViewHolderForAdapterPosition returns a holder for the
        // chosen row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val confirm = dialog.findViewById<View>(R.id.confirmBtn)
        // Confirm stays disabled until a language other than the current one is picked.
        assertFalse(confirm.isEnabled)
        // The first entry that is not English. Since the language was reset to "en" after the
        // previous test, picking this entry is a change.
        val other = LocaleUtil.getLanguageEntries().indexOfFirst { it.locale.language != "en" }
        list.findViewHolderForAdapterPosition(other)!!.itemView.performClick()
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        assertEquals(LocaleUtil.getLanguageEntries()[other].locale.language, LocaleUtil.getAppLanguage())
        // Confirming stores the language, restarts main and closes the dialog.
        started(page, SocialTradeMainActivity::class.java)
        assertFalse(dialog.isShowing)
    }

    /**
     * Connecting the exchange account opens the exchange app with a request state naming the user; an
     * answer for another state, or an error answer, shows the failure page. (A matching answer exchanges its
     * code at the exchange's fixed host, which no setting points elsewhere, so that step is not run here.)
     */
    @Test
    fun exchangeConnectRejectsForeignOrFailedAnswers() {
        signedIn()
        val page = Robolectric.buildActivity(PulseAuthConnectActivity::class.java,
            Intent().putExtra("key_auth_data", AuthInfoBean(0, 0))).setup().get()
        // One simulated second lets the page start its request to the exchange app.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val auth = nextStarted(page) { it.data?.scheme == "exchangeauth" }.data!!
        val state = auth.getQueryParameter("state")!!
        // The state carries the user id 1001 after a fixed prefix; the rest of it differs per
        // request.
        assertTrue(state.startsWith("AuthorizationRequest-1001-"))
        assertEquals("exchangeauthcallback://socialapp.example/auth", auth.getQueryParameter("callbackscheme"))
        val failed = page.findViewById<View>(R.id.layoutConnectFail)

        // Plays the exchange app's answer: the callback URI with the answer JSON, URL-encoded, as
        // its data parameter, opened as a link.
        fun answer(json: String) = openLink(auth.getQueryParameter("callbackscheme") + "?data=" + Uri.encode(json))
        // Code 0, but the state names user 1, so it matches no request and the failure page shows.
        answer("""{"code":0,"data":{"code":"x-code","state":"AuthorizationRequest-1-0"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, failed.visibility)

        // Retry hides the failure page and, after a second, starts a new request with a new state.
        failed.findViewById<View>(R.id.retryConnectBtn).performClick()
        assertEquals(View.GONE, failed.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val retry = nextStarted(page) { it.data?.scheme == "exchangeauth" }.data!!
        // Carries the retry's own state but error code 40001, so the failure page shows again.
        answer("""{"code":40001,"msg":"denied","data":{"code":"x-code","state":"${retry.getQueryParameter("state")}"}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, failed.visibility)
        // No code was exchanged, so no token is stored.
        assertEquals(null, PulseTokenManager.getToken())
    }
}
