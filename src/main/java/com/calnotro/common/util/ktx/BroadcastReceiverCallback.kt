/*
 * Broadcast receiver that passes each received Intent to a settable callback. The callback must be
 * assigned before the first broadcast arrives, or onReceive throws.
 */
package com.calnotro.common.util.ktx

import android.content.Context
import android.content.Intent

/**
 * 可以直接使用的 BroadcastReceiver 封装类，可以直接使用 callback 方法回调
 */
class BroadcastReceiverCallback : android.content.BroadcastReceiver() {
    lateinit var callback: (intent: Intent) -> Unit
    override fun onReceive(context: Context, intent: Intent) {
        callback.invoke(intent)
    }
}
