package line

import android.net.Uri

object LineAuthClient {
    /** [url] with each entry of [params] appended as a query parameter (values URL-encoded). */
    @JvmStatic
    fun addUrlParam(url: String, params: Map<String, Any?>): String {
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (k, v) -> builder.appendQueryParameter(k, v?.toString() ?: "") }
        return builder.build().toString()
    }
}
