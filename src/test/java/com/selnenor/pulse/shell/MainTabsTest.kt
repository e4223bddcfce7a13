package com.selnenor.pulse.shell

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.config.ApiConfig
import app.network4.InterceptorRegistry
import app.user.UserManager
import app.util2.PrefsUtils
import com.calnotro.lib.model.user.UserBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.message.router.RouterDispatcher
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.transaction.redpacket.dialog.PulseConfirmDialog
import com.selnenor.pulse.waitFor
import follow.api.FollowApi
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.http.GET

/** The main screen with its three tabs and the drawer, started the way the app's starters start it. */
@RunWith(AppTestRunner::class)
class MainTabsTest {
    @get:Rule val backend = Backend()

    /** The device is online. */
    @Before
    fun app() {
        online()
        UserManager.updateUserInfo(UserBean(userId = 1001))
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

    private fun open(start: (Activity) -> Unit): SocialTradeMainActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        start(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(SocialTradeMainActivity::class.java, intent).setup().get()
    }

    private fun shownTab(main: SocialTradeMainActivity): String {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return (0..2).mapNotNull { main.supportFragmentManager.findFragmentByTag("tag_$it") }
            .filter { !it.isHidden }.joinToString { it.javaClass.simpleName }
    }

    /**
     * startWithTab(1) opens My Groups; the web route pulse://main?params={"tab":2} (posted on the event
     * bus by the router) switches to the casts square; tapping the wallet tab, laid out with its icon, shows it
     * with its selected icon.
     */
    @Test
    fun starterTabThenWebRouteTab() {
        val main = open { SocialTradeMainActivity.startWithTab(it, 1) }
        assertEquals("SocialGroupExploreFragment", shownTab(main))
        assertEquals(true, main.findViewById<android.view.View>(R.id.myGroupsLayout).isSelected)

        RouterDispatcher().handle(main, "pulse://main?params=" + URLEncoder.encode("{\"tab\":2}", "UTF-8"), null)
        assertEquals("CastSquareFragment", shownTab(main))

        val wallet = main.findViewById<View>(R.id.layout_wallet)
        val icon = wallet.findViewById<ImageView>(R.id.iv_market_place)
        val normal = icon.drawable.current
        wallet.performClick()
        assertEquals("WalletFragment", shownTab(main))
        assertTrue(icon.width > 0 && icon.height > 0 && normal.intrinsicWidth > 0)
        assertNotSame(normal, icon.drawable.current)
    }

    /**
     * A routed pulse://auth link asks to link the tag; on confirm the tag code goes to the link's redirect
     * only when that is a page of the app's own site.
     */
    @Test
    fun authLinkSendsCodeOnlyToOwnSite() {
        backend.on("pulse-social/tag/user/state/code", """{"code":"c7"}""")
        val main = open { SocialTradeMainActivity.start(it) }
        for (redirect in listOf("https://other.example/cb", ApiConfig.getWebUrl("tag/cb"))) {
            val params = """{"pulsetag":"t","redirectUri":"$redirect","aid":"a1"}"""
            RouterDispatcher().handle(main, "pulse://auth?params=" + URLEncoder.encode(params, "UTF-8"), null)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            val dialog = main.supportFragmentManager.findFragmentByTag("showConnectWalletGetAddressDialog") as DialogFragment
            dialog.requireView().findViewById<View>(R.id.confirm).performClick()
            waitFor("code answer") { main.loadingDialog == null }
        }
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.filter { it.action == Intent.ACTION_VIEW }
        assertEquals(listOf(ApiConfig.getWebUrl("tag/cb") + "?aid=a1&code=c7"), opened.map { it.dataString }.toList())
    }

    /**
     * Opening the drawer refreshes the signed-in user's social info from pulse-social/user/info/V2;
     * the main screen asks for the count of new followers, which the drawer shows capped at 99+.
     */
    @Test
    fun drawerRefreshesOwnSocialInfo() {
        val newFollowers = FollowApi::class.java.methods.first { it.name == "fetchNewFollowerCount" }.getAnnotation(GET::class.java).value
        backend.on("pulse-social/user/info/V2", """{"userId":1001,"nickName":"me","followerCount":3}""")
            .on(newFollowers, """{"count":150}""")
        val main = open { SocialTradeMainActivity.start(it) }
        assertEquals("WalletFragment", shownTab(main))
        val badge = main.findViewById<View>(R.id.drawer).findViewById<TextView>(R.id.tvFollowCount)
        waitFor("new followers") { badge.visibility == View.VISIBLE }
        assertEquals("99+", badge.text.toString())
        main.openDrawer()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        waitFor("user info") { UserManager.loadSocialUserState("1001")?.nickName == "me" }
        assertEquals("1001", backend.last("pulse-social/user/info/V2").requestUrl!!.queryParameter("targetUserId"))
    }

    /**
     * The main screen, as it starts, asks for this version's update (a forced one can't be dismissed and its
     * confirm opens the store), the gray config, the symbol list and the operation layers.
     */
    @Test
    fun startAsksUpdateConfigSymbolsAndLayers() {
        backend.on("pulse-user/public/release", """{"version":"9.0.0","description":"Big news","force":true}""")
        val main = open { SocialTradeMainActivity.start(it) }
        waitFor("update prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        assertFalse(shadowOf(prompt).isCancelable)
        prompt.findViewById<View>(R.id.imageNegative).performClick()
        nextStarted(main) { it.data?.toString()?.endsWith("id=" + main.packageName) == true }
        assertTrue(prompt.isShowing)
        assertEquals("5.6.43", backend.last("pulse-user/public/release").requestUrl!!.queryParameter("version"))
        val asked = listOf("pulse-user/biz-gray", "pulse-social/public/data/symbol/all", "pulse-activity/public/dialog/available/list")
        waitFor("config, symbols and layers") { asked.all { backend.calls(it).isNotEmpty() } }
    }

    /**
     * When the IM reports the user kicked offline, the main screen drops the cached IM signature and asks
     * the user to log in again; "Got it" closes the dialog and opens the log-in screen.
     */
    @Test
    fun kickedOfflineAsksToLogInAgain() {
        val main = open { SocialTradeMainActivity.start(it) }
        PrefsUtils.putString("1001_remote_im_auth_sig_data_cache", "sig")
        LiveEventBus.get("event_path_tim_sdk_listener_status", String::class.java).post("im_kicked_offline")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("PulseConfirmDialog-kickedOffline") as PulseConfirmDialog
        assertEquals("", PrefsUtils.getString2("1001_remote_im_auth_sig_data_cache", "none"))
        val gotIt = dialog.confirmView!!.findViewById<TextView>(R.id.confirm)
        assertEquals(main.getString(R.string.pulse_onboarding_got_it), gotIt.text.toString())
        gotIt.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("PulseConfirmDialog-kickedOffline"))
        nextStarted(main) { it.component?.className == PulseMarchLoginActivity::class.java.name }
    }
}
