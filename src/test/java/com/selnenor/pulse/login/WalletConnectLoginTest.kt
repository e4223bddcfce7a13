package com.selnenor.pulse.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.auth.LineAuthOptions
import app.user.UserManager
import com.calnotro.lib.model.user.UserBean
import com.selnenor.pulse.AppTestRunner
import com.selnenor.pulse.Backend
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.third.auth.WalletConnectAuthClient
import com.selnenor.pulse.ui.login.march.bean.LoginType
import com.selnenor.pulse.nextStarted
import com.selnenor.pulse.waitFor
import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.valtatix.appkit.client.AppKit
import com.valtatix.appkit.client.Modal
import com.valtatix.appkit.client.WalletPeer
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/**
 * Wallet log-in, WalletConnect half: from the login screen's methods page WalletConnectAuthClient starts the kit,
 * proposes a session, the user picks a wallet, the wallet signs the server's challenge and the app logs in
 * at pulse-user/users/web3/wallet-login. The test plays the wallet on the kit's in-process relay (WalletPeer).
 */
@RunWith(AppTestRunner::class)
class WalletConnectLoginTest {
    @get:Rule val backend = Backend()
    private val metaMask = Wallet("c57ca95b47569778a828d19178114f4db188b89b763c899ba0be274e97267d96", "MetaMask Wallet", "", "metamask://", null, null)
    private val account = "eip155:1:0xab00000000000000000000000000000000000001"
    private val loginPath = "pulse-user/users/web3/wallet-login"

    private var user: UserBean? = null
    private var error: SelnenorException? = null

    @Before
    fun wallet() {
        if (metaMask !in WalletPeer.knownWallets()) WalletPeer.registerWallet(metaMask)
        for (path in listOf("pulse-user/public/users/general/challenge", "pulse-user/general/challenge")) {
            backend.on(path, """{"challenge":"Sign in to Pulse #42","code":"gc-42"}""")
        }
    }

    /** Picks the wallet in the picker; gives the pairing topic the wallet app was opened with. */
    private fun pickWallet(activity: Activity): String {
        waitFor("wallet picker") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.confirmTv) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmTv).performClick()
        val walletApp = nextStarted(activity) { it.action == Intent.ACTION_VIEW }.data!!
        assertEquals("metamask", walletApp.scheme)
        return Uri.parse(walletApp.getQueryParameter("uri")).schemeSpecificPart.substringBefore('@')
    }

    /** Starts the login below the screen and picks the wallet. */
    private fun startAndPickWallet(activity: AppCompatActivity): String {
        user = null
        error = null
        WalletConnectAuthClient.getInstance().loginWithWallet(activity, LineAuthOptions(), { _, u -> user = u }, { error = it })
        return pickWallet(activity)
    }

    private fun signRequest(): Modal.Model.SentRequest {
        waitFor("sign request") { AppKit.requests.isNotEmpty() }
        return AppKit.requests.values.single()
    }

    /**
     * The WalletConnect row starts the kit (its first use) and the picker; the wallet approves and signs
     * the challenge; the app logs in with the signature, keeps the connection and opens main.
     */
    @Test
    fun walletSignsAndAppLogsIn() {
        backend.on(loginPath, """{"userId":501,"nickName":"wc user","pulseAddress":"0xabc","registerUser":false}""")
        val screen = pickMethod(openLoginScreen(backend), LoginType.WalletConnect)
        solveCaptcha(screen)
        assertTrue(WalletPeer.approveSession(pickWallet(screen), listOf(account)))

        val request = signRequest()
        assertEquals("personal_sign", request.method)
        val params = JSONArray(request.params)
        assertEquals("0x" + "Sign in to Pulse #42".toByteArray().joinToString("") { "%02x".format(it) }, params.getString(0))
        assertEquals("0xab00000000000000000000000000000000000001", params.getString(1))
        WalletPeer.respond(request.requestId, "0x5161")

        waitFor("login") { UserManager.getUserId() == 501 }
        assertMainOpened(screen)
        val body = JSONObject(backend.last(loginPath).body.readUtf8())
        assertEquals("gc-42", body.getString("generalStartCode"))
        assertEquals("0xab00000000000000000000000000000000000001", body.getString("address"))
        assertEquals("0x5161", body.getString("signedMessage"))
        assertEquals("MetaMask", body.getString("walletName"))
        assertEquals("WalletConnect", body.getString("walletSource"))
        assertEquals(account, WalletConnectAuthClient.getInstance().loadConnectData()!!.account)
    }

    /**
     * The refusals: closing the picker (6), the wallet turning the session down (7) or refusing to sign
     * (12) each end the attempt with that code and no login call.
     */
    @Test
    fun refusalsEndTheAttemptWithoutLogin() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        user = null
        error = null
        WalletConnectAuthClient.getInstance().loginWithWallet(activity, LineAuthOptions(), { _, u -> user = u }, { error = it })
        waitFor("wallet picker") { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.ivClose) != null } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivClose).performClick()
        waitFor("picker closed") { error != null }
        assertEquals(6, error!!.errorCode)

        WalletPeer.rejectSession(startAndPickWallet(activity), "User rejected")
        waitFor("session rejected") { error != null }
        assertEquals(7, error!!.errorCode)

        assertTrue(WalletPeer.approveSession(startAndPickWallet(activity), listOf(account)))
        WalletPeer.respond(signRequest().requestId, null, errorCode = 4001, errorMessage = "User rejected")
        waitFor("sign refused") { error != null }
        assertEquals(12, error!!.errorCode)
        assertNull(user)
        assertEquals(0, backend.calls(loginPath).size)
    }
}
