/*
 * Runs passkey-based smart-wallet flows for an activity and reports progress through one LiveData
 * of WalletUiState. There are three entry points. login checks passkey support, fetches a
 * challenge, creates a passkey, loads chains, authenticates the wallet and then logs the account
 * in. startWalletCheck first looks for an existing wallet and runs the passkey chain plus a bind
 * call only when none is found. bindSmartWallet signs in with an existing passkey against a bind
 * challenge. Stages are chained through nested callbacks, so a failure at any stage skips the rest
 * and goes to the one fail handler passed down.
 */
package com.selnenor.pulse.ui.smart.client

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.info.AppInfoManager
import app.auth.LineAuthOptions
import app.wallet.popup.WalletBridge
import kit.params.WalletCreateParams
import codec.Base64Helper
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.DeviceIdUtils
import com.selnenor.pulse.manager.pulse.item.LoginResultBean
import com.selnenor.pulse.manager.wallet.WalletManager2
import com.selnenor.pulse.ui.base.BaseActivity
import com.selnenor.pulse.ui.smart.bean.WalletStep
import com.selnenor.pulse.ui.social.wallet.bean.ChallengeBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import com.selnenor.pulse.ui.social.wallet.param.WalletCreateDetail
import com.calnotro.common.util.ktx.launchInActivity
import com.calnotro.lib.model.user.PulseUserInfo
import com.calnotro.lib.model.user.UserBean
import kotlinx.coroutines.delay
import app.passkey.PasskeyManager
import wallet2.CreateSmartParam
import walletstate.WalletUiState
import app.user.UserAuthApi
import app.user.UserManager
import app.firebase.WalletUtils

/**
 * The activity is passed to the passkey calls and hosts every coroutine started through
 * launchInActivity.
 */
class PasskeyWalletClient(val activity: BaseActivity) {

    /**
     * Starts as IdleState. Writes go through value, which LiveData requires on the main thread.
     */
    private val state = MutableLiveData<WalletUiState>(WalletUiState.IdleState())
    /**
     * Read-only view for observers; only this class writes, through state.
     */
    val stateData: LiveData<WalletUiState> = state

    /**
     * Login flow: passkey check, passkey creation, wallet creation, then account login
     */
    public fun login(options: LineAuthOptions, onSuccess: (LoginResultBean) -> Unit, onFail: (SelnenorException) -> Unit) {
        // Resets to DoneState before the first step state so observers see a new run begin.
        state.value = WalletUiState.DoneState()
        // Terminal success handler. FlagState carries whether the server registered a new user,
        // and it is set before the caller's onSuccess runs.
        val onLoginSuccess: (LoginResultBean) -> Unit = { result ->
            updateStep(WalletStep.CREATE_ACCOUNT_END)
            state.value = WalletUiState.FlagState(result.isRegister)
            onSuccess(result)
        }
        // Every failing stage of login ends here. The failure is reported, its trailing period is
        // removed, and ErrorState is set before onFail, so observers and the caller see the same
        // trimmed message.
        val onLoginFail: (SelnenorException) -> Unit = { exception ->
            WalletBridge.reportCreateFailed(exception)
            stripErrorPeriod(exception)
            state.value = WalletUiState.ErrorState(exception)
            onFail(exception)
        }
        updateStep(WalletStep.CHECK_START)
        // onSuccess receives the challenge bean, the new credential, the chain-to-address map and
        // the signature gathered along the chain.
        startPasskeyCheck(
            onProgress = { step -> updateStep(step) },
            onSuccess = { bean, credential, addressMap, signature ->
                activity.launchInActivity {
                    updateStep(WalletStep.CREATE_ACCOUNT_START)
                    // Wait a little longer while the ad id is not ready yet
                    if (AppInfoManager.getInstance().getAdjustId().isNullOrEmpty()) {
                        // Waits 2000 ms only when the id is empty. An id that is still empty
                        // afterwards does not stop the flow.
                        delay(2000L)
                    }
                    processSuccess(options, bean, credential, addressMap, signature, onLoginSuccess, onLoginFail)
                }
            },
            onFail = onLoginFail
        )
    }


