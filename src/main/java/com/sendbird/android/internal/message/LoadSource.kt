package com.sendbird.android.internal.message

/**
 * Represents the source of the message loading.
 */
internal sealed class LoadSource {
    /**
     * Represents loading from the remote API.
     */
    object Api : LoadSource()

    /**
     * Represents loading from the local cache.
     *
     * @property fromChunk Whether the loaded messages are continuous or not.
     */
    data class Cache(
        val fromChunk: Boolean
    ) : LoadSource()

    /**
     * API loads and cache loads from a chunk count as continuous; other cache loads do not.
     */
    fun isContinuous() = this is Api || (this is Cache && this.fromChunk)
}
