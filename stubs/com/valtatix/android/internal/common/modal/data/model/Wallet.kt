// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. A wallet app that can join a session.
package com.valtatix.android.internal.common.modal.data.model

data class Wallet(
    val id: String,
    val name: String,
    val imageUrl: String,
    val mobileLink: String?,
    val webAppLink: String?,
    val playStore: String?,
)

data class WalletListing(val page: Int, val totalCount: Int, val wallets: List<Wallet>)