    /**
     * First link of the passkey chain: it runs the availability check, then fetchChallenge. If
     * passkeys are unsupported, onFail runs and no later stage starts.
     */
    private fun startPasskeyCheck(
        onProgress: (WalletStep) -> Unit, onSuccess: (ChallengeBean, PublicKeyCredential, Map<String, String>, String) -> Unit, onFail: (SelnenorException) -> Unit
    ) {
        onProgress(WalletStep.CHECK_PASSKEY_START)
        PasskeyManager.checkAvailability(activity, onSupported = {
            onProgress(WalletStep.CHECK_PASSKEY_END)
            fetchChallenge(onProgress, onSuccess, onFail)
        }, onFail = onFail)
    }


    /**
     * The bean is captured here so it can be passed to onSuccess together with the credential,
     * addresses and signature produced later.
     */
    private fun fetchChallenge(
        onProgress: (WalletStep) -> Unit, onSuccess: (bean: ChallengeBean, credential: PublicKeyCredential, addressMap: Map<String, String>, signature: String) -> Unit, onFail: (SelnenorException) -> Unit
    ) {
        onProgress(WalletStep.FETCH_CHALLENGE_START)
        PulseWalletModel.requestChallenge(
            onSuccess = { bean ->
                onProgress(WalletStep.FETCH_CHALLENGE_END)
                startPasskeyCreate(
                    activity,
                    UserManager.instance.currentUserInfo,
                    bean,
                    onProgress,
                    onSuccess = { credential ->
                        fetchChains(credential, onProgress, { addressMap, signature ->
                            onSuccess(bean, credential, addressMap, signature)
                        }, onFail)
                    }, onFail = onFail
                )
            }, onFail = onFail
        )
    }

    /**
     * Loads smart-wallet chain info, then authenticates with the passkey credential to get a
     * per-chain address map and a signature.
     */
    private fun fetchChains(
        credential: PublicKeyCredential,
        onProgress: (WalletStep) -> Unit, onSuccess: (addressMap: Map<String, String>, signature: String) -> Unit, onFail: (SelnenorException) -> Unit
    ) {
        onProgress(WalletStep.FETCH_CHAIN_START)
        PulseWalletManager.loadSmartWallets(onSuccess = { chainInfos ->
            activity.launchInActivity {
                // Wait briefly while the ad id is not ready yet
                if (AppInfoManager.getInstance().getAdjustId().isNullOrEmpty()) {
                    delay(1500L)
                }
                onProgress(WalletStep.FETCH_CHAIN_END)
                // Chain names are sent before the empty check, so an empty list is still reported
                // to the bridge.
                WalletBridge.sendChallengeChains(chainInfos.map { it.chainName })
                if (chainInfos.isEmpty()) {
                    // Fails with code -3 instead of trying to create a wallet with no chains.
                    onFail(SelnenorException.create(-3))
                } else {
                    onProgress(WalletStep.CREATE_WALLET_START)
                    // Uses the endpoint of the first virtual chain; it falls back to an empty
                    // string when there is no chain or the endpoint is null.
                    val activeRpc = PulseWalletManager.getVirtualChains().firstOrNull()?.networkEndpoint ?: ""
                    val params = WalletCreateParams(chainInfos, activeRpc)
                    WalletManager2.authenticateWithPasskey(params, credential, { addressMap, signature ->
                        onProgress(WalletStep.CREATE_WALLET_END)
                        onSuccess(addressMap, signature)
                    }, onFail)
                }
            }
        }, onFail)


    }


    /**
     * Drops a trailing period from the error message
     */
    private fun stripErrorPeriod(exception: SelnenorException) {
        // runCatching swallows any exception from reading or setting the message, so trimming
        // cannot interrupt the fail handlers.
        runCatching {
            exception.errorMsg?.apply {
                // length > 1 leaves a message of just "." unchanged. "Failed." becomes "Failed",
                // while "Done.." loses only one period.
                if (length > 1 && endsWith('.')) {
                    exception.errorMsg = substring(0, length - 1)
                }
            }
        }
    }

