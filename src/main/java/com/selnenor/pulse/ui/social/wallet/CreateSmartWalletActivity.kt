/*
 * Drives a screen that creates a passkey-backed smart wallet and switches between a passkey
 * prompt, a binding page, and success or failure pages. A tap on the prompt calls authenticate. If
 * smart wallets already exist, the screen closes. Otherwise it checks passkey availability,
 * requests a challenge, registers a passkey against it, derives chain addresses and sends the
 * wallet-creation request. Each stage takes a success and a failure callback and starts the next
 * stage only from its success path, so the steps run strictly in order. Failures are reported
 * through WalletBridge and shown as a warning snackbar.
 */
package com.selnenor.pulse.ui.social.wallet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.core.view.isVisible
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivityCreateSmartWalletBinding
import com.selnenor.pulse.manager.wallet.WalletManager2
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.bean.ChallengeBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.param.WalletCreateDetail

import app.net.callback.SelnenorCallback
import app.passkey.PasskeyManager
import app.ui.SnackbarHelper
import app.user.UserAuthApi
import app.wallet.popup.WalletBridge

import org.greenrobot.eventbus.EventBus
import views.ViewUtils
import kit.params.WalletCreateParams
import event.WalletEvent
import wallet2.CreateSmartParam
import com.calnotro.lib.model.user.UserBean

@NBSInstrumented
class CreateSmartWalletActivity : BaseActivity() {
    /**
     * Assigned in onCreate before initView runs; onDestroy also reads it.
     */
    private lateinit var binding: ActivityCreateSmartWalletBinding

    override fun onCreate(savedInstance: Bundle?) {
        // The instrumentation begin and end calls bracket all of onCreate, including view setup.
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstance)
        binding = ActivityCreateSmartWalletBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initView()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    private fun initView() {
        binding.backIv.setOnClickListener {
            NBSActionInstrumentation.onClickEventEnter(it)
            finish()
            NBSActionInstrumentation.onClickEventExit()
        }
        // The prompt passes in the tapped view, which stays disabled until authenticate answers
        // through either callback, blocking repeat taps during a creation. If authenticate
        // finishes the activity because wallets already exist, neither callback runs.
        binding.pagePasskeyCreate.authCallback = {
            ViewUtils.setViewEnabled(it, false)
            authenticate(
                successCB = {
                    ViewUtils.setViewEnabled(it, true)
                },
                failCB = {
                    ViewUtils.setViewEnabled(it, true)
                },
            )
        }

        // Both result pages close the screen; neither returns the user to the prompt.
        binding.pageCreateSuccess.exploreCb = {
            finish()
        }
        binding.pageCreateFail.exploreCb = {
            finish()
        }
    }

    private fun showSuccessState() {
        binding.pageBindingWallet.isVisible = false
        binding.pageCreateSuccess.setViewType(0)
        binding.pageCreateSuccess.isVisible = true
        // Refreshes the current user. Both callbacks are empty, so the screen neither waits for
        // nor reacts to the result.
        UserAuthApi.fetchSelfUser(object : SelnenorCallback<UserBean> {
            override fun onSuccess(data: UserBean) {
            }

            override fun onFailure(error: SelnenorException) {
            }
        })
        // Posted only on the success path, after the success page is shown.
        EventBus.getDefault().post(WalletEvent(1))
    }

    private fun showBindingState(
        challengeBean: ChallengeBean,
        userCredential: PublicKeyCredential,
        successCB: () -> Unit,
        failCB: () -> Unit
    ) {
        // The binding page is shown and started before the chain request, so it is visible for the
        // whole request.
        binding.pagePasskeyCreate.isVisible = false
        binding.pageBindingWallet.isVisible = true
        binding.pageBindingWallet.start()
        requestChainInfo(challengeBean, userCredential, {
            // On success, the caller's callback runs before the success page appears. On failure,
            // the report, warning and fail page come first and failCB runs last.
            successCB()
            showSuccessState()
        }, { e ->
            WalletBridge.reportCreateFailed(e)
            SnackbarHelper.showWarning(e.errorMsg);
            showFailState()
            failCB()
        })
    }

    private fun showFailState() {
        binding.pageBindingWallet.isVisible = false
        binding.pageCreateFail.isVisible = true
    }

    private fun authenticate(
        successCB: () -> Unit,
        failCB: () -> Unit
    ) {
        // Re-enabled by showAuthError or createWalletFlow's errorCB. On the success path it stays
        // disabled but is hidden by showBindingState.
        binding.pagePasskeyCreate.isEnabled = false
        PulseWalletManager.ensureSmartWallets({
            // hasSmartWallets is read only inside ensureSmartWallets' success callback, so a user
            // who already has smart wallets leaves without creating another.
            if (PulseWalletManager.hasSmartWallets()) {
                finish()
            } else {
                checkPasskeyAndCreate(successCB, failCB)
            }
        }, {
            showAuthError(it)
            failCB()
        })
    }

