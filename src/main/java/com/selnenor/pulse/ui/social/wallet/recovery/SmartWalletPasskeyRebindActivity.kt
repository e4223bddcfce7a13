/*
 * Walks the user through replacing the passkey of a smart wallet, moving through stacked pages in
 * one layout: device info, create, binding, then success or fail. A tap on the create page runs a
 * chain of callbacks. First come a device support check and a regeneration check. Then a challenge
 * request and passkey registration follow, and last the credential binding in bindPasskeyWallet,
 * which ends in WalletRecoverManager.regeneratePasskey. The view binding, the passkeyInfo read
 * from the launch intent and the credential client are all set up in onCreate before any of that
 * chain can run.
 */
package com.selnenor.pulse.ui.social.wallet.recovery

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import auth.LineAuthClient
import app.wallet.popup.WalletBridge
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.android.runtime.app.SelnenorActivity
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.ActivityRegenerationSmartWalletPasskeyBinding
import com.selnenor.pulse.third.auth.CredentialAuthClient
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import com.selnenor.pulse.ui.social.wallet.bean.ChallengeBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.recovery.manager.WalletRecoverManager
import org.greenrobot.eventbus.EventBus
import app.passkey.PasskeyManager
import app.ui.SnackbarHelper
import app.ext.ActivityUtils
import views.ViewUtils

class SmartWalletPasskeyRebindActivity : BaseActivity() {
    /**
     * Assigned in onCreate. Every page switch goes through its child views, so no method may run
     * before setContentView.
     */
    lateinit var binding: ActivityRegenerationSmartWalletPasskeyBinding
    /**
     * Read from the intent in initData. It stays null when the extra is absent, and is handed to
     * the info page as it is.
     */
    var passkeyInfo: AuthCredentialBean? = null
    /**
     * Created first in onCreate because bindPasskeyWallet uses it to answer the nonce during
     * credential registration.
     */
    lateinit var googleAuthClient: CredentialAuthClient

