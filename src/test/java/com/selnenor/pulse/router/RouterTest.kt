package com.selnenor.pulse.router

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import app.config.ApiConfig
import app.net.callback.SelnenorCallback
import app.user.UserAuthApi
import app.user.UserManager
import com.alibaba.android.arouter.launcher.ARouter
import com.calnotro.common.provide.RetrofitProvide
import com.calnotro.common.provide.UserService
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.manager.user.PulseUserService
import com.selnenor.pulse.service.RetrofitProvideImp
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.init.GuideActivity
import com.selnenor.pulse.ui.init.SchemeHandlerActivity
import com.selnenor.pulse.ui.init.SchemeHandlerManager
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.tag.ui.TagAiCollectionListActivity
import com.selnenor.pulse.ui.web.SelnenorWebView
import com.selnenor.pulse.ui.web.WebViewActivity
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pulse.router.UrlRouter
import java.net.URLEncoder

/** ARouter's route tables (from arouter-compiler) in the started app: services, forced log-in, link and web page routes. */
@RunWith(AppTestRunner::class)
class RouterTest {
    /**
     * Each test registers its stubbed responses on this rule before calling the app.
     */
    @get:Rule val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun link(action: String, params: String) = "pulse://$action?params=" + URLEncoder.encode(params, "utf-8")

    /**
     * A bare resumed Activity that stands as the screen in front, so the intents it starts can be
     * read from its shadow.
     */
    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** A module finds the user service by its interface and by its path; it answers from UserManager. */
    @Test
    fun userServiceFoundByInterfaceAndPath() {
        // PulseUserService is expected to answer from UserManager, so the id and token set here
        // are what it must report back.
        UserManager.updateUserInfo(UserBean(userId = 5601))
        UserManager.setUserToken("tok-56")
        val byType = ARouter.getInstance().navigation(UserService::class.java)
        assertTrue(byType is PulseUserService)
        // The same instance by path and by interface shows ARouter hands out one cached service
        // object.
        assertSame(byType, ARouter.getInstance().build("/pulse/service/user").navigation())
        assertEquals(5601L, byType.userId)
        assertEquals("tok-56", byType.authToken)
        assertTrue(ARouter.getInstance().navigation(RetrofitProvide::class.java) is RetrofitProvideImp)
        // An unknown service path yields null rather than throwing.
        assertNull(ARouter.getInstance().build("/pulse/service/none").navigation())
    }

    /** Asks the backend for the signed-in user, as the app does, and waits for the answer. */
    private fun fetchSelf() {
        var answered = false
        // Both callbacks end the wait, so the caller only waits for an answer and then checks what
        // the interceptors did.
        UserAuthApi.fetchSelfUser(object : SelnenorCallback<Any?> {
            override fun onFailure(error: SelnenorException?) { answered = true }
            override fun onSuccess(data: Any?) { answered = true }
        })
        waitFor("pulse-user/users/self") { answered }
    }

