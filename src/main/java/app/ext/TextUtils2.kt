/*
 * Builds styled text on a SpannableString by adding clickable, colour and underline spans, placed
 * either by index range or at the first occurrence of a target string. Every span helper returns
 * the same receiver, so calls can be chained after toSpannable(). It also holds string helpers for
 * capitalisation, empty-to-default fallbacks, trimming, and copying to the clipboard with a
 * "Copied" snackbar. The TextUtils2 object repeats these functions in argument form.
 */
package app.ext

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import app.ui.SnackbarHelper
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.ClipboardUtils
import java.util.Locale

/**
 * Only the first occurrence of target gets the span. Taps reach it only when the TextView has a
 * movement method such as LinkMovementMethod. The default color 0 is a fully transparent ARGB
 * value.
 */
internal fun SpannableString.setClickableSpan(
    target: String?,
    color: Int = 0,
    underline: Boolean = true,
    onClick: () -> Unit
): SpannableString {
    if (target.isNullOrEmpty()) return this
    // For "Read terms" with target "terms": start = 5, end = 10. If target is missing, start is -1
    // and the text is returned unchanged.
    val start = indexOf(target)
    val end = start + target.length
    if (start < 0 || end > length) return this
    setSpan(
        object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
                ds.isUnderlineText = underline
            }

            override fun onClick(widget: View) {
                onClick.invoke()
            }
        },
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

internal fun SpannableString.setForegroundColor(
    start: Int,
    end: Int,
    color: Int
): SpannableString {
    // end is exclusive. For example, (0, 4) colours the first four characters.
    if (start < 0 || end > length) return this
    setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

internal fun SpannableString.setForegroundColorForText(
    target: String?,
    color: Int
): SpannableString {
    if (target.isNullOrEmpty()) return this
    val start = indexOf(target)
    // Unlike setClickableSpan, no end check is needed here, because a found match always ends
    // within the text.
    if (start < 0) return this
    setSpan(
        ForegroundColorSpan(color),
        start,
        start + target.length,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

internal fun SpannableString.setUnderline(
    start: Int,
    end: Int
): SpannableString {
    if (start < 0 || end > length) return this
    setSpan(
        UnderlineSpan(),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}

internal fun SpannableString.setUnderlineForText(
    target: String?
): SpannableString {
    if (target.isNullOrEmpty()) return this
    val start = indexOf(target)
    val end = start + target.length
    if (start < 0 || end > length) return this
    setSpan(
        UnderlineSpan(),
        start,
        end,
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
    )
    return this
}


/**
 * Only a lowercase first character changes, using the default locale's title case. "hello" gives
 * "Hello", and "" stays "".
 */
internal fun String.capitalizeFirst(): String {
    return replaceFirstChar {
        if (it.isLowerCase()) it.titlecase(Locale.getDefault())
        else it.toString()
    }
}

internal fun String.capitalizeWords(): String {
    return try {
        // Splitting on single spaces keeps runs of spaces as empty pieces. "hello  world" gives
        // "Hello  World" with both spaces kept.
        split(" ").joinToString(" ") { it.capitalizeFirst() }
    } catch (e: Exception) {
        capitalizeFirst()
    }
}

/**
 * With a dialog parent, a success snackbar is anchored to that dialog. Otherwise a general info
 * snackbar is shown.
 */
internal inline fun String.copyToClipboard(context: Context, dialogParent: Dialog? = null) {
    ClipboardUtils.copy(context,this)
    if (dialogParent != null) {
        SnackbarHelper.builderForDialog(dialogParent).showSuccess(context.getString(R.string.Copied))
    } else {
        SnackbarHelper.showInfo(context.getString(R.string.Copied))
    }
}

/**
 * Both null and "" fall back to def.
 */
internal inline fun String?.orDefault(def: String): String {
    return if (this.isNullOrEmpty()) def else this
}

/**
 * Like orDefault, but the fallback may itself be null, which yields "".
 */
internal inline fun String?.orElse(default: String?): String {
    return if (this.isNullOrEmpty()) {
        default.orEmpty()
    } else {
        this
    }
}

/**
 * The block runs only with a non-null, non-empty string.
 */
internal inline fun String?.ifNotEmpty(block: (String) -> Unit){
    if(this.isNullOrEmpty()) return
    block(this)
}

/**
 * null gives "". Otherwise the text is converted and has leading and trailing whitespace removed.
 */
internal fun CharSequence?.toTrimmedString(): String {
    return this?.toString()?.trim().orEmpty()
}

internal fun String.toSpannable() = SpannableString(this)

/** The qualified call form (TextUtils2.toSpannable(s)) of the functions above. */
object TextUtils2 {
    fun setClickableSpan(text: SpannableString, target: String?, color: Int = 0, underline: Boolean = true,
        onClick: () -> Unit): SpannableString = text.setClickableSpan(target, color, underline, onClick)
    fun setForegroundColor(text: SpannableString, start: Int, end: Int, color: Int): SpannableString =
        text.setForegroundColor(start, end, color)
    fun setForegroundColorForText(text: SpannableString, target: String?, color: Int): SpannableString =
        text.setForegroundColorForText(target, color)
    fun setUnderline(text: SpannableString, start: Int, end: Int): SpannableString = text.setUnderline(start, end)
    fun capitalizeFirst(text: String): String = text.capitalizeFirst()
    fun capitalizeWords(text: String): String = text.capitalizeWords()
    fun copyToClipboard(text: String, context: Context, dialogParent: Dialog? = null) =
        text.copyToClipboard(context, dialogParent)
    fun orDefault(text: String?, def: String): String = text.orDefault(def)
    fun orElse(text: String?, default: String?): String = text.orElse(default)
    fun toTrimmedString(text: CharSequence?): String = text.toTrimmedString()
    fun toSpannable(text: String): SpannableString = text.toSpannable()
}
