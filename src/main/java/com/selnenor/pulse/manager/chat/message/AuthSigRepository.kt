/*
 * Supplies the IM auth signature, preferring a JSON copy stored in preferences under the current
 * user id plus a fixed suffix, so each user has a separate copy. getAuthSig reads and parses that
 * copy on the IO dispatcher. It falls back to fetchSignWithRetry and writes any fetched bean back
 * under the same key.
 */
package com.selnenor.pulse.manager.chat.message

import app.api.ProfileServiceKt
import com.google.gson.Gson
import com.calnotro.core.utils.util.LogUtil
import com.calnotro.lib.model.im.IMAuthSigBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.util2.PrefsUtils
import app.user.UserManager

class AuthSigRepository {

    private val json = Gson()

    /**
     * 请求签名信息：失败后等待 10 秒重试，每累计失败 10 次改为等待 2 分钟，最多尝试 30 次
     */
    private suspend fun fetchSignWithRetry(): IMAuthSigBean? {
        // A wait follows every failure, the last one included: 27 failures wait 10 s and failures
        // 10, 20 and 30 wait 2 min, so null arrives after 270 s + 360 s = 630 s of waiting.
        val maxRetry = 30              // 最大尝试次数
        val retryInterval = 120_000L   // 每累计失败 10 次后的等待间隔：2分钟

        repeat(maxRetry) { attempt ->
            try {
                val response = ProfileServiceKt.getInstance().getImAuthSig()
                if (response.isSuccess) {
                    return response.data
                } else {
                    LogUtil.w(TAG_IM_LOG, "请求签名-> errorCode:${response.errorCode}  errorMsg:${response.errorMsg}")
                }
            } catch (_: Throwable) {
                // 异常视为本次请求失败
            }
            if ((attempt + 1) % 10 == 0) {
                LogUtil.w(TAG_IM_LOG, "请求签名-> 第 ${attempt + 1} 次失败，等待 ${retryInterval / 60000} 分钟再重试...")
                delay(retryInterval)
            } else {
                LogUtil.w(TAG_IM_LOG, "请求签名-> 第 ${attempt + 1} 次失败，等待 10 秒重试...")
                delay(10000)
            }
        }

        LogUtil.w(TAG_IM_LOG, "请求签名-> 所有重试已失败，共尝试 $maxRetry 次")
        return null
    }

    suspend fun getAuthSig(): IMAuthSigBean? {
        // A missing or empty cached string skips parsing and goes straight to the network.
        val remoteDataCache = PrefsUtils.getString2(UserManager.getUserId().toString() + REMOTE_IM_AUTH_SIG_DATA_CACHE, null)
        if (remoteDataCache.isNullOrEmpty()) {
            return fetchSignWithRetry()?.also {
                withContext(Dispatchers.IO) {
                    PrefsUtils.putString(UserManager.getUserId().toString() + REMOTE_IM_AUTH_SIG_DATA_CACHE, json.toJson(it))
                }
            }
        }

        // A cached string that fails to parse is replaced by a fresh fetch.
        return runCatching {
            withContext(Dispatchers.IO) {
                json.fromJson(remoteDataCache, IMAuthSigBean::class.java)
            }
        }.getOrNull()?.also {
            LogUtil.w(TAG_IM_LOG, "请求签名-> 使用本地缓存数据")
        } ?: fetchSignWithRetry()?.also {
            withContext(Dispatchers.IO) {
                PrefsUtils.putString(UserManager.getUserId().toString() + REMOTE_IM_AUTH_SIG_DATA_CACHE, json.toJson(it))
            }
        }
    }

    companion object {
        private const val TAG_IM_LOG = "PulseImLogTag"
        private const val REMOTE_IM_AUTH_SIG_DATA_CACHE = "_remote_im_auth_sig_data_cache"
    }
}
