/*
 * Glide caches by the given key instead of the URL, sharing entries.
 */
package com.sendbird.uikit.image

import com.bumptech.glide.load.model.GlideUrl

internal class SendbirdGlideUrl(url: String, val key: String) : GlideUrl(url) {
    override fun getCacheKey(): String = key
}
