/*
 * Accepts only absolute http or https URLs that name a host.
 */
package validation

import android.net.Uri

object ImageUrlValidator {
    /** An absolute http(s) url with a host. */
    @JvmStatic
    fun isValid(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") && !uri.host.isNullOrEmpty()
    }
}
