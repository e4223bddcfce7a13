/*
 * Wallet history list that registers five item delegates when it is created, so the base adapter
 * can bind each kind of history row.
 */
package app.wallet.adapter

import android.content.Context
import com.selnenor.android.runtime.widget.recycler.TypedDelegateAdapter

class WalletHistoryAdapter(context: Context) : TypedDelegateAdapter(context) {
    init {
        registerDelegate(WalletHistoryItemProvider())
        registerDelegate(NorteVexCompactItem())
        registerDelegate(NorteVexItem())
        registerDelegate(RedPacketHistoryItem())
        registerDelegate(TransferHistoryAdapter())
    }
}
