/*
 * Drives SocialWebActivity under Robolectric: a plain opener activity calls
 * SocialWebActivity.open, and the intent it records is then built into the real page. Each test
 * reaches the page's SelnenorWebView through its shadow, reading the last loaded URL, the last
 * evaluated JavaScript and the object registered as the "Bridge" interface. Messages go to
 * JsBridge.postMessage as a "JSON:"-prefixed string, as page script would send them. The main
 * looper is idled after each message so that work posted to the main thread runs before the
 * started intent, the finishing state or the JavaScript answer is checked.
 */
package com.selnenor.pulse.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.account.AccountChangeEvent
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.h5.SocialWebActivity
import com.selnenor.pulse.ui.web.SelnenorWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The social H5 page: SelnenorWebView inside a SmartRefreshLayout (a jetified library). */
@RunWith(AppTestRunner::class)
class SocialWebTest {
    /**
     * The page opens and loads its URL; a loadUrl message on its Bridge opens another page, or the system
     * browser; exit_webview closes the page.
     */
    @Test
    fun pageLoadsUrlAndBridgeOpensLinks() {
        // A bare Activity acts as opener so that its shadow records the intent open starts; that
        // intent then becomes the page under test.
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        SocialWebActivity.open(opener, "https://docs.example/page", "Docs")
        val page = Robolectric.buildActivity(SocialWebActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val web = page.findViewById<SelnenorWebView>(R.id.webView)
        // Setup alone loads the URL given to open, as the shadow's last loaded URL shows.
        assertEquals("https://docs.example/page", shadowOf(web).lastLoadedUrl)
        // The interface is taken from the shadow's registrations under the name "Bridge", so the
        // test can call it directly.
        val bridge = shadowOf(web).getJavascriptInterface("Bridge") as SelnenorWebView.JsBridge

        // A loadUrl message with no loadMethod opens a further SocialWebActivity, which carries
        // the new URL in its key_url extra.
        bridge.postMessage("""JSON:{"type":"loadUrl","url":"https://docs.example/next"}""")
        // Without this idle, nextStartedActivity would be read before the bridge's posted work
        // started anything.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(SocialWebActivity::class.java.name, next.component!!.className)
        assertEquals("https://docs.example/next", next.getStringExtra("key_url"))

        // With loadMethod systemBrowser the same message instead starts an ACTION_VIEW intent
        // whose data is the URL.
        bridge.postMessage("""JSON:{"type":"loadUrl","url":"https://docs.example/out","loadMethod":"systemBrowser"}""")
        shadowOf(Looper.getMainLooper()).idle()
        val browser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(Uri.parse("https://docs.example/out"), browser.data)

        // exit_webview finishes the page once the looper runs.
        bridge.postMessage("""JSON:{"type":"exit_webview"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
    }

    /** A page that watches the wallet account is answered again, with an empty token, when the account changes. */
    @Test
    fun watchedWalletAccountIsAnsweredOnChange() {
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        SocialWebActivity.open(opener, "https://docs.example/page", "Docs")
        val page = Robolectric.buildActivity(SocialWebActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        val web = page.findViewById<SelnenorWebView>(R.id.webView)
        val bridge = shadowOf(web).getJavascriptInterface("Bridge") as SelnenorWebView.JsBridge

        // The watch message names onAccount as the callback for later answers; the token sent here
        // is t1.
        bridge.postMessage("""JSON:{"type":"watchWalletAccount","callback":"onAccount","token":"t1"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The account change arrives as an AccountChangeEvent on the default EventBus, which the
        // page answers once the looper is idled.
        EventBus.getDefault().post(AccountChangeEvent())
        shadowOf(Looper.getMainLooper()).idle()
        val js = shadowOf(web).lastEvaluatedJavascript
        assertTrue(js, js.startsWith("onAccount('"))
        // The answer has the form onAccount('<json>'). Stripping that wrapper leaves JSON whose
        // data.token is empty, not the t1 sent with the watch.
        assertEquals("", JSONObject(js.removePrefix("onAccount('").removeSuffix("')")).getJSONObject("data").getString("token"))
    }
}
