package com.sendbird.uikit.image

import z4.g_2

internal class SendbirdGlideUrl(url: String, val key: String) : g_2(url) {
    /**
     * The cache key is key, not url, so different urls with the same key share one entry.
     */
    override fun getCacheKey(): String = key
}
