/*
 * Pairs a wallet address with the chain it belongs to.
 */
package app.wallet.account

import com.valtatix.appkit.client.Modal

data class Account(val address: String, val chain: Modal.Model.Chain)
