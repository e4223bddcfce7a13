package gk

import app.user.UserManager
import com.selnenor.pulse.core.config.CoinInfoConfigManager

/**
 * Start-up work that may run off the main thread (main process only): reads the stored login from
 * disk before the first screen asks for it, and loads the symbol list.
 */
object AsyncInitializer {

    @JvmStatic
    fun init() {
        UserManager.hasUserToken()
        CoinInfoConfigManager.getInstance().updateSymbolList()
    }
}
