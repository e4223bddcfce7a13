// Stand-in for the chat SDK's internal helpers (not served): JSON, request-id, threading and hashing helpers.
package com.sendbird.android.internal.utils

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.internal.GsonHolder
import java.net.URLEncoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

sealed class Either<out A, out B> {
    data class Left<out A>(val value: A) : Either<A, Nothing>()
    data class Right<out B>(val value: B) : Either<Nothing, B>()
}

sealed class Response<out T> {
    data class Success<out T>(val value: T) : Response<T>()
    /** [fromFallbackApi]: the failed request went by REST instead of the socket. */
    data class Failure(val e: com.sendbird.android.exception.SendbirdException, val fromFallbackApi: Boolean = false) : Response<Nothing>()
}

object HashUtils {
    @JvmStatic fun generateHashCode(vararg values: Any?): Int = values.contentDeepHashCode()
}

object NamedExecutors {
    private fun factory(name: String) = java.util.concurrent.ThreadFactory { Thread(it, name).apply { isDaemon = true } }

    @JvmStatic fun newSingleThreadExecutor(name: String): ExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor(factory(name))

    @JvmStatic fun newCancelableSingleThreadExecutor(name: String): CancelableExecutorService = CancelableExecutorService(name)
}

object LineTimeLogger {
    private val marks = java.util.concurrent.ConcurrentHashMap<String, Long>()
    @JvmStatic fun add(mark: String) { marks[mark] = System.nanoTime() }
}

/** Callbacks go to the main thread, like the SDK's default thread option. */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

internal fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/**
 * Every callback goes to the main thread, whatever thread option the app chose, whereas the SDK
 * can also deliver callbacks on a new thread or a given handler; a null target skips the block.
 */
fun <T> runOnThreadOption(target: T?, block: (T) -> Unit) {
    if (target == null) return
    runOnMain { block(target) }
}

@JvmName("runOnThreadOptionReceiver")
fun <T> T?.runOnThreadOption(block: (T) -> Unit) = runOnThreadOption(this, block)

fun generateRequestId(): String = UUID.randomUUID().toString()

fun String?.urlEncodeUtf8(): String? = this?.let { URLEncoder.encode(it, "UTF-8") }

inline fun <reified T> Any?.safeCast(): T? = this as? T

private fun toElement(value: Any?): JsonElement = when (value) {
    is JsonElement -> value
    is Number -> JsonPrimitive(value)
    is String -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Char -> JsonPrimitive(value)
    is Collection<*> -> value.toJsonArray()
    else -> GsonHolder.gson.toJsonTree(value)
}

fun Collection<*>.toJsonArray(): JsonArray = JsonArray().also { arr -> forEach { arr.add(toElement(it)) } }

fun JsonObject.addIfNonNull(key: String, value: Any?) {
    if (value != null) add(key, toElement(value))
}

fun JsonObject.addIfNotEmpty(key: String, value: Collection<*>?) {
    if (!value.isNullOrEmpty()) add(key, value.toJsonArray())
}

fun JsonObject.addIfNotEmpty(key: String, value: Map<String, *>?) {
    if (!value.isNullOrEmpty()) add(key, JsonObject().also { o -> value.forEach { (k, v) -> o.add(k, toElement(v)) } })
}

fun <K, V> MutableMap<K, V>.putIf(key: K, value: V, predicate: (V) -> Boolean) {
    if (predicate(value)) put(key, value)
}

fun JsonObject.toRequestBody(): okhttp3.RequestBody =
    toString().toRequestBody("application/json; charset=utf-8".toMediaType())

fun JsonObject.getLongOrNull(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asLong }.getOrNull() }

fun JsonObject.getStringList(key: String): List<String>? = getJsonArrayOrNull(key)?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString }

fun <K, V> MutableMap<K, V>.putIfNonNull(key: K, value: V?) {
    if (value != null) put(key, value)
}

fun JsonObject.getStringOrNull(key: String): String? =
    get(key)?.takeIf { it.isJsonPrimitive }?.asString

fun JsonObject.getJsonObjectOrNull(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

fun JsonObject.getJsonArrayOrNull(key: String): JsonArray? = get(key)?.takeIf { it.isJsonArray }?.asJsonArray

fun JsonElement.toDataObjectOrNull(): JsonObject? = takeIf { it.isJsonObject }?.asJsonObject

fun ExecutorService.shutdownAndAwait(timeoutMs: Long = 1000L) {
    shutdown(); awaitTermination(timeoutMs, TimeUnit.MILLISECONDS)
}

fun ExecutorService.shutdownNowAndAwait(timeoutMs: Long = 1000L) {
    shutdownNow(); awaitTermination(timeoutMs, TimeUnit.MILLISECONDS)
}

/** Writes the payload options as query parameters. */
fun MutableMap<String, String>.put(params: com.sendbird.android.params.common.MessagePayloadParams) {
    put("with_sorted_meta_array", params.includeMetaArray.toString())
    put("include_reactions", params.includeReactions.toString())
    put("include_thread_info", params.includeThreadInfo.toString())
    put("include_parent_message_info", params.includeParentMessageInfo.toString())
}
