/*
 * Static entry point that forwards a stat type and its data to the main chat instance's appendStat
 * and returns its result.
 */
package com.sendbird.android.internal

import com.sendbird.android.SendbirdChat

internal object SendbirdStatistics {
    @JvmStatic
    fun appendStat(type: String, data: Map<String, Any>): Boolean {
        return SendbirdChat.sendbirdChatMain.appendStat(type, data)
    }
}
