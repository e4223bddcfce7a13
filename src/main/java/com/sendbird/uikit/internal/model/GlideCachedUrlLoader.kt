/*
 * Routes URLs into Glide loads, giving web URLs a custom cache key.
 */
package com.sendbird.uikit.internal.model

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager

internal object GlideCachedUrlLoader {
    @JvmStatic
    fun load(requestManager: RequestManager, url: String, cacheKey: String): RequestBuilder<Drawable> {
        // A case-insensitive "http" prefix, which also matches "https", wraps the URL with
        // cacheKey; other strings load unchanged and ignore cacheKey.
        return if (url.startsWith("http", true)) {
            requestManager.load(GlideCacheKeyUrl(url, cacheKey))
        } else {
            requestManager.load(url)
        }
    }

    @JvmStatic
    fun <ResourceType> load(requestBuilder: RequestBuilder<ResourceType>, url: String, cacheKey: String): RequestBuilder<ResourceType> {
        // Same rule, applied to an existing request builder.
        return if (url.startsWith("http", true)) {
            requestBuilder.load(GlideCacheKeyUrl(url, cacheKey))
        } else {
            requestBuilder.load(url)
        }
    }
}
