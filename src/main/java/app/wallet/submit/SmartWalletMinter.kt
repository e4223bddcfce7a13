/*
 * Drives two wallet flows on params built by the base class's prepareOpParams. mint reports the
 * params through WalletBridge, then calls WalletManager2.deployContract with getContractAddress.
 * It reports the resulting Double before handing it to onSuccess, and every failure is reported as
 * a gas error before onFail runs. checkMintedStatus asks PulseWalletModel for the soul pass check,
 * then shows a GasFeeDialog for the first optimism smart wallet, and confirming that dialog calls
 * mintWithChain. mintWithChain shows a loading dialog, calls approveContract and then
 * mintSoulPass, and hides the dialog on success and on every error path before the caller's
 * handler runs.
 */
package app.wallet.submit

import androidx.appcompat.app.AppCompatActivity
import app.config.ApiConfig
import app.wallet.dialog.GasFeeDialog
import app.wallet.popup.WalletBridge
import app.wallet.ui.createGenericError
import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.WalletManager2
import com.selnenor.pulse.ui.social.bean.ResultBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.social.wallet.model.PulseWalletModel
import kit.params.WalletOpParams
import loading.LoadingDialog

class SmartWalletMinter : WalletTxBase() {

    companion object {
        /**
         * Reports the params to WalletBridge before asking for the deployment. The result goes
         * through reportBalance, so the bridge sees the value before resultHandler does. klass
         * must be non-null, or !! throws.
         */
        private fun fetchBalance(
            klass: SmartWalletMinter?,
            errorHandler: (SelnenorException) -> Unit,
            resultHandler: (Double) -> Unit,
            params: WalletOpParams
        ) {
            WalletBridge.sendMintGas(params)
            WalletManager2.deployContract(params, klass!!.getContractAddress(), { reportBalance(resultHandler, it) }, errorHandler)
        }

        /**
         * Error sink for the mint flow. It reports to WalletBridge, then hides the loading dialog
         * shown by mintWithChain, so the dialog is already gone when errorHandler runs.
         */
        private fun onMintError(
            activity: AppCompatActivity,
            errorHandler: (SelnenorException) -> Unit,
            error: SelnenorException
        ) {
            WalletBridge.reportMintSdkError(error)
            LoadingDialog.hideLoading(activity)
            errorHandler.invoke(error)
        }

        /**
         * Runs after approveContract succeeds. It reports result and opHash, then records the mint
         * with fixed source, wallet and platform values. errorHandler here is the loading-hiding
         * wrapper passed in from mintWithChain.
         */
        private fun onWalletCreated(
            errorHandler: (SelnenorException) -> Unit,
            activity: AppCompatActivity,
            successHandler: () -> Unit,
            result: String,
            opHash: ByteArray
        ) {
            WalletBridge.reportMintSdkResult(result, opHash)
            PulseWalletModel.mintSoulPass(mapOf(
                Pair("source", "Pulse"),
                Pair("wallet", "Smart Wallet"),
                Pair("platform", "ANDROID")), { hideLoadingAndInvoke(activity, successHandler) }, errorHandler)
        }

        /**
         * Error path of mint: the bridge records the failure as a gas error before onFail is
         * called.
         */
        private fun reportError(errorHandler: (SelnenorException) -> Unit, result: SelnenorException) {
            WalletBridge.reportMintGasError(result)
            errorHandler.invoke(result)
        }

        private fun reportBalance(
            resultHandler: (Double) -> Unit,
            gasValue: Double
        ) {
            WalletBridge.reportMintGasResult(gasValue)
            resultHandler.invoke(gasValue)
        }

        /**
         * Hides the loading dialog first, so successHandler runs with it already dismissed.
         */
        private fun hideLoadingAndInvoke(activity: AppCompatActivity, successHandler: () -> Unit) {
            LoadingDialog.hideLoading(activity)
            successHandler.invoke()
        }

        /**
         * Reports the params, then asks for contract approval. Its success callback receives
         * result and opHash, which continue into onWalletCreated. self must be non-null, or !!
         * throws.
         */
        private fun startMintFlow(
            context: AppCompatActivity,
            self: SmartWalletMinter?,
            errorHandler: (SelnenorException) -> Unit,
            successHandler: () -> Unit,
            params: WalletOpParams
        ) {
            WalletBridge.sendMintSdk(params)
            WalletManager2.approveContract(context, params, self!!.getContractAddress(), {
                result, opHash -> onWalletCreated(errorHandler, context, successHandler, result, opHash) }, errorHandler)
        }

        /**
         * A failed checkResult is read as "already minted". It becomes an error with code -1000000
         * and the localized pulse_wallet_has_minted text.
         */
        private fun onCheckResult(
            errorHandler: (SelnenorException) -> Unit,
            context: AppCompatActivity,
            self: SmartWalletMinter?,
            chainName: String,
            successHandler: () -> Unit,
            checkResult: ResultBean
        ) {
            if (checkResult.success) {
                val smartWallets = PulseWalletManager.getSmartWallets()
                // Only a wallet whose chainName equals optimism (ignoring case) qualifies,
                // whatever chainName was passed in; that argument is used only later by
                // mintWithChain. If no such wallet exists, the generic error is sent and no dialog
                // is shown.
                val smartChainWallet = smartWallets.firstOrNull { wallet ->
                    wallet.chainName.equals("optimism", true)
                } ?: return errorHandler.invoke(createGenericError())

                // Minting continues from the dialog's callback
                val dialog = GasFeeDialog(context, smartChainWallet) {
                    // self!! is evaluated only when the user confirms in the dialog, not when the
                    // dialog is built.
                    mintAfterConfirm(self!!, context, chainName, successHandler, errorHandler)
                }
                dialog.show()
            } else {
                val error = SelnenorException.create(-1000000, context.getString(R.string.pulse_wallet_has_minted))
                errorHandler.invoke(error)
            }
        }

        private fun mintAfterConfirm(
            self: SmartWalletMinter,
            context: AppCompatActivity,
            chainName: String,
            successHandler: () -> Unit,
            errorHandler: (SelnenorException) -> Unit
        ) {
            self.mintWithChain(context, chainName, successHandler, errorHandler)
        }
    }

