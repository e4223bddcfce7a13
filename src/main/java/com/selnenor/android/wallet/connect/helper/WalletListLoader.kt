/*
 * Fetches wallet metadata for a list of wallet ids from the SDK's wallet use case, resolved from
 * its Koin container, on a background dispatcher. It then passes the result through a
 * caller-supplied transform and delivers it on the main thread.
 */
package com.selnenor.android.wallet.connect.helper

import com.valtatix.android.internal.common.getWcKoinApp
import com.valtatix.android.internal.common.modal.data.model.Wallet
import com.valtatix.android.internal.common.modal.domain.usecase.GetWalletsUseCaseInterface
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WalletListLoader {

    /**
     * Form-encodes with UTF-8, so spaces become plus signs.
     */
    fun String.urlEncode(): String = URLEncoder.encode(this, "UTF-8")

    fun loadWallets(walletIds: List<String>, onSuccess: (List<Wallet>) -> Unit, onError: (Exception) -> Unit, transfer: (List<Wallet>) -> List<Wallet>) {
        // The launched Job is discarded, so the caller cannot cancel the request and it outlives
        // whatever started it.
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val wallets = getWcKoinApp().koin.scopeRegistry.rootScope.get<GetWalletsUseCaseInterface>(GetWalletsUseCaseInterface::class, null, null)
                    .invoke(
                        sdkType = "w3m",
                        sdkVersion = 1,
                        include = walletIds
                    ).wallets
                // transfer runs on the Default dispatcher, and anything it throws goes to onError
                // just like a fetch failure.
                val transferred = transfer.invoke(wallets)
                withContext(Dispatchers.Main) {
                    onSuccess.invoke(transferred)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    onError.invoke(e)
                }
            }
        }
    }
}