    /**
     * Builds the login payload from the challenge, signature, addresses and credential JSON, then
     * logs in with it.
     */
    private fun processSuccess(options: LineAuthOptions, bean: ChallengeBean, credential: PublicKeyCredential, addressMap: Map<String, String>, signature: String, onSuccess: (LoginResultBean) -> Unit, onFail: (SelnenorException) -> Unit) {
        updateStep(WalletStep.CREATE_ACCOUNT_START)
        val createStr = CreateSmartParam(
            challenge = bean.challenge,
            signature = signature,
            walletCreateDetailList = addressMap.map { (chainName, walletName) ->
                WalletCreateDetail(address = walletName, chainName = chainName)
            },
            code = bean.code,
            credential = credential.toJson()
        )
        // In login the id can be checked three times, so the waits add up to at most 1500 + 2000 +
        // 1500 = 5000 ms.
        activity.launchInActivity {
            if (AppInfoManager.getInstance().getAdjustId().isNullOrEmpty()) {
                delay(1500L)
            }
            UserAuthApi.loginWithSmartWallet(options, createStr, { userBean ->
                finishLogin(userBean, onSuccess)
            }, onFail)
        }

    }

    /**
     * Maps the server's registerUser flag into the result; login's success handler then sets the
     * final FlagState.
     */
    private fun finishLogin(bean: UserBean, onSuccess: (LoginResultBean) -> Unit) {
        updateStep(WalletStep.CREATE_ACCOUNT_END)
        onSuccess(LoginResultBean(isRegister = bean.registerUser))
    }

    /**
     * Identical to setStep; both replace the whole state with a StepState.
     */
    private fun updateStep(step: WalletStep) {
        state.value = WalletUiState.StepState(step)
    }

    /**
     * Start wallet check flow
     */

    fun startWalletCheck(
    ) {
        // Resets to DoneState, as login does.
        state.value = WalletUiState.DoneState()
        // Sets FlagState with default arguments, unlike login, which passes isRegister.
        val onWalletCreated = {
            setStep(WalletStep.CREATE_ACCOUNT_END)
            state.value = WalletUiState.FlagState()
        }
        // Same handling as login's fail handler, but there is no outer callback, so failures
        // surface only through ErrorState.
        val onFail: (SelnenorException) -> Unit = { exception ->
            WalletBridge.reportCreateFailed(exception)
            stripErrorPeriod(exception)
            state.value = WalletUiState.ErrorState(exception)
        }
        setStep(WalletStep.CHECK_START)
        // The first lambda runs only when no wallet exists and starts the passkey flow. The second
        // runs when a wallet already exists and completes the check, with no passkey step.
        checkAddress({
            startPasskeyCheck(onProgress = { setStep(it) }, onSuccess = { bean, credential, addressMap, signature ->
                bindAccount(bean, credential, addressMap, signature, onWalletCreated, onFail)
            }, onFail = onFail)
        }, {
            onWalletCreated()
        }, onFail = onFail)
    }


    /**
     * Fast path: if the user already has a Pulse address, the wallet query is skipped. Otherwise
     * ensureSmartWallets runs and hasSmartWallets decides which callback fires.
     */
    private fun checkAddress(
        onNoWallet: () -> Unit, onWalletCreated: () -> Unit, onFail: (SelnenorException) -> Unit
    ) {
        setStep(WalletStep.CHECK_ADDRESS_START)
        if (UserManager.instance.isPulseAddressSet()) {
            onWalletCreated()
        } else {
            PulseWalletManager.ensureSmartWallets({
                activity.launchInActivity {
                    // Wait briefly while the ad id is not ready yet
                    if (AppInfoManager.getInstance().getAdjustId().isNullOrEmpty()) {
                        delay(1500L)
                    }
                    if (PulseWalletManager.hasSmartWallets()) {
                        onWalletCreated()
                    } else {
                        // CHECK_ADDRESS_END is set only on the no-wallet branch; the wallet-found
                        // branches go straight to onWalletCreated.
                        setStep(WalletStep.CHECK_ADDRESS_END)
                        onNoWallet()
                    }
                }
            }, onFail)
        }

    }

