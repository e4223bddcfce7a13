package com.selnenor.pulse.start

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.config.ApiConfig
import app.config.AppEnvKeys
import app.user.UserManager
import com.airbnb.lottie.LottieAnimationView
import com.selnenor.pulse.Backend
import com.selnenor.pulse.PulseApplication
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.init.GuideActivity
import com.selnenor.pulse.ui.login.march.PulseMarchLoginActivity
import com.selnenor.pulse.ui.smart.BindSmartWalletToAccountActivity
import com.selnenor.pulse.ui.social.SocialTradeMainActivity
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.waitFor
import login.LoginMarchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.selnenor.pulse.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Start and environment switch on the launcher, with the manifest's application (PulseApplication).
 * Robolectric adds windows without the app-visible flag unless `robolectric.areWindowsMarkedVisible` is set;
 * in such a window the splash Lottie pauses at frame 0 (a drawable that is not visible does not animate), so
 * the splash never ends. A device shows the window, so the tests mark windows visible as a device does.
 */
@RunWith(AppTestRunner::class)
class StartTest {
    @get:Rule val backend = Backend()

    @After
    fun production() = ApiConfig.switchEnvironment(0)

    private fun launch(): GuideActivity {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        GuideActivity.firstLaunch = true
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(GuideActivity::class.java, main).setup().get()
    }

    private fun nextStarted(activity: GuideActivity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    /** Plays the splash to its end (about one second of frames). */
    private fun playSplash(guide: GuideActivity) {
        waitFor("splash animation") { guide.findViewById<LottieAnimationView>(R.id.lottieView).composition != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** The app starts, the launcher plays the splash and, with no stored token, opens the login screen. */
    @Test
    fun launchPlaysSplashThenOpensLogin() {
        assertTrue(RuntimeEnvironment.getApplication() is PulseApplication)
        UserManager.logout()
        val guide = launch()
        assertEquals(View.GONE, guide.findViewById<View>(R.id.layout_switch_ip).visibility)
        playSplash(guide)
        assertEquals(PulseMarchLoginActivity::class.java.name, nextStarted(guide))
        assertTrue(guide.isFinishing)
    }

    /**
     * With a stored token the launcher asks for the smart wallets: with one it opens main; with none, or
     * when the query fails, the wallet-bind page.
     */
    @Test
    fun storedTokenOpensMainOrWalletBind() {
        UserManager.setUserToken("tok-1001")
        val cases = listOf(
            """[{"address":"0xabc","chainName":"base"}]""" to SocialTradeMainActivity::class.java,
            "[]" to BindSmartWalletToAccountActivity::class.java,
            null to BindSmartWalletToAccountActivity::class.java)
        // the answers queue in order, one per launch
        for ((wallets, _) in cases) backend.on("pulse-user/users/web3/wallet/query", wallets ?: "null", code = if (wallets == null) 500 else 0)
        for ((wallets, next) in cases) {
            PulseWalletManager.clearWalletState()
            val guide = launch()
            playSplash(guide)
            waitFor("next screen for $wallets") { guide.isFinishing }
            assertEquals(next.name, nextStarted(guide))
            assertEquals("SmartWallet", backend.last("pulse-user/users/web3/wallet/query").requestUrl!!.queryParameter("channel"))
        }
    }

    /** On the wallet-bind page, a check that finds the user's smart wallet ends on the success page. */
    @Test
    fun walletBindPageFindsTheWallet() {
        UserManager.setUserToken("tok-1001")
        PulseWalletManager.clearWalletState()
        backend.on("pulse-user/users/web3/wallet/query", """[{"address":"0xabc","chainName":"base"}]""")
        val page = Robolectric.buildActivity(BindSmartWalletToAccountActivity::class.java).setup().get()
        waitFor("success page") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            page.findViewById<View>(R.id.pageSuccess).visibility == View.VISIBLE
        }
    }

    /**
     * The hidden gesture on the login screen arms the picker; on the next launch it shows the active
     * environment in red, and a choice points the API at the new host and goes on with the splash.
     */
    @Test
    fun pickerSwitchesTheBackendHost() {
        LoginMarchViewModel().restartAppAfterDomainSwitch()
        val guide = launch()
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.layout_switch_ip).visibility)
        assertEquals(Color.RED, guide.findViewById<TextView>(R.id.ip_prd).currentTextColor)

        guide.findViewById<View>(R.id.ip_dev).performClick()
        assertEquals("https://dev-api10.community.example/", ApiConfig.apiBaseUrl)
        assertEquals(1, AppEnvKeys.getIpStatus())
        assertEquals(View.GONE, guide.findViewById<View>(R.id.layout_switch_ip).visibility)
        // the picker is offered on the first launch of the process only
        assertEquals(false, GuideActivity.shouldShowIpSwitch())
    }
}
