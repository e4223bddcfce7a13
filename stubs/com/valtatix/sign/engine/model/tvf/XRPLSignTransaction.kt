// Stand-in for the wallet-connect kit (renamed com.valtatix, not served): the parts of an XRPL signed transaction that
// the kit's JSON adapters in the tree read and write.
package com.valtatix.sign.engine.model.tvf

sealed class XRPLSignTransaction {
    data class TakerPays(val currency: String?, val issuer: String?, val value: String?)

    data class TransactionJson(
        val account: String?,
        val expiration: Long?,
        val fee: String?,
        val flags: Int?,
        val offerSequence: Long?,
        val sequence: Long?,
        val lastLedgerSequence: Long?,
        val signingPubKey: String?,
        val takerGets: String?,
        val takerPays: TakerPays?,
        val transactionType: String?,
        val txnSignature: String?,
        val hash: String?,
    )
}