    /**
     * Bind the wallet account (calls the bind wallet API)
     */
    private fun bindAccount(
        bean: ChallengeBean,
        credential: PublicKeyCredential,
        addressMap: Map<String, String>,
        signature: String,
        onWalletCreated: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Same payload shape as processSuccess. k is the chain name and v the address, passed to
        // WalletCreateDetail by position.
        val bindParams = CreateSmartParam(
            challenge = bean.challenge, signature = signature, walletCreateDetailList = addressMap.map { (k, v) -> WalletCreateDetail(v, k) }, code = bean.code, credential = credential.toJson()
        )
        activity.launchInActivity {
            setStep(WalletStep.BIND_ACCOUNT_START)
            if (AppInfoManager.getInstance().getAdjustId().isNullOrEmpty()) {
                delay(1500L)
            }
            // Unlike login, this path calls createWallet and never logs in; success only marks the
            // bind step done.
            PulseWalletModel.createWallet(bindParams, {
                setStep(WalletStep.BIND_ACCOUNT_END)
                onWalletCreated()
            }, onFail)
        }
    }

    /**
     * Create a passkey
     */
    private fun startPasskeyCreate(
        activity: BaseActivity, userInfo: PulseUserInfo, bean: ChallengeBean, onProgress: (WalletStep) -> Unit, onSuccess: (PublicKeyCredential) -> Unit, onFail: (SelnenorException) -> Unit
    ) {
        onProgress(WalletStep.CREATE_PASSKEY_START)
        // The user name doubles as the passkey id passed to createPasskey.
        val userName = buildUserName(userInfo)
        PasskeyManager.createPasskey(
            activity = activity,
            id = userName,
            name = WalletUtils.getWalletDisplayName(),
            challenge = bean.challenge,
            domain = WalletUtils.getWalletDomain(),
            onSuccess = { credential ->
                onProgress(WalletStep.CREATE_PASSKEY_END)
                onSuccess(credential)
            },
            onFail = onFail
        )
    }

    private fun setStep(step: WalletStep) {
        state.value = WalletUiState.StepState(step)
    }


    /**
     * Build passkey username with user ID and device ID
     */
    private fun buildUserName(userInfo: PulseUserInfo): String {
        // If the device id is empty, the current time in milliseconds stands in, so the name
        // differs on each call. For example, user 42 on device abc gives "42-abc".
        val deviceId = DeviceIdUtils.getDeviceId().ifEmpty { System.currentTimeMillis().toString() }
        return "${userInfo.userId}-${deviceId}"
    }

    /**
     * Leaves state untouched; the caller learns the outcome only through callbacks, with the
     * trailing period already removed on failure.
     */
    fun bindSmartWallet(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val onBindFail: (SelnenorException) -> Unit = { exception ->
            stripErrorPeriod(exception)
            onFail(exception)
        }
        PasskeyManager.checkAvailability(activity, onSupported = {
            requestBindChallenge(options, onSuccess, onBindFail)
        }, onFail = { onBindFail(it) })
    }

    private fun requestBindChallenge(
        options: LineAuthOptions,
        onSuccess: (LoginResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Asks for a challenge of the bind type and signs it with an existing passkey; no passkey
        // is created on this path.
        PulseWalletModel.requestChallenge("WEB3_SMART_WALLET_BIND",
            onSuccess = { bean: ChallengeBean ->
                PasskeyManager.signIn(
                    activity = activity,
                    challenge = bean.challenge.toByteArray(Charsets.UTF_8),
                    rpId = WalletUtils.getWalletDomain(),
                    allowCredentialBase64 = null,
                    onSuccess = { credential ->
                        // Successfully obtained credential from Passkey
                        UserAuthApi.loginWithPasskey(
                            options = options,
                            challenge = bean.challenge,
                            code = bean.code,
                            credential = credential.toJson(),
                            onSuccess = { userBean -> onSuccess(LoginResultBean(isRegister = userBean.registerUser)) },
                            onFail = onFail
                        )
                    },
                    onFail = onFail
                )
            },
            onFail = onFail
        )
    }

}
