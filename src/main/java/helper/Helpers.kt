package helper

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import numeric.singleClick
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.zip.GZIPInputStream
import java.util.zip.InflaterInputStream
import ui.helper.getViewLongTag as longTag
import ui.helper.setViewLongTag as putLongTag

fun View.getViewLongTag(): Long = longTag()
fun View.setViewLongTag(value: Long) = putLongTag(value)

@JvmName("viewLongTagOf")
fun getViewLongTag(view: View): Long = view.longTag()

@JvmName("putViewLongTag")
fun setViewLongTag(view: View, value: Long) = view.putLongTag(value)

fun <T : View> T.clicks(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onClickWithDebounce(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.clickWithTrigger(interval: Long, action: (T) -> Unit) = singleClick(interval, action)

/** dp to whole pixels with the system density. */
fun appDpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Lets go of what the input method manager still holds of a finishing activity (its served and
 * root views), so the activity can be collected.
 */
class ActivityReleaser {
    fun release(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        for (name in arrayOf("mCurRootView", "mServedView", "mNextServedView")) {
            try {
                val field = InputMethodManager::class.java.getDeclaredField(name)
                field.isAccessible = true
                val view = field.get(imm) as? View ?: continue
                if (view.context === activity) field.set(imm, null)
            } catch (_: Throwable) {
                // Field absent on this platform version.
            }
        }
    }
}

object BodyFormatter {
    /** JSON objects and arrays are indented by 4; anything else is returned as is. */
    @JvmStatic
    fun format(body: String): String = try {
        val t = body.trim()
        when {
            t.startsWith("{") -> JSONObject(t).toString(4)
            t.startsWith("[") -> JSONArray(t).toString(4)
            else -> body
        }
    } catch (_: Exception) {
        body
    }
}

object UrlEncodingHelper {
    private val ESCAPE = Regex("%[0-9a-fA-F]{2}")

    /** Whether the text holds %XX escapes, as URL-encoded form bodies do. */
    @JvmStatic
    fun isUrlEncoded(text: String?): Boolean = text != null && ESCAPE.containsMatchIn(text)
}

object ZipHelper {
    @JvmStatic
    fun decompressGzip(bytes: ByteArray, charsetName: String): String =
        GZIPInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), Charset.forName(charsetName)) }

    @JvmStatic
    fun decompressZlib(bytes: ByteArray, charsetName: String): String =
        InflaterInputStream(ByteArrayInputStream(bytes)).use { String(it.readBytes(), Charset.forName(charsetName)) }
}

object FileHelper {
    /** The directory exists (or could be made) and can be written. */
    @JvmStatic
    fun isUsableDir(dir: File): Boolean = (dir.isDirectory || dir.mkdirs()) && dir.canWrite()
}

object UrlHelper {
    /** A stable file name part for [url]: the MD5 of the url in hex. */
    @JvmStatic
    fun toFileKey(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
}
