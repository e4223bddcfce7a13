package com.selnenor.pulse.wallet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.network4.InterceptorRegistry
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.login.GoogleIdStandIn
import com.selnenor.pulse.online
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import com.selnenor.pulse.ui.social.wallet.recovery.SmartWalletPasskeyRebindActivity
import com.selnenor.pulse.ui.social.wallet.recovery.WalletAccountBindActivity
import com.selnenor.pulse.ui.social.wallet.recovery.WalletRegenerateAndVerifyActivity
import com.selnenor.pulse.ui.social.wallet.recovery.bean.WalletBindInfo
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Binding a social account to the wallet and regenerating the passkey, from WalletAccountBindActivity
 * and the pages it leads to; the Google sign-in answered by [GoogleIdStandIn], the passkey prompts as Play
 * Services answers them (Passkeys.kt, PlayServices.kt).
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

    /** A Google bind found is kept for the user (no second query); another user asks again. */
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

    /** The wallet of user 1001 on Optimism with its current and original passkey ([passkeyDelayMs] late); challenges for the wallet's steps. */
    private fun wallet(passkeyDelayMs: Long = 0) {
        fun key(id: String, key: String) = """{"credId":"$id","userId":1001,"pubKey":"0x04${key.repeat(64)}","deviceType":"android",
            "device":"Pixel","ownerIndexs":[{"chainNameEnum":"OPTIMISM","ownerIndex":0}]}"""
        backend.on("pulse-user/users/passkey/queryCredential", """{"current":[${key("AQI", "aa")}],"origin":[${key("AAA", "bb")}]}""", delayMs = passkeyDelayMs)
            .on("pulse-wallet/public/data/asset/config", """{"walletSupportChains":{"SMART":["OPTIMISM"]},"chainConfig":{"OPTIMISM":
                {"chainName":"optimism","chainType":"EVM","networkEndpoint":"https://rpc.example/op","networkFactoryAddress":"0x${"4e".repeat(20)}"}}}""")
            .on("pulse-user/general/challenge", """{"challenge":"Y2gy","code":"c-2"}""")
        GoogleIdStandIn.install("eyJhbGciOiJSUzI1NiJ9.eyJlbWFpbCI6ImFAZXhhbXBsZS5jb20ifQ.c2ln") // a JWT of {"email":"a@example.com"}
    }

    /**
     * Binding and regenerating from the bind page: it shows the passkey and lists the bound accounts with the bind entry; the
     * bind entry asks the backend first (refused: the page loads again); allowed, the Google sign-in and the
     * passkey sign the wallet's bind and the owner bind goes up with its op hash, then the page loads again, now
     * with the Google bind; the restore entry opens the verify page with that list, and verifying leads on to
     * the passkey rebind.
     */
    @Test
    @Config(shadows = [PasskeyPrompt::class])
    fun bindPageLeadsToRebind() {
        wallet(passkeyDelayMs = 200) // answered after the pull-down, within the 300 ms the refresh layout keeps open: it is still closing at the bind
        val apple = """[{"jwtSource":"apple","status":"BINDED","walletBindDetails":[]}]"""
        backend.on("pulse-user/users/wallet/bind/query", apple).on("pulse-user/users/wallet/bind/query", apple)
            .on("pulse-user/users/wallet/bind/query", """[{"jwtSource":"google","status":"BINDED","jwtEmail":"a@example.com","walletBindDetails":[]}]""")
            .on("pulse-user/users/wallet/bind/check/success", """{"success":false}""")
            .on("pulse-user/users/wallet/bind/check/success", """{"success":true}""")
            .on("pulse-user/users/wallet/bind/owner", """{"success":true}""")
            .on("pulse-user/users/passkey/summary", """{"totalRegenerateCount":3,"remainRegenerateCount":1}""")
            .on("pulse-user/users/passkey/regenerate/check/success", """{"success":true}""")
            .on("pulse-user/users/web3/wallet/query", "[]")
        val app = RuntimeEnvironment.getApplication()
        WalletAccountBindActivity.launch(app)
        val page = Robolectric.buildActivity(WalletAccountBindActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settle()
        val rows = page.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("bind list and passkey") { rows.childCount == 2 && page.findViewById<TextView>(R.id.tvDeviceType).text.contains("Pixel") }
        assertEquals(listOf(View.GONE, View.VISIBLE), (0..1).map { rows.getChildAt(it).findViewById<View>(R.id.btnBind).visibility })

        rows.getChildAt(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        // refused while the first refresh is still closing, the page loads again all the same
        waitFor("reload after the refused bind") { backend.calls("pulse-user/users/wallet/bind/query").size == 2 }
        assertEquals("google", backend.last("pulse-user/users/wallet/bind/check/success").requestUrl!!.queryParameter("jwtSource"))
        settle()
        Thread.sleep(600) // the list drops a tap within half a second of the last
        rows.getChildAt(1).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        PasskeyPrompt.answer(page)
        waitFor("owner bind") { backend.calls("pulse-user/users/wallet/bind/owner").isNotEmpty() }
        val owner = JSONObject(backend.last("pulse-user/users/wallet/bind/owner").body.readUtf8())
        assertEquals(listOf("Y2gy", "c-2", "google"), listOf("challenge", "code", "jwtSource").map { owner.getString(it) })
        assertTrue(owner.getString("userOpHash").isNotEmpty())
        settle()
        waitFor("reload after the bind") { backend.calls("pulse-user/users/wallet/bind/query").size == 3 && rows.childCount == 1 }

        page.findViewById<View>(R.id.ivRestoreEntrance).performClick()
        val verify = Robolectric.buildActivity(WalletRegenerateAndVerifyActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        waitFor("summary") { verify.findViewById<View>(R.id.tvTimesTip).visibility == View.VISIBLE }
        verify.findViewById<View>(R.id.btnVerify).performClick()
        waitFor("rebind") { verify.isFinishing }
        assertEquals(SmartWalletPasskeyRebindActivity::class.java.name, shadowOf(verify).nextStartedActivity.component!!.className)
    }

    /**
     * Regenerating on the rebind page: create asks the regenerate check, the new passkey (the platform's prompt answered)
     * is signed for by the Google sign-in over the wallet's nonce and goes up with that signature; the created
     * page shows.
     */
    @Test
    @Config(shadows = [PasskeyPrompt::class, PlayServicesPresent::class],
        instrumentedPackages = ["com.google.android.gms.fido.fido2.Fido2ApiClient", "com.google.android.gms.common.GoogleApiAvailability"])
    fun rebindPageRegeneratesPasskey() {
        wallet()
        backend.on("pulse-user/users/passkey/regenerate/check/success", """{"success":true}""")
            .on("pulse-user/users/passkey/regenerate", """{"success":true}""")
        val app = RuntimeEnvironment.getApplication()
        SmartWalletPasskeyRebindActivity.start(app, AuthCredentialBean(credId = "AAA", userId = 1001, pubKey = "0x04", deviceType = "android"))
        val page = Robolectric.buildActivity(SmartWalletPasskeyRebindActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        page.findViewById<View>(R.id.tvCreate).performClick()
        page.findViewById<View>(R.id.authTv).performClick()
        PasskeyPrompt.answer(page)
        waitFor("created") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); page.findViewById<View>(R.id.pageCreateSuccess).isVisible }
        val body = JSONObject(backend.last("pulse-user/users/passkey/regenerate").body.readUtf8())
        assertEquals(listOf("Y2gy", "c-2", "ANDROID"), listOf("challenge", "code", "platform").map { body.getString(it) })
        assertEquals("AQI", JSONObject(body.getString("credential")).getString("id"))
        assertTrue(body.getString("signature").isNotEmpty())
    }

    /** With no regenerations left, verify stays off. */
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
