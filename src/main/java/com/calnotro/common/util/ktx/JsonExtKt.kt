/*
 * JSON helpers: bracket checks on raw strings, Gson serialization of any value, and copying a
 * JSONObject's top-level entries into a HashMap.
 */
package com.calnotro.common.util.ktx

import com.google.gson.Gson
import org.json.JSONObject

/**
 * 判断字符串是否 JSON 数组（包含 "["）
 */
fun String.isJsonArray(): Boolean = contains("[")

/**
 * 判断字符串是否 JSON 对象（包含 "{"）
 */
fun String.isJsonObject(): Boolean = contains("{")


/**
 * 将对象转换为 JSON 字符串
 */
fun Any?.toJson2(): String = Gson().toJson(this)

fun JSONObject.toMap(): HashMap<String, Any> {
    val keysItr: Iterator<String> = this.keys()
    val map: HashMap<String, Any> = HashMap<String,Any>()

    while (keysItr.hasNext()) {
        val key = keysItr.next()
        // Values are stored as-is, so nested objects stay JSONObject or JSONArray rather than
        // becoming maps.
        var value = this.get(key)
        map[key] = value
    }
    return map
}
