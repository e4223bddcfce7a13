package com.selnenor.pulse.start

import android.os.Looper
import app.core.AppContext
import app.net.callback.SelnenorCallback
import app.pelnozo.PulseGrayConfig
import app.prefs.PreferenceStore
import app.user.OfficialInfoHolder
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.Backend
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.core.config.CoinInfoConfigManager
import com.selnenor.pulse.online
import com.selnenor.pulse.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The rules of the background jobs the main screen starts (MainTabsTest starts them): gray config, symbol list, official accounts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateAndConfigTest {
    @get:Rule val backend = Backend()

    @Before
    fun setUp() {
        AppContext.application = RuntimeEnvironment.getApplication()
        online()
    }

    /**
     * Gray switches come from pulse-user/biz-gray and are kept per user: a boolean value wins, a value
     * of another type reads false, a missing key its default.
     */
    @Test
    fun grayConfigIsKeptPerUser() {
        val path = "pulse-user/biz-gray"
        UserManager.updateUserInfo(UserBean(userId = 11))
        backend.on(path, """{"newFeed":true,"oldTab":false,"odd":"yes"}""").on(path, code = 500, msg = "down")
        PulseGrayConfig.requestConfig()
        waitFor("gray config stored") { PreferenceStore.get("selnenor_app_settings").getString("pulse_gray_config_11", "")!!.isNotEmpty() }
        settle()
        assertTrue(PulseGrayConfig.getBoolean("newFeed", false))
        assertFalse(PulseGrayConfig.getBoolean("oldTab", true))
        assertFalse(PulseGrayConfig.getBoolean("odd", true))
        assertTrue(PulseGrayConfig.getBoolean("missing", true))

        // the main screen clears and refetches; while that fails, the user's stored copy answers
        PulseGrayConfig.clearCache()
        waitFor("refetch") { backend.calls(path).size == 2 }
        assertTrue(PulseGrayConfig.getBoolean("newFeed", false))

        // another user has no copy of its own
        UserManager.updateUserInfo(UserBean(userId = 12))
        PulseGrayConfig.clearCache()
        waitFor("refetch for user 12") { backend.calls(path).size == 3 }
        assertFalse(PulseGrayConfig.getBoolean("newFeed", false))
    }

    /**
     * The symbol list (pulse-social/public/data/symbol/all) is grouped by tag name and ordered by rank,
     * dropping rows without a tag; a failed fetch is retried on the next call, a loaded list is not fetched again.
     */
    @Test
    fun symbolListIsGroupedAndFetchedOnce() {
        val path = "pulse-social/public/data/symbol/all"
        val manager = CoinInfoConfigManager.getInstance()
        manager.updateSymbolList()
        waitFor("first fetch") { backend.calls(path).size == 1 }
        assertTrue(manager.tagGroups.isEmpty())

        backend.on(path, """{"rows":[
            {"tagName":"BTC","tagId":"1","intnelRank":3,"tagValue":"btc-b"},
            {"tagName":"BTC","tagId":"2","intnelRank":1,"tagValue":"btc-a"},
            {"tagName":"ETH","tagId":"","intnelRank":1},
            {"tagName":"SOL","tagId":"4"}]}""")
        manager.updateSymbolList()
        waitFor("symbols") { manager.tagGroups.isNotEmpty() }
        assertEquals(setOf("BTC", "SOL"), manager.tagGroups.keys)
        assertEquals(listOf("btc-a", "btc-b"), manager.tagGroups["BTC"]!!.map { it.tagValue })

        manager.updateSymbolList()
        settle()
        assertEquals(2, backend.calls(path).size)
    }

    /**
     * The official accounts (pulse-social/public/data/official/info) mark users, IM users and groups as
     * official; ids of zero never match, and a failed refresh keeps the last list.
     */
    @Test
    fun officialAccounts() {
        val path = "pulse-social/public/data/official/info"
        backend.on(path, """{"officialCastTag":"news","officialUsers":[
            {"officialUserId":7,"officialImUserId":"im7","officialGroupId":70},{"officialUserId":0}]}""")
            .on(path, code = 500, msg = "down")
        fun fetch() {
            var done = false
            OfficialInfoHolder.fetchOfficialInfo(object : SelnenorCallback<Any> {
                override fun onSuccess(data: Any) { done = true }
                override fun onFailure(error: SelnenorException) { done = true }
            })
            waitFor("official info") { done }
        }
        fetch()
        assertTrue(OfficialInfoHolder.isOfficialUser(7))
        assertTrue(OfficialInfoHolder.isOfficialImUser("im7"))
        assertTrue(OfficialInfoHolder.isOfficialGroup(70))
        assertFalse(OfficialInfoHolder.isOfficialUser(0))
        assertFalse(OfficialInfoHolder.isOfficialGroup(0))
        assertFalse(OfficialInfoHolder.isOfficialImUser(""))

        fetch()
        assertEquals(2, backend.calls(path).size)
        assertTrue(OfficialInfoHolder.isOfficialUser(7))
        assertEquals("news", OfficialInfoHolder.officialInfo!!.officialCastTag)
    }

    /** Lets answers still on their way arrive. */
    private fun settle() {
        repeat(20) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() }
    }
}
