package com.selnenor.pulse.manager.wallet

import analytics.Tracker
import com.selnenor.pulse.manager.wallet.data.ConnectData

/** Analytics of external-wallet logins. */
object WalletTracker {

    /** Sends [event] with the outcome, the wallet's source and the error code (-1 on success). */
    @JvmStatic
    fun track(event: String, success: Boolean, data: ConnectData?, errorCode: Int) {
        Tracker.trackEventMap(
            event, mutableMapOf<String, Any>(
                "success" to success,
                "source" to (data?.source ?: ""),
                "errorCode" to errorCode,
            )
        )
    }
}
