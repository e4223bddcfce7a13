/*
 * Pays a token transfer's gas through a server sponsor. sendTokenTransfer nests asynchronous
 * callbacks so that each step starts only from the previous step's success. The quote service
 * yields wallet params, calldata and nonce, and requestSignature trades these for a server
 * signature. fetchUserOperation builds the user operation with that signature,
 * sendPulseSponsorRequest ties the signature to the operation hash, and requestOpSignature asks
 * the user to sign. The object holds no state, so values travel only through callback arguments,
 * and isChainSupported is a separate check that the transfer flow does not call.
 */
package valreria

import androidx.appcompat.app.AppCompatActivity
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.wallet.bean.TransactionType
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.selnenor.pulse.ui.wallet.valreria.bean.PulseValreRiaBean
import app.wallet.ui.createGenericError
import hex.HexUtils
import uniffi.SmartWallet.ExportUserOperation
import kit.params.WalletOpParams
import java.util.Locale

object PayFeeService {

    fun requestSignature(
        callData: String,
        nonce: Long,
        chainName: String,
        onSuccess: (String) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val map = HashMap<String, String>(4)
        map["calldata"] = callData
        // The nonce is sent in its unsigned decimal form, so a negative Long is reinterpreted: -1
        // becomes "18446744073709551615".
        map["nonce"] = nonce.toULong().toString()
        map["chainName"] = chainName
        ApiRequest2.post("pulse-wallet/payFeeWith/signature")
            .params(map)
            .responseType(PulseValreRiaBean::class.java)
            .onSuccess {
                // A response without userOpSignature counts as a failure, so onSuccess only ever
                // receives a non-null signature.
                if (it.userOpSignature == null) {
                    onFail(createGenericError())
                } else {
                    onSuccess(it.userOpSignature)
                }
            }
            .onError { onFail(it) }
            .build()
            .execute()
    }

    private fun sendPulseSponsorRequest(
        pulseSponsor: String,
        userOpHash: ByteArray,
        onSuccess: () -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        val map = HashMap<String, String>(2)
        // The hash is sent as lowercase hex with a 0x prefix, so the bytes 0xAB, 0x01 become
        // "0xab01".
        map["userOpHash"] = "0x" + HexUtils.encodeHex(userOpHash, false).lowercase(Locale.getDefault())
        map["pulseSponsor"] = pulseSponsor
        // The response body is never read, and any successful reply lets the flow continue.
        ApiRequest2.post("pulse-wallet/payFeeWith/pulse/add")
            .params(map)
            .responseType(String::class.java)
            .onSuccess { onSuccess() }
            .onError { onFail(it) }
            .build()
            .execute()
    }

    fun isChainSupported(type: TransactionType, chainNameEnum: String): Boolean {
        // True only for plain send transactions on a chain listed in the point pay info, and a
        // null chain list gives false.
        return type == TransactionType.TYPE_TRANSACTION_SEND &&
                PulseWalletManager.getPointPayInfo().supportChains?.contains(chainNameEnum) == true
    }

    /**
     * Any step's failure goes to onFail and ends the chain. The valreria signature is both passed
     * to buildUserOperation and registered as pulseSponsor. The sponsor must be registered before
     * the user signs.
     */
    fun sendTokenTransfer(
        activity: AppCompatActivity,
        tokenAddress: String,
        chainName: String,
        recipient: String,
        amount: String,
        onSuccess: (signature: String, userOpHash: ByteArray) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // 依次：生成转账 calldata → 请求 valreria 签名 → 构建 UserOperation → 登记 pulse sponsor → 签名 UserOperation
        PulseWalletManager.getQuoteService().transfer(
            chainName,
            recipient,
            amount,
            tokenAddress,
            { params, calldata, nonce ->
                requestSignature(
                    calldata,
                    nonce.toLong(),
                    chainName,
                    { valreRia ->
                        fetchUserOperation(params, valreRia, { op, uHash, p1 ->
                            sendPulseSponsorRequest(valreRia, uHash, {
                                // Signing uses p1, the params returned by exportUserOp, rather
                                // than the params that came from the quote service.
                                requestOpSignature(activity, p1, op, uHash, onFail, onSuccess)
                            }, onFail)
                        }, onFail)
                    },
                    onFail
                )
            },
            onFail
        )
    }

    private fun fetchUserOperation(
        walletParams: WalletOpParams,
        valreRia: String,
        onSuccess: (ExportUserOperation, ByteArray, WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Forwards the operation, hash and params from exportUserOp unchanged.
        PulseWalletManager.getAssetService().exportUserOp(
            walletParams,
            valreRia,
            { uOp, uHash, p1 ->
                onSuccess(uOp, uHash, p1)
            },
            onFail
        )
    }

    private fun requestOpSignature(
        currentActivity: AppCompatActivity,
        walletParams: WalletOpParams,
        uOp: ExportUserOperation,
        uHash: ByteArray,
        onFail: (SelnenorException) -> Unit,
        onSuccess: (signature: String, userOpHash: ByteArray) -> Unit
    ) {

        // The hash handed to onSuccess is the one that signUserOp reports, passed on as is.
        PulseWalletManager.getAssetService().signUserOp(
            currentActivity,
            walletParams,
            uOp,
            uHash,
            { signature, hash ->
                onSuccess(signature, hash)
            },
            onFail
        )
    }
}
