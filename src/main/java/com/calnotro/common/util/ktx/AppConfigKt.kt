/*
 * Top-level config helpers: the base URL with null turned into "", fixed build-flag answers, a
 * JSONObject builder and a logging shortcut.
 */
package com.calnotro.common.util.ktx

import android.util.Log
import com.calnotro.core.utils.util.LogUtil
import org.json.JSONObject

/** BaseUrl，为空时返回空字符串 */
fun getBaseUrlOrEmpty(): String = app.network3.AppContextProvider.getAppInstance().getBaseUrl() ?: ""

/**
 * These flags are hard-coded: debug, test and offline return false, and production returns true.
 */
fun isDebugBuild(): Boolean = false

fun isTestEnvironment(): Boolean = false

fun isOfflineMode(): Boolean = false

fun isProductionBuild(): Boolean = true

/**
 * 构建 JSONObject 的 DSL
 * 使用: buildJson { put("key", value) }
 */
inline fun Any.buildJson(block: JSONObject.() -> Unit): JSONObject = JSONObject().apply(block)

/**
 * 输出日志的便捷函数
 */
fun logMessage(
    msg: String,
    tag: String = "",
    level: Int? = Log.DEBUG
) {
    LogUtil.i(tag,msg)
}
