package logging

import android.util.Log
import com.selnenor.pulse.ui.social.wallet.bean.BalanceItem

/** Logs a send screen that cannot go on because its balance item is missing or has no decimals. */
object ErrorLogger {

    private const val TAG = "PulseWallet"

    fun logError(item: BalanceItem?) {
        if (item == null) {
            Log.e(TAG, "balance item missing")
        } else {
            Log.e(TAG, "balance item without decimals: ${item.symbol} on ${item.chainName} (${item.tokenAddress})")
        }
    }
}
