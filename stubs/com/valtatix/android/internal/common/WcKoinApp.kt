// Stand-in for the wallet-connect kit (renamed com.valtatix, not served); its relay is a server that cannot be had, so
// nothing leaves the process. The kit's service container, reached as getWcKoinApp().koin.scopeRegistry.rootScope.get(...)
// (Koin's names). It holds the wallet list use case, which answers from the wallets known in
// process (WalletPeer.registerWallet), as there is no wallet directory server.
package com.valtatix.android.internal.common

import com.valtatix.android.internal.common.modal.data.model.WalletListing
import com.valtatix.android.internal.common.modal.domain.usecase.GetWalletsUseCaseInterface
import com.valtatix.appkit.client.WalletPeer
import kotlin.reflect.KClass

class WcKoinApp internal constructor() {
    val koin = Koin()

    class Koin internal constructor() {
        val scopeRegistry = ScopeRegistry()
    }

    class ScopeRegistry internal constructor() {
        val rootScope = Scope()
    }

    class Scope internal constructor() {
        private val instances: Map<KClass<*>, Any> = mapOf(
            GetWalletsUseCaseInterface::class to object : GetWalletsUseCaseInterface {
                override suspend fun invoke(sdkType: String, sdkVersion: Int, include: List<String>): WalletListing {
                    val wallets = WalletPeer.knownWallets().filter { include.isEmpty() || it.id in include }
                    return WalletListing(1, wallets.size, wallets)
                }
            },
        )

        @Suppress("UNCHECKED_CAST")
        fun <T : Any> get(clazz: KClass<*>, qualifier: Any?, parameters: Any?): T =
            instances[clazz] as? T ?: throw IllegalStateException("No definition for ${clazz.simpleName}")
    }
}

private val app = WcKoinApp()

fun getWcKoinApp(): WcKoinApp = app
