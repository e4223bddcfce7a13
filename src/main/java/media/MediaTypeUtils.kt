/*
 * Tells video MIME types by their prefix in any case; null is not video.
 */
package media

object MediaTypeUtils {
    @JvmStatic
    fun isVideo(mimeType: String?): Boolean = mimeType?.startsWith("video", ignoreCase = true) == true
}
