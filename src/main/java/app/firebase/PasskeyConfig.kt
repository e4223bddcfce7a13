package app.firebase

import app.core.AppContext

/** Relying party of the passkeys the wallet registers. */
object PasskeyConfig {

    /** The wallet domain of the current environment. */
    @JvmStatic
    fun getRpId(): String = WalletUtils.getWalletDomain()

    /** Shown by the system passkey sheet: the app's own label. */
    @JvmStatic
    fun getRpName(): String {
        val context = AppContext.getAppContext()
        return context.applicationInfo.loadLabel(context.packageManager).toString()
    }
}
