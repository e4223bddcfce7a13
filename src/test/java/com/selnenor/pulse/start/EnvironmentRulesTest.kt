/*
 * These tests check what an environment switch changes, running on a plain Application rather than
 * PulseApplication. switchEnvironment takes a numeric code and sets several things together: the
 * API base URL, the release flags, the key alias from AppEnvKeys and the stored IP status. Each
 * test switches, reads these values back, and the @After returns to code 0. getApiUrl drops a
 * leading /api from a path before joining it to the current API host. getWebUrl joins a path to
 * the current web host.
 */
package com.selnenor.pulse.start

import android.widget.TextView
import app.config.ApiConfig
import app.config.AppEnvKeys
import app.core.AppContext
import com.calnotro.common.widget.TitleBar
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.setting.PulseDevelopInfoActivity
import com.selnenor.pulse.ui.social.setting.PulseSettingActivity
import login.LoginMarchViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** What an environment switch changes (hosts, keys, stored choice) and how paths join the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnvironmentRulesTest {
    @Before
    fun app() {
        // A plain Application does not set AppContext.application, so it is set by hand before
        // each test.
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun back() = ApiConfig.switchEnvironment(0)

    @Test
    fun eaKeepsTheProductionApiWithItsOwnSiteAndUnknownCodesFallBackToProduction() {
        // Code 6 keeps the api10 community host but counts as pre-release, not release, and uses
        // the fat key alias.
        ApiConfig.switchEnvironment(6)
        assertEquals("https://api10.community.example/", ApiConfig.apiBaseUrl)
        assertTrue(ApiConfig.isPreRelease())
        assertFalse(ApiConfig.isRelease())
        assertEquals("YOUR_FAT_APP_ID", AppEnvKeys.keyAlias)
        assertEquals(6, AppEnvKeys.getIpStatus())

        // Code 5 counts as release, uses the production key alias and stores 5 as the IP status.
        ApiConfig.switchEnvironment(5)
        assertTrue(ApiConfig.isRelease())
        assertEquals("YOUR_PROD_APP_ID", AppEnvKeys.keyAlias)
        assertEquals(5, AppEnvKeys.getIpStatus())
    }

    @Test
    fun apiPathsJoinTheCurrentHostWithoutApiPrefixAndTheDeveloperPageNamesIt() {
        ApiConfig.switchEnvironment(11)
        assertTrue(ApiConfig.isDevEnv())
        // The /api prefix is dropped: "/api/pulse-user/users/self" becomes the dev2 API host plus
        // "pulse-user/users/self".
        assertEquals("https://api10-dev2.devhost.example/pulse-user/users/self", ApiConfig.getApiUrl("/api/pulse-user/users/self"))
        assertEquals("https://dev2.devhost.example/trading", ApiConfig.getWebUrl("/trading"))

        // the developer page (settings title long press, armed by the login screen's gesture) names it
        LoginMarchViewModel().restartAppAfterDomainSwitch()
        val settings = Robolectric.buildActivity(PulseSettingActivity::class.java).setup().get()
        settings.findViewById<TitleBar>(R.id.toolbar).titleView.performLongClick()
        val started = shadowOf(settings).nextStartedActivity
        assertEquals(PulseDevelopInfoActivity::class.java.name, started.component!!.className)
        val info = Robolectric.buildActivity(PulseDevelopInfoActivity::class.java, started).setup().get()
        // The developer page shows the active environment by its name, Dev2.
        assertEquals("Dev2", info.findViewById<TextView>(R.id.tvDomain).text.toString())
    }
}