    /**
     * Picks the production contract when either production flag is true, and the other contract
     * otherwise. Both mint and mintWithChain use this address.
     */
    fun getContractAddress(): String {
        return if (ApiConfig.isProdEnv() || ApiConfig.isProdApiUrl()) {
            "0x5094140d044765e6c5da2c8501b20e8a8348610f"
        } else {
            "0xd1b8e8ba3cff2c4c62f154398e1a6969fc7f89c7"
        }
    }

    /**
     * Wraps onFail once, so the same reporting wrapper handles failures from both prepareOpParams
     * and deployContract.
     */
    fun mint(chainName: String, onSuccess: (Double) -> Unit, onFail: (SelnenorException) -> Unit) {
        val reportErrorFunc: (SelnenorException) -> Unit = { reportError(onFail, it) }
        prepareOpParams(chainName,
            onSuccess = { fetchBalance(this, reportErrorFunc, onSuccess, it) },
            onFail = reportErrorFunc)
    }

    /**
     * chainName defaults to optimism. The check itself does not use it; it is only passed through
     * to mintWithChain after the dialog is confirmed.
     */
    fun checkMintedStatus(
        activity: AppCompatActivity,
        chainName: String = "optimism",
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // check if the smart wallet is already minted
        PulseWalletModel.checkSoulPassSuccess({ onCheckResult(onFail, activity, this, chainName, onSuccess, it) }, onFail)
    }

    fun mintWithChain(
        context: AppCompatActivity,
        chainName: String,
        successHandler: () -> Unit,
        errorHandler: (SelnenorException) -> Unit
    ) {
        // The dialog is shown before any async work starts. Every error goes through onMintError
        // and success goes through hideLoadingAndInvoke, and both of these hide it.
        LoadingDialog.showLoading(context)
        val reportErrorFunc: (SelnenorException) -> Unit = {
            onMintError(context, errorHandler, it)
        }
        prepareOpParams(chainName,
            onSuccess = {
                startMintFlow(context, this, reportErrorFunc, successHandler, it)
            },
            onFail = reportErrorFunc)
    }
}
