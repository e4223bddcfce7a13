package com.selnenor.pulse.wallet

import android.view.View
import app.core.AppContext
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import com.selnenor.pulse.ui.social.wallet.recovery.SmartWalletPasskeyRebindActivity
import com.selnenor.pulse.ui.social.wallet.recovery.WalletRegenerateAndVerifyActivity
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo
import com.selnenor.pulse.ui.social.wallet.recovery.bean.PasskeyRecoverSummary
import com.selnenor.pulse.ui.social.wallet.recovery.manager.WalletRecoverManager
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * J20 binding a social account to the wallet and J21 regenerating the passkey: WalletRegenerateAndVerifyActivity,
 * and WalletRecoverManager for the rest. WalletAccountBindActivity cannot be driven here: its load starts from
 * SmartRefreshLayout.autoRefresh, which with no refresh header (no default header creator is set anywhere)
 * falls back from PullDownToRefresh to None without calling the refresh listener. The steps after the passkey
 * and Google sign-in prompts need Play Services, as SmartWalletPasskeyRebindActivity does from its start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WalletRecoveryTest {
    @get:Rule val backend = Backend()

    @Before
    fun app() {
        AppContext.application = RuntimeEnvironment.getApplication()
        UserManager.updateUserInfo(UserBean(userId = 1001))
    }

    /** J20: a Google bind found is kept for the user (no second query); another user asks again. */
    @Test
    fun googleBindIsCachedPerUser() {
        backend.on("pulse-user/users/wallet/bind/query", """[{"jwtSource":"Google","status":"BINDED","walletBindDetails":null}]""")
            .on("pulse-user/users/wallet/bind/query", "[]")
        val answers = mutableListOf<Boolean>()
        WalletRecoverManager.checkGoogleBind { answers.add(it) }
        waitFor("bind query") { answers.size == 1 }
        WalletRecoverManager.checkGoogleBind { answers.add(it) }
        assertEquals(listOf(true, true), answers)
        assertEquals(1, backend.calls("pulse-user/users/wallet/bind/query").size)

        UserManager.updateUserInfo(UserBean(userId = 1002))
        WalletRecoverManager.checkGoogleBind { answers.add(it) }
        waitFor("new user's query") { answers.size == 3 }
        assertEquals(false, answers[2])
        assertEquals(2, backend.calls("pulse-user/users/wallet/bind/query").size)
    }

    /**
     * J20: the owner bind posts the challenge and op hash for Google; a refused bind reaches onFail; the bind
     * check asks for Google and hands a false answer to onSuccess.
     */
    @Test
    fun bindOwnerAndCheck() {
        backend.on("pulse-user/users/wallet/bind/owner", """{"success":true}""")
            .on("pulse-user/users/wallet/bind/owner", """{"success":false}""")
            .on("pulse-user/users/wallet/bind/check/success", """{"success":false}""")
        val steps = mutableListOf<Any>()
        WalletRecoverManager.bindOwner("ch", "code", "0xab", { steps.add("bound") }, { steps.add(it.errorCode) })
        waitFor("bind") { steps.size == 1 }
        val body = JSONObject(backend.last("pulse-user/users/wallet/bind/owner").body.readUtf8())
        assertEquals("0xab", body.getString("userOpHash"))
        assertEquals("google", body.getString("jwtSource"))
        WalletRecoverManager.bindOwner("ch", "code", "0xab", { steps.add("bound") }, { steps.add(it.errorCode) })
        waitFor("refused bind") { steps.size == 2 }
        WalletRecoverManager.checkBindSuccess({ steps.add(it) }, { steps.add(it.errorCode) })
        waitFor("bind check") { steps.size == 3 }
        assertEquals(listOf<Any>("bound", -1000000, false), steps)
        assertEquals("google", backend.last("pulse-user/users/wallet/bind/check/success").requestUrl!!.queryParameter("jwtSource"))
    }

    /**
     * J21: the remaining regenerations come from the summary; the new passkey goes up with the Google
     * signature and device; a refused regeneration reaches onFail; the regenerate check hands its answer on.
     */
    @Test
    fun regeneratePasskey() {
        backend.on("pulse-user/users/passkey/summary", """{"totalRegenerateCount":3,"remainRegenerateCount":1}""")
            .on("pulse-user/users/passkey/regenerate", """{"success":true}""")
            .on("pulse-user/users/passkey/regenerate", """{"success":false}""")
            .on("pulse-user/users/passkey/regenerate/check/success", """{"success":true}""")
        var summary: PasskeyRecoverSummary? = null
        WalletRecoverManager.fetchPasskeySummary({ summary = it }, { throw it })
        waitFor("summary") { summary != null }
        assertEquals(1, summary!!.remainRegenerateCount)

        val steps = mutableListOf<Any>()
        WalletRecoverManager.regeneratePasskey("ch", "code", newPasskey(), "sig", { steps.add("ok") }, { steps.add(it.errorCode) })
        waitFor("regenerate") { steps.size == 1 }
        val body = JSONObject(backend.last("pulse-user/users/passkey/regenerate").body.readUtf8())
        assertEquals("sig", body.getString("signature"))
        assertEquals("ANDROID", body.getString("platform"))
        assertEquals("AQI", JSONObject(body.getString("credential")).getString("id"))
        WalletRecoverManager.regeneratePasskey("ch", "code", newPasskey(), "sig", { steps.add("ok") }, { steps.add(it.errorCode) })
        waitFor("refused") { steps.size == 2 }
        WalletRecoverManager.checkPasskeyRegenerateSuccess({ steps.add(it) }, { steps.add(it.errorCode) })
        waitFor("check") { steps.size == 3 }
        assertEquals(listOf<Any>("ok", -1000000, true), steps)
    }

    /**
     * J21 screen: the verify page shows the regenerations left with the bound Google account chosen; verifying
     * leads on to the passkey rebind; with none left, verify stays off.
     */
    @Test
    fun verifyPageLeadsToRebind() {
        backend.on("pulse-user/users/passkey/summary", """{"totalRegenerateCount":3,"remainRegenerateCount":1}""")
            .on("pulse-user/users/passkey/summary", """{"totalRegenerateCount":3,"remainRegenerateCount":0}""")
            .on("pulse-user/users/passkey/regenerate/check/success", """{"success":true}""")
            .on("pulse-user/users/web3/wallet/query", "[]")
        val google = WalletBindInfo(jwtSource = "google", status = "BINDED", jwtEmail = "a@example.com", walletBindDetails = null)
        val passkey = AuthCredentialBean(credId = "c1", userId = 1001, pubKey = "0x04", deviceType = "android")
        fun open(): WalletRegenerateAndVerifyActivity {
            WalletRegenerateAndVerifyActivity.start(RuntimeEnvironment.getApplication(), passkey, listOf(google))
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            val page = Robolectric.buildActivity(WalletRegenerateAndVerifyActivity::class.java, intent).setup().get()
            waitFor("summary") { page.findViewById<View>(R.id.tvTimesTip).visibility == View.VISIBLE }
            return page
        }
        val page = open()
        val verify = page.findViewById<View>(R.id.btnVerify)
        assertTrue(verify.isEnabled)
        verify.performClick()
        waitFor("rebind") { page.isFinishing }
        assertEquals(SmartWalletPasskeyRebindActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)

        val spent = open()
        assertFalse(spent.findViewById<View>(R.id.btnVerify).isEnabled)
    }
}
