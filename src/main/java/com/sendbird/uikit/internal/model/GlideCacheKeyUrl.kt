package com.sendbird.uikit.internal.model

import com.bumptech.glide.load.model.GlideUrl

/**
 * GlideUrl that uses cacheKey
 *
 * @param url used fetch the resource
 * @param cacheKey used cached the resource
 */
internal class GlideCacheKeyUrl(
    url: String,
    private val cacheKey: String
) : GlideUrl(url.ifEmpty { "INVALID_URL" }) {
    override fun getCacheKey(): String {
        // An empty cacheKey falls back to Glide's default key, which is built from the URL.
        return cacheKey.ifEmpty { super.getCacheKey() }
    }
}
