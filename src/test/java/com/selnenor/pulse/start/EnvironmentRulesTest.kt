package com.selnenor.pulse.start

import app.config.ApiConfig
import app.config.AppEnvKeys
import app.core.AppContext
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J2: what an environment switch changes (hosts, keys, stored choice) and how paths join the host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EnvironmentRulesTest {
    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
    }

    @After
    fun back() = ApiConfig.switchEnvironment(0)

    @Test
    fun eaKeepsTheProductionApiWithItsOwnSiteAndUnknownCodesFallBackToProduction() {
        ApiConfig.switchEnvironment(6)
        assertEquals("https://api10.community.example/", ApiConfig.apiBaseUrl)
        assertTrue(ApiConfig.isPreRelease())
        assertFalse(ApiConfig.isRelease())
        assertEquals("YOUR_FAT_APP_ID", AppEnvKeys.keyAlias)
        assertEquals(6, AppEnvKeys.getIpStatus())

        ApiConfig.switchEnvironment(5)
        assertTrue(ApiConfig.isRelease())
        assertEquals("YOUR_PROD_APP_ID", AppEnvKeys.keyAlias)
        assertEquals(5, AppEnvKeys.getIpStatus())
    }

    @Test
    fun apiPathsJoinTheCurrentHostWithoutApiPrefix() {
        ApiConfig.switchEnvironment(11)
        assertTrue(ApiConfig.isDevEnv())
        assertEquals("https://api10-dev2.devhost.example/pulse-user/users/self", ApiConfig.getApiUrl("/api/pulse-user/users/self"))
        assertEquals("https://dev2.devhost.example/trading", ApiConfig.getWebUrl("/trading"))
    }
}
