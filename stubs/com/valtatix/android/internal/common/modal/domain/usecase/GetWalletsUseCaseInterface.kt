// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. Lists wallets by id.
package com.valtatix.android.internal.common.modal.domain.usecase

import com.valtatix.android.internal.common.modal.data.model.WalletListing

interface GetWalletsUseCaseInterface {
    suspend operator fun invoke(sdkType: String, sdkVersion: Int, include: List<String>): WalletListing
}
