/*
 * Builds WalletOpParams for wallet operations through a chain of callbacks. prepareOpParams loads
 * the smart wallet configs, loadAuthCredentials then loads three credentials, and
 * buildSubmitParams checks them and assembles the params. Each step runs only from the previous
 * one's success callback, and every failure goes to the same onFail. Subclasses call
 * prepareOpParams and continue from its onSuccess.
 */
package app.wallet.submit

import com.selnenor.pulse.R
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.wallet.bean.AuthCredentialBean
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import app.wallet.ui.createErrorWithMessage
import kit.params.SmartChainConfig
import kit.params.WalletOpParams

abstract class WalletTxBase {

    /**
     * The token, recipient and amount may be null as well as defaulted; buildSubmitParams turns
     * null into an empty string.
     */
    fun prepareOpParams(
        chainName: String,
        tokenAddress: String? = "",
        recipient: String? = "",
        amount: String? = "",
        onSuccess: (WalletOpParams) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        PulseWalletManager.loadSmartWallets({ wallets ->
            loadAuthCredentials(
                onFail,
                onSuccess,
                tokenAddress,
                recipient,
                amount,
                chainName,
                wallets,
            )
        }, onFail)
    }

    fun loadAuthCredentials(
        onFail: (SelnenorException) -> Unit,
        onSuccess: (WalletOpParams) -> Unit,
        tokenAddress: String?,
        recipient: String?,
        amount: String?,
        chainName: String,
        wallets: List<SmartChainConfig>
    ) {
        // An empty wallet list fails at once with code -3, and credentials are never requested.
        if (wallets.isEmpty()) {
            onFail(SelnenorException.create(-3))
        } else {
            // The three credentials arrive as recovery, compose and passkey and are passed on as
            // mainCredential, subCredential and passkey, in that order.
            PulseWalletManager.loadCredentials({ recovery, compose, passkey ->
                buildSubmitParams(
                    onFail,
                    onSuccess,
                    tokenAddress,
                    recipient,
                    amount,
                    chainName,
                    wallets,
                    recovery,
                    compose,
                    passkey
                )
            }, onFail)
        }
    }

    fun buildSubmitParams(
        onFail: (SelnenorException) -> Unit,
        onSuccess: (WalletOpParams) -> Unit,
        tokenAddress: String?,
        recipient: String?,
        amount: String?,
        chainName: String,
        wallets: List<SmartChainConfig>,
        mainCredential: AuthCredentialBean?,
        subCredential: AuthCredentialBean?,
        passkey: AuthCredentialBean?
    ) {
        when {
            // A non-null passkey wins over everything else: the operation fails with code -10000
            // and a processing message, even when both other credentials have public keys.
            passkey != null -> {
                onFail(
                    SelnenorException.create(
                        -10000,
                        StringUtil.getFormattedString(R.string.pulse_passkey_processing_on_chain)
                    )
                )
            }

            // Fails if either credential is null or has an empty pubKey; passing this check means
            // both are non-null at the !! below.
            mainCredential?.pubKey.isNullOrEmpty() || subCredential?.pubKey.isNullOrEmpty() -> {
                onFail(createErrorWithMessage(StringUtil.getFormattedString(R.string.pulse_wallet_no_pub_key)))
            }

            else -> {
                // Only the first virtual chain's endpoint is used, whatever chainName is; with no
                // virtual chains the management endpoint is an empty string.
                val chainConfig = PulseWalletManager.getVirtualChains().firstOrNull()
                val chainConfigResponse = chainConfig?.networkEndpoint ?: ""
                onSuccess(
                    WalletOpParams(
                        chainName = chainName,
                        managementEndpoint = chainConfigResponse,
                        config = wallets,
                        current = mainCredential!!,
                        origin = subCredential!!,
                        tokenAddress = tokenAddress ?: "",
                        recipient = recipient ?: "",
                        amount = amount ?: ""
                    )
                )
            }
        }

    }
}
