/*
 * Turns a new passkey registration into a wallet. It clears the existing wallets, takes the public
 * key from the attestation object, creates a wallet from that key and the create params, and
 * collects one address for each configured chain. The addresses and the hex key, or a wrapped
 * error, are delivered on the main dispatcher.
 */
package com.selnenor.pulse.manager.wallet

import codec.HexEncoder
import com.google.android.gms.fido.fido2.api.common.AuthenticatorAttestationResponse
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential
import com.selnenor.pulse.common.exception.SelnenorException
import kit.params.WalletCreateParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import uniffi.SmartWallet.parseRegistrationResponse

class RegisterPasskey(private val credential: PublicKeyCredential, private val params: WalletCreateParams,
					  private val onSuccess: (addressMap: HashMap<String, String>, publicKey: String) -> Unit,
                      private val onFail: (SelnenorException) -> Unit)
{

    suspend fun run() {
        try {
            WalletManager2.clearWallets()

            // Wait a second after clearing the wallets
            delay(1000)

            // Parse the attestation object of the registration response
            val response = credential.response as AuthenticatorAttestationResponse
            // The cast above throws if the credential response is not an attestation response, and
            // the outer catch then reports it with code -3000.
            val attestationObject = response.attestationObject
            val publicKeyParsed = parseRegistrationResponse(attestationObject)

            // "0x" + hex encoded parsed bytes
            val publicKey = "0x" + HexEncoder.encode(publicKeyParsed)

            // Create the wallet
            val wallet = WalletManager2.createWalletFromParams(params, publicKey, publicKeyParsed)

            // Keyed by chainName, so a chain name repeated in params.config keeps only its last
            // address.
            val addresses = HashMap<String, String>()

            for (chain in params.config) {
                try {
                    val address = wallet.accountAddress(chain.chainName)
                    addresses[chain.chainName] = address
                } catch (e: Exception) {
                    // A chain whose address lookup throws is only logged and left out, so the map
                    // can hold fewer entries than params.config, or none at all.
                    e.printStackTrace()
                }
            }

            withContext(Dispatchers.Main) {

                // Wait a second before reporting the new wallet
                delay(1000)

                onSuccess(addresses, publicKey)
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Errors from clearing, parsing or wallet creation all use code -3000.
                onFail(WalletManager2.createException(e, -3000))
            }
        }
    }
}
