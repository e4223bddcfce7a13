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

/** J2 environment switch on the launcher, with the manifest's application (PulseApplication). */
@RunWith(AppTestRunner::class)
class StartTest {
    @get:Rule val backend = Backend()

    @After
    fun production() = ApiConfig.switchEnvironment(0)

    private fun launch(): GuideActivity {
        GuideActivity.firstLaunch = true
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        return Robolectric.buildActivity(GuideActivity::class.java, main).setup().get()
    }

    private fun nextStarted(activity: GuideActivity): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    /**
     * J2: the hidden gesture on the login screen arms the picker; on the next launch it shows the active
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
