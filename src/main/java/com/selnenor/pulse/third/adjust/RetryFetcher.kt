/*
 * Runs a suspending fetch repeatedly in its own scope and returns a Deferred that holds the first
 * non-blank result, or null.
 */
package com.selnenor.pulse.third.adjust

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

object RetryFetcher {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)


    fun fetchWithRetry(fetcher: suspend () -> String?, maxAttempts: Int = 12, intervalMillis: Long = 5000): Deferred<String?> = scope.async {
        // An exception and a null or blank result both count as failed attempts. The delay also
        // follows the last attempt, so the defaults give null after 12 × 5000 ms = 60 s. A
        // maxAttempts of 0 returns null at once.
        repeat(maxAttempts) {
            try {
                val result = fetcher()
                if (!result.isNullOrBlank()) {
                    return@async result
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // 可以在这里添加日志记录或其他错误处理逻辑
            }
            delay(intervalMillis) // 如果请求失败或者数据仍然为空，等待一段时间后再尝试
        }
        return@async null // 请求多次失败或者数据始终为空，返回 null
    }

}