    private fun checkPasskeyAndCreate(
        successCB: () -> Unit,
        failCB: () -> Unit
    ) {
        val checkCB: () -> Unit = {
            createWalletFlow(successCB, failCB)
        }
        // Only the success lambda continues to createWalletFlow; the failure lambda receives the
        // exception.
        PasskeyManager.checkAvailability(this, checkCB) {
            showAuthError(it)
            failCB()
        }
    }

    /**
     * Shared by the wallet-check and availability failures; it undoes the disable from
     * authenticate so the prompt can be tapped again.
     */
    private fun showAuthError(e: SelnenorException) {
        binding.pagePasskeyCreate.isEnabled = true
        SnackbarHelper.showWarning(e.errorMsg);
        WalletBridge.reportCreateFailed(e)
    }

    private fun createWalletFlow(
        successCB: () -> Unit,
        failCB: () -> Unit
    ) {
        // Loading stays up across both the challenge request and passkey registration. It is
        // dismissed either in errorCB or once registration returns a credential.
        showLoading()
        // One handler serves both challenge and registration failures: it calls the caller's
        // failCB, reports, hides loading, warns and re-enables the prompt.
        val errorCB: (SelnenorException) -> Unit = {
            failCB()
            WalletBridge.reportCreateFailed(it)
            dismissLoading()
            SnackbarHelper.showWarning(it.errorMsg);
            binding.pagePasskeyCreate.isEnabled = true
        }
        // 先拿到 challenge
        fetchChallenge({ bean ->
            PulseWalletManager.registerPasskey(
                this,
                bean.challenge,
                { response ->
                    dismissLoading()
                    // The same ChallengeBean is passed on because its challenge and code are later
                    // placed in the create request.
                    showBindingState(bean, response, successCB, failCB)
                }, errorCB
            )
        }, errorCB)

    }

    private fun fetchChallenge(
        successCB: (ChallengeBean) -> Unit,
        failCB: (SelnenorException) -> Unit
    ) {
        // Maps PulseWalletModel's named callbacks onto the positional ones used in this class.
        PulseWalletModel.requestChallenge(onSuccess = { bean -> successCB(bean) }, onFail = failCB)
    }

    private fun requestChainInfo(
        challengeBean: ChallengeBean,
        userCredential: PublicKeyCredential,
        successCB: () -> Unit,
        failCB: (SelnenorException) -> Unit
    ) {
        PulseWalletManager.loadSmartWallets({ chainInfos ->
            WalletBridge.sendChallengeChains(chainInfos.map { it.chainName })
            if (chainInfos.isEmpty()) {
                // An empty chain list fails through the same path as a request error and stops
                // before any passkey signing.
                failCB(SelnenorException.create(-3))
                return@loadSmartWallets
            }
            // networkEndpoint 用 virtual chain 的 networkEndpoint
            val networkEndpoint = PulseWalletManager.getVirtualChains().firstOrNull()?.networkEndpoint ?: ""
            // The endpoint comes from the first virtual chain. With no virtual chains it falls
            // back to an empty string rather than failing.
            val createWalletParam = WalletCreateParams(
                chainInfos,
                networkEndpoint,
            )
            // Uses the credential from registerPasskey and yields an address map plus a signature.
            // Its failure goes straight to failCB.
            WalletManager2.authenticateWithPasskey(
                createWalletParam,
                userCredential,
                { addressMap, signature ->
                    val requestId = challengeBean.challenge
                    val nonce = signature
                    val addrList = addressMap.map {
                        // Arguments go value first, then key; swapping them would exchange the two
                        // fields in every detail.
                        WalletCreateDetail(it.value, it.key)
                    }
                    val code = challengeBean.code
                    // The whole credential is serialized to JSON and sent alongside the signature.
                    val attestationParam = userCredential.toJson()
                    val createSmartParam = CreateSmartParam(
                        requestId,
                        nonce,
                        addrList,
                        code = code,
                        credential = attestationParam
                    )
                    // Its outcome goes directly to the handlers built in showBindingState.
                    PulseWalletModel.createWallet(
                        createSmartParam,
                        successCB,
                        failCB
                    )
                },
                failCB
            )
        }, failCB)
    }


    override fun onDestroy() {
        super.onDestroy()
        // The binding page is stopped only while still visible, which happens when the screen is
        // destroyed during the chain request. Once success or failure hides the page, this check
        // skips stop.
        if (binding.pageBindingWallet.isVisible) {
            binding.pageBindingWallet.stop()
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        // The base settings are applied first, then full screen is enabled and the status bar
        // colour is cleared.
        settings.enableFullScreen()
            .clearStatusBarColor()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Touch and key events reach the instrumentation before normal dispatch; the framework's
        // result is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle override brackets its super call with begin and end instrumentation
        // calls. onStop makes a single call before super.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, CreateSmartWalletActivity::class.java)
            // SINGLE_TOP with CLEAR_TOP reuses a running instance and drops activities above it
            // instead of stacking a second creation screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
