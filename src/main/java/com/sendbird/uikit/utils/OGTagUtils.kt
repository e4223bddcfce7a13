package com.sendbird.uikit.utils

import android.net.Uri
import androidx.collection.LruCache
import com.sendbird.uikit.model.PulseOGMetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object OGTagUtils {
    private const val OPEN_GRAPH_KEY = "content"
    private const val PROPERTY = "property"
    private const val OG_IMAGE = "og:image"
    private const val OG_TITLE = "og:title"
    private const val OG_URL = "og:url"
    private const val OG_DESCRIPTION = "og:description"
    private const val PREFIX = "https://"

    internal val ogTagCache = LruCache<String, PulseOGMetaData>(50)

    private val loadUrlScope = CoroutineScope(Dispatchers.IO)

    internal fun Uri.getBaseUrl() = "${scheme}://${authority}/"

    /**
     * Fetches the Open Graph (OG) tag metadata for a given URL.
     * This function will check if the metadata is already cached before making a network request.
     * If the data is not in the cache, it will fetch it from the URL and store it in the cache for future use.
     */
    fun fetchOgTag(
        url: String,
        onSuccess: (String, PulseOGMetaData) -> Unit,
        onFail: (String, Exception) -> Unit
    ) {
        var parsedUri = Uri.parse(url)
        if (parsedUri.scheme.isNullOrEmpty()) {
            parsedUri = Uri.parse("$PREFIX$url")
        }

        val parsedUrl = parsedUri.toString()
        val cached = ogTagCache.get(parsedUrl)
        if (cached != null) {
            // A cache hit calls onSuccess at once on the caller's thread. A fetched result is
            // delivered on Main.
            onSuccess.invoke(url, cached)
            return
        }

        loadUrlScope.launch {
            try {
                val document = org.jsoup.Jsoup.connect(parsedUrl)
                    .followRedirects(true)
                    .timeout(60 * 1_000)
                    .ignoreContentType(true)
                    .get()
                val metaData = PulseOGMetaData()
                var description = ""
                // When a property repeats, the last matching meta tag wins.
                document.getElementsByTag("meta").forEach { meta ->
                    when (meta.attr(PROPERTY)) {
                        OG_IMAGE -> metaData.image = meta.attr(OPEN_GRAPH_KEY)
                        OG_TITLE -> metaData.title = meta.attr(OPEN_GRAPH_KEY)
                        OG_URL -> metaData.url = meta.attr(OPEN_GRAPH_KEY)
                        OG_DESCRIPTION -> metaData.desc = meta.attr(OPEN_GRAPH_KEY)
                        else -> {
                            // A plain name="description" tag is only used as a fallback when
                            // og:description is missing or empty.
                            if (meta.attr("name") == "description") {
                                description = meta.attr(OPEN_GRAPH_KEY)
                            }
                        }
                    }
                }

                if (metaData.title.isNullOrEmpty()) {
                    metaData.title = document.title()
                }

                if (metaData.desc.isNullOrEmpty()) {
                    metaData.desc = description
                }

                if (metaData.url.isNullOrEmpty()) {
                    metaData.url = parsedUri.getBaseUrl()
                }

                // Switch to Main thread to invoke onSuccess
                withContext(kotlinx.coroutines.Dispatchers.Main) {
                    // Only successful results are cached, so a failed URL is fetched again on the
                    // next call. Callbacks get the original url, not the normalized key.
                    ogTagCache.put(parsedUrl, metaData)
                    onSuccess.invoke(url, metaData)
                }
            } catch (e: Exception) {
                // Switch to Main thread to invoke onFail
                withContext(kotlinx.coroutines.Dispatchers.Main) {
                    onFail.invoke(url, e)
                }
            }
        }
    }

    /**
     * Extracts the authority part from the given URL.
     *
     * @param url The original URL.
     * @return The authority part of the URL, or the original URL if no authority is found.
     */
    fun getAuthority(url: String): String {
        val uri = Uri.parse(url)
        // A string with no authority, e.g. "example.com" without a scheme, is returned unchanged.
        return uri.authority ?: url
    }

    /**
     * Retrieves the cached OG tag metadata for a given URL.
     * This function checks the cache to see if meta data for the given URL is already stored.
     */
    fun getFromCache(url: String): PulseOGMetaData? {
        var parsedUri = Uri.parse(url)
        if (parsedUri.scheme.isNullOrEmpty()) {
            parsedUri = Uri.parse("$PREFIX$url")
        }
        return ogTagCache.get(parsedUri.toString())
    }
}
