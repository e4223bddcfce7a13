package com.selnenor.pulse.wallet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network4.InterceptorRegistry
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import com.selnenor.pulse.ui.social.wallet.recovery.SmartWalletPasskeyRebindActivity
import com.selnenor.pulse.ui.social.wallet.recovery.WalletAccountBindActivity
import com.selnenor.pulse.ui.social.wallet.recovery.WalletRegenerateAndVerifyActivity
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo
import com.selnenor.pulse.ui.social.wallet.recovery.bean.PasskeyRecoverSummary
import com.selnenor.pulse.ui.social.wallet.recovery.manager.WalletRecoverManager
import com.selnenor.pulse.waitFor
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * J20 binding a social account to the wallet and J21 regenerating the passkey, from WalletAccountBindActivity;
 * WalletRecoverManager for the steps after the passkey and Google sign-in prompts, which need Play Services
 * (as SmartWalletPasskeyRebindActivity does from its start).
 */
@RunWith(AppTestRunner::class)
class WalletRecoveryTest {
    @get:Rule val backend = Backend()

    /** The device is online and the user signed in. */
    @Before
    fun app() {
        online()
        UserManager.updateUserInfo(UserBean(userId = 1001))
    }

    /** PulseApplication registers its interceptors again for each test of this JVM. */
    @After
    fun dropInterceptors() = InterceptorRegistry.interceptors.clear()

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

    /** J20: the owner bind (after the Google sign-in) posts the challenge and op hash for Google; a refused bind reaches onFail. */
    @Test
    fun bindOwner() {
        backend.on("pulse-user/users/wallet/bind/owner", """{"success":true}""")
            .on("pulse-user/users/wallet/bind/owner", """{"success":false}""")
        val steps = mutableListOf<Any>()
        WalletRecoverManager.bindOwner("ch", "code", "0xab", { steps.add("bound") }, { steps.add(it.errorCode) })
        waitFor("bind") { steps.size == 1 }
        val body = JSONObject(backend.last("pulse-user/users/wallet/bind/owner").body.readUtf8())
        assertEquals("0xab", body.getString("userOpHash"))
        assertEquals("google", body.getString("jwtSource"))
        WalletRecoverManager.bindOwner("ch", "code", "0xab", { steps.add("bound") }, { steps.add(it.errorCode) })
        waitFor("refused bind") { steps.size == 2 }
        assertEquals(listOf<Any>("bound", -1000000), steps)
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
     * J20 and J21 from the bind page: it shows the passkey and lists the bound accounts with the bind entry; the
     * bind entry asks the backend first (refused: the page loads again, now with the Google bind); the restore
     * entry opens the verify page with that list, and verifying leads on to the passkey rebind.
     */
    @Test
    fun bindPageLeadsToRebind() {
        backend.on("pulse-user/users/passkey/queryCredential", """{"current":[{"credId":"c1","userId":1001,"pubKey":"0x04","deviceType":"android","device":"Pixel"}]}""")
            .on("pulse-user/users/wallet/bind/query", """[{"jwtSource":"apple","status":"BINDED","walletBindDetails":[]}]""")
            .on("pulse-user/users/wallet/bind/query", """[{"jwtSource":"google","status":"BINDED","jwtEmail":"a@example.com","walletBindDetails":[]}]""")
            .on("pulse-user/users/wallet/bind/check/success", """{"success":false}""")
            .on("pulse-user/users/passkey/summary", """{"totalRegenerateCount":3,"remainRegenerateCount":1}""")
            .on("pulse-user/users/passkey/regenerate/check/success", """{"success":true}""")
            .on("pulse-user/users/web3/wallet/query", "[]")
        val app = RuntimeEnvironment.getApplication()
        WalletAccountBindActivity.launch(app)
        val page = Robolectric.buildActivity(WalletAccountBindActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("bind list") { rows.childCount == 2 }
        assertTrue(page.findViewById<TextView>(R.id.tvDeviceType).text.contains("Pixel"))
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { rows.getChildAt(it).findViewById<View>(R.id.btnBind).visibility })

        rows.getChildAt(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        settle()
        waitFor("reload after the refused bind") { backend.calls("pulse-user/users/wallet/bind/query").size == 2 && rows.childCount == 1 }
        assertEquals("google", backend.last("pulse-user/users/wallet/bind/check/success").requestUrl!!.queryParameter("jwtSource"))

        page.findViewById<View>(R.id.ivRestoreEntrance).performClick()
        val verify = Robolectric.buildActivity(WalletRegenerateAndVerifyActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitFor("summary") { verify.findViewById<View>(R.id.tvTimesTip).visibility == View.VISIBLE }
        verify.findViewById<View>(R.id.btnVerify).performClick()
        waitFor("rebind") { verify.isFinishing }
        assertEquals(SmartWalletPasskeyRebindActivity::class.java.name, shadowOf(verify).nextStartedActivity.component!!.className)
    }

    /** J21: with no regenerations left, verify stays off. */
    @Test
    fun verifyOffWithNoRegenerationsLeft() {
        backend.on("pulse-user/users/passkey/summary", """{"totalRegenerateCount":3,"remainRegenerateCount":0}""")
            .on("pulse-user/users/web3/wallet/query", "[]")
        val google = WalletBindInfo(jwtSource = "google", status = "BINDED", jwtEmail = "a@example.com", walletBindDetails = null)
        val passkey = AuthCredentialBean(credId = "c1", userId = 1001, pubKey = "0x04", deviceType = "android")
        WalletRegenerateAndVerifyActivity.start(RuntimeEnvironment.getApplication(), passkey, listOf(google))
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val page = Robolectric.buildActivity(WalletRegenerateAndVerifyActivity::class.java, intent).setup().get()
        waitFor("summary") { page.findViewById<View>(R.id.tvTimesTip).visibility == View.VISIBLE }
        assertFalse(page.findViewById<View>(R.id.btnVerify).isEnabled)
    }

    /** Lets the refresh layout run its pull-down animation, then the answers arrive. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
