// Stand-in for the wallet-connect kit (renamed com.valtatix, not served): the parts of a Sui sign-and-execute answer that
// the kit's JSON adapters in the tree read and write.
package com.valtatix.sign.engine.model.tvf

sealed class SignAndExecute {
    data class CoinBalanceChange(val owner: String?, val coinType: String?, val amount: Long?)

    data class GasUsed(val computationCost: Long?, val storageCost: Long?, val storageRebate: Long?)

    data class ObjectChange(val type: String?, val objectId: String?, val owner: String?, val version: Long?)

    data class Status(val status: String?)
}