    /** HTTP 401 on an app call forces a new login: the screen in front opens the login screen, once. */
    @Test
    fun http401OpensLogin() {
        val screen = host()
        backend.on("pulse-user/users/self", code = 401, http = 401)
        fetchSelf()
        // nextStartedActivity pops intents in order; the first must be the login screen.
        assertEquals(PulseMarchLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // A second pop giving null proves the 401 started the login screen only once.
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** Of the business codes only 39991-39993 force a new login, also with HTTP 200. */
    @Test
    fun onlyReloginCodesOpenLogin() {
        val screen = host()
        val cases = listOf(39991 to true, 39993 to true, 39990 to false)
        // The three answers are registered in case order, and the loop below relies on the backend
        // giving one per fetchSelf in that order.
        cases.forEach { backend.on("pulse-user/users/self", code = it.first) }
        for ((code, relogin) in cases) {
            fetchSelf()
            // Draining the queue until it returns null keeps a login started by one case from
            // showing up in the next case's check.
            val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component!!.className }.toList()
            assertEquals("code $code", if (relogin) listOf(PulseMarchLoginActivity::class.java.name) else emptyList<String>(), started)
        }
    }

    /** A pulse:// link is kept while the app starts, then opens its @Route screen through ARouter. */
    @Test
    fun deepLinkOpensRouteScreen() {
        val uri = link("pulseTagCollection", """{"tab":2}""")
        val entry = Robolectric.buildActivity(SchemeHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup().get()
        // While the app starts the link leads to the guide screen first; the link itself is kept
        // as pending.
        assertEquals(GuideActivity::class.java.name, shadowOf(entry).nextStartedActivity.component!!.className)

        // Replaying the pending link now dispatches it through ARouter, with the tab value passed
        // as a router extra.
        SchemeHandlerManager.handlePendingUri(app)
        val screen = shadowOf(app).nextStartedActivity
        assertEquals(TagAiCollectionListActivity::class.java.name, screen.component!!.className)
        assertEquals(2, screen.getIntExtra("router_param_page_list_from", -1))
        // The pending link is cleared after use so it is not opened a second time.
        assertNull(SchemeHandlerManager.pendingUri)
        // An action with no route makes dispatch report false.
        assertFalse(UrlRouter.dispatch(app, "pulse://noSuchAction"))
    }

    /** A download link passes on only a pulse:// link or an https link to its own host. */
    @Test
    fun downloadLinkForwardsOnlyPulseOrSameHostLinks() {
        fun open(link: String): String? {
            // pendingUri is static, so it is reset before each case; otherwise a rejected link
            // would read back the previous case's link.
            SchemeHandlerManager.pendingUri = null
            val uri = Uri.parse("https://community.example/app/download?link=" + URLEncoder.encode(link, "utf-8"))
            Robolectric.buildActivity(SchemeHandlerActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
            return SchemeHandlerManager.pendingUri?.toString()
        }
        assertEquals("pulse://main", open("pulse://main"))
        // The host check ignores case: COMMUNITY.example is accepted, and the link is kept as
        // written.
        assertEquals("https://COMMUNITY.example/pulse/x", open("https://COMMUNITY.example/pulse/x"))
        assertNull(open("https://evil.example/pulse/x"))
        assertNull(open("intent://main"))
    }

    /**
     * The page's Bridge gets the app info back by script, but not once the page has gone to another site;
     * pulse:// and JSON messages open app screens.
     */
    @Test
    fun webBridgeAnswersAppInfoAndOpensScreens() {
        UserManager.setUserToken("tok-53")
        val opener = host()
        WebViewActivity.start3(opener, "Docs", ApiConfig.getWebUrl("page"))
        val page = Robolectric.buildActivity(WebViewActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val web = page.findViewById<ViewGroup>(R.id.webview_container).getChildAt(0) as SelnenorWebView
        val bridge = shadowOf(web).getJavascriptInterface("Bridge") as SelnenorWebView.JsBridge

        // Pushing a history entry on another host makes the page look navigated away, so
        // getAppInfo must evaluate no script.
        shadowOf(web).pushEntryToHistory("https://docs.example/out")
        bridge.postMessage("getAppInfo")
        // Runs what the bridge posted to the main looper before the result is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(web).lastEvaluatedJavascript)

        shadowOf(web).pushEntryToHistory(ApiConfig.getWebUrl("page"))
        bridge.postMessage("getAppInfo")
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(web).lastEvaluatedJavascript
        // The script text itself is the failure message, so a mismatch shows what was evaluated.
        assertTrue(js, js.startsWith("getAppInfo('") && js.endsWith("')"))
        val info = JSONObject(js.removePrefix("getAppInfo('").removeSuffix("')"))
        assertEquals("Android", info.getString("platform"))
        assertEquals("tok-53", info.getString("token"))

        bridge.postMessage(link("pulseTagCollection", """{"tab":1}"""))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TagAiCollectionListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        bridge.postMessage("""JSON:{"type":"jumpPulsePage","page":"wallet"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // A JSON jump to the wallet page is started from the page activity and lands on
        // SocialTradeMainActivity.
        assertEquals(SocialTradeMainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }
}