    companion object {
        /**
         * 启动Activity的便捷方法
         */
        fun start(
            context: Context,
            passkeyInfo: AuthCredentialBean
        ) {
            val intent = Intent(context, SmartWalletPasskeyRebindActivity::class.java)
            // Together with CLEAR_TOP, an instance already running is brought forward instead of a
            // second copy being stacked on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("key_passkey_info", passkeyInfo)
            // A non-Activity context has no task to launch into, so Android requires NEW_TASK
            // here.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleAuthClient = CredentialAuthClient(this)
        binding = ActivityRegenerationSmartWalletPasskeyBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // initData must come first because initView binds the info page with passkeyInfo.
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only stop the binding page while it is shown, since showCreateFail and showCreateSuccess
        // already stop and hide it.
        if (binding.pageBindingWallet.isVisible) {
            binding.pageBindingWallet.stop()
        }
    }

    override fun onWindowSettingsCreate(settings: SelnenorActivity.WindowSettings) {
        super.onWindowSettingsCreate(settings)
        settings.enableFullScreen().clearStatusBarColor()
    }

    private fun initData() {
        passkeyInfo = ActivityUtils.getParcelableExtraCompat(intent, "key_passkey_info")
    }

    private fun initView() {
        binding.backIv.setOnClickListener {
            finish()
        }
        binding.pagePasskeyInfo.bindDeviceInfo(passkeyInfo)
        binding.pagePasskeyInfo.createCallback = {
            showCreatePage()
        }

        // The tapped view stays disabled for the whole chain and is re-enabled by either callback,
        // so a second tap cannot start another chain while one runs.
        binding.pagePasskeyCreate.authCallback = {
            ViewUtils.setViewEnabled(it, false)
            runWithAuthGuard(
                onSuccess = { ViewUtils.setViewEnabled(it, true) },
                onFail = { ViewUtils.setViewEnabled(it, true) }
            )
        }

        binding.pageCreateSuccess.exploreCb = {
            finish()
        }
        binding.pageCreateFail.exploreCb = {
            finish()
        }
    }

    fun showCreatePage() {
        binding.pagePasskeyInfo.setVisibility(View.GONE)
        binding.pagePasskeyCreate.setVisibility(View.VISIBLE)
    }

    /**
     * Swaps the create page for the binding page, then registers the credential. The bindAccount
     * step answers the nonce through googleAuthClient. With the returned signature, it passes
     * challenge, code, credential and signature to regeneratePasskey. Each failure shows the fail
     * page before onFail runs.
     */
    fun bindPasskeyWallet(
        bean: ChallengeBean,
        response: PublicKeyCredential,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        binding.pagePasskeyCreate.setVisibility(View.GONE)
        binding.pageBindingWallet.setVisibility(View.VISIBLE)
        binding.pageBindingWallet.start()

        PulseWalletManager.registerPasskeyCredential(
            credential = response,
            bindAccount = { nonce, onBindSuccessCb, onBindFailCb ->
                googleAuthClient.requestCredential(nonce, onBindSuccessCb) {
                    // Whatever failure the credential client reports is replaced by the one
                    // generic exception from createCommonFailedException.
                    onBindFailCb.invoke(createCommonFailedException())
                }
            },
            onSuccess = { sig ->
                WalletRecoverManager.regeneratePasskey(
                    bean.challenge,
                    bean.code,
                    response,
                    sig,
                    onSuccess = {
                        showCreateSuccess()
                        onSuccess.invoke()
                    },
                    onFail = {
                        showCreateFail()
                        onFail.invoke(it)
                    }
                )
            },
            onFail = { showCreateFail(); onFail.invoke(it) }
        )
    }

    /**
     * Runs the device support check, then the regeneration check. A failure in either shows the
     * error, re-enables the create page and reports the failure.
     */
    fun runWithAuthGuard(onSuccess: () -> Unit, onFail: () -> Unit) {
        PasskeyManager.checkAvailability(
            this,
            onSupported = {
                // 获取到的结果，不论是不是fail，都继续走wallet regenerate流程
                WalletRecoverManager.checkPasskeyRegenerateSuccess(
                    onSuccess = {
                        regenerateWallet(onSuccess, onFail)
                    },
                    onFail = { showErrorAndReset(it); onFail.invoke() }
                )
            },
            onFail = {
                showErrorAndReset(it)
                onFail.invoke()
            }
        )
    }

    fun regenerateWallet(onSuccess: () -> Unit, onFail: () -> Unit) {
        // The loading stays up through the challenge request and passkey registration, and is
        // dismissed before the binding page takes over.
        showLoading()
        // Shared by all three failure points here and passed on into bindPasskeyWallet, so a bind
        // failure shows both the fail page and this snackbar.
        val handlerFailure: (SelnenorException) -> Unit = {
            onFail.invoke()
            WalletBridge.reportCreateFailed(it)
            dismissLoading()
            SnackbarHelper.showWarningRes(R.string.pulse_passkey_creation_failed)
            binding.pagePasskeyCreate.setEnabled(true)
        }
        requestRegenerateChallenge(
            onSuccess = { bean ->
                PulseWalletManager.registerPasskey(
                    this,
                    bean.challenge,
                    onSuccess = { response ->
                        dismissLoading()
                        bindPasskeyWallet(bean, response, onSuccess, handlerFailure)
                    },
                    onFail = handlerFailure
                )
            },
            onFail = handlerFailure
        )
    }

    private fun requestRegenerateChallenge(
        onSuccess: (ChallengeBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The fixed scene string picks the challenge type, and the returned bean carries the
        // challenge and code that regeneratePasskey needs later.
        PulseWalletModel.requestChallenge("WEB3_SMART_WALLET_REGENERATE", { onSuccess.invoke(it) }, onFail)
    }

    private fun showCreateFail() {
        // Stopping before hiding means onDestroy finds the page gone and skips a second stop.
        binding.pageBindingWallet.stop()
        binding.pageBindingWallet.setVisibility(View.GONE)
        binding.pageCreateFail.setVisibility(View.VISIBLE)
        binding.pageCreateFail.showFailureText()
    }

    private fun showCreateSuccess() {
        binding.pageBindingWallet.stop()
        binding.pageBindingWallet.setVisibility(View.GONE)
        binding.pageCreateSuccess.setVisibility(View.VISIBLE)
        binding.pageCreateSuccess.setViewType(1)
        SnackbarHelper.showInfoRes(R.string.pulse_passkey_creation_successful)

        // Tells EventBus subscribers that the rebind finished.
        EventBus.getDefault().post(LineAuthClient(1))
    }

    private fun showErrorAndReset(e: SelnenorException) {
        // Re-enables the create page so the user can try again after an early failure.
        binding.pagePasskeyCreate.setEnabled(true)

        SnackbarHelper.showWarning(e.errorMsg)
        WalletBridge.reportCreateFailed(e)
    }

    fun createCommonFailedException(): SelnenorException {
        // Builds an exception with the fixed code -1000000 and the localized FundsFailed text; in
        // this class only the bindAccount failure path uses it.
        return SelnenorException.create(
            -1000000,
            getString(R.string.FundsFailed)
        )
    }
}
