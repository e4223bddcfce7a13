/*
 * Lets other modules look up chain icon URLs and asset URLs through the shared SymbolService
 * interface, registered under a router path so callers find it by that path.
 */
package com.selnenor.pulse.manager.router

import android.content.Context
import app.config.ApiConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.selnenor.pulse.ui.social.wallet.manager.PulseWalletManager
import com.calnotro.common.provide.SymbolService

@Route(path = "/pulse/service/symbol")
class PulseSymbolService : SymbolService {
    /**
     * Nothing is set up here, so both lookups work without init being called.
     */
    override fun init(context: Context?) {
    }

    /**
     * Returns an empty string when the chain has no config entry.
     */
    override fun fetchSymbolByChain(chain: String): String {
        return PulseWalletManager.getChainConfigByKey(chain)?.iconUrl ?: ""
    }

    /**
     * Hands the symbol straight to ApiConfig.getAssetUrl and returns its result.
     */
    override fun formatSymbol(symbol: String): String {
        return ApiConfig.getAssetUrl(symbol)
    }
}
