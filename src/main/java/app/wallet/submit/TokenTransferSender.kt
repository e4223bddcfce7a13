/*
 * Sends a token transfer as a chain of callbacks: prepareOpParams from WalletTxBase builds
 * WalletOpParams, then WalletManager2.syncAccount produces a transaction string, then
 * WalletManager2.syncOwners produces a ULong nonce. Each stage reports its result to WalletBridge
 * before moving on, so the caller's onSuccess gets params, tx and nonce together. A failure at any
 * stage ends the chain at onFail, and a syncAccount failure is passed straight to onFail with no
 * bridge report.
 */
package app.wallet.submit

import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.manager.wallet.WalletManager2
import app.wallet.popup.WalletBridge
import kit.params.WalletOpParams

class TokenTransferSender : WalletTxBase() {

    fun transfer(
        chainName: String,
        recipient: String,
        amount: String,
        tokenAddress: String,
        onSuccess: (WalletOpParams, String, ULong) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        prepareOpParams(
            chainName,
            tokenAddress,
            recipient,
            amount,
            { params -> startTransfer(onFail, onSuccess, params) },
            { err -> failTransfer(onFail, err) }
        )
    }

    private fun failTransfer(onFail: (SelnenorException) -> Unit, err: SelnenorException) {
        // Only the parameter-preparation failure path arrives here, and it is reported as a failed
        // pay-call-data result.
        WalletBridge.reportPayCallDataResult(false, err)
        onFail(err)
    }

    private fun startTransfer(
        onFail: (SelnenorException) -> Unit,
        onSuccess: (WalletOpParams, String, ULong) -> Unit,
        params: WalletOpParams
    ) {
        // The prepared params go to the bridge before the account sync starts, so the bridge sees
        // them even if the sync later fails.
        WalletBridge.sendPayCallData(params)
        WalletManager2.syncAccount(
            params,
            { tx -> executeTransfer(params, onFail, onSuccess, tx) },
            onFail
        )
    }

    private fun executeTransfer(
        params: WalletOpParams,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (WalletOpParams, String, ULong) -> Unit,
        tx: String
    ) {
        // The tx string from syncAccount is reported as a successful pay-call-data result before
        // the nonce is requested.
        WalletBridge.reportPayCallDataResult(true, null, tx)
        WalletManager2.syncOwners(
            params,
            { nonce -> succeedTransfer(onSuccess, params, tx, nonce) },
            { err -> failWithError(onFail, err) })
    }

    private fun failWithError(onFail: (SelnenorException) -> Unit, err: SelnenorException) {
        // syncOwners failures are reported as a failed next-nonce result; the earlier call-data
        // success has already been reported by then.
        WalletBridge.reportPayNextNonceResult(false, err)
        onFail(err)
    }

    private fun succeedTransfer(
        onSuccess: (WalletOpParams, String, ULong) -> Unit,
        params: WalletOpParams,
        tx: String,
        nonce: ULong
    ) {
        // The nonce is reported to the bridge before onSuccess runs, so the bridge has it even if
        // the caller's callback throws.
        WalletBridge.reportPayNextNonceResult(true, null, nonce)
        onSuccess(params, tx, nonce)
    }
}
