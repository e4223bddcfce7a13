/*
 * Holds extension helpers used across screens. Click aliases forward to singleClick, and
 * visibility helpers toggle between VISIBLE and GONE. Text and number converters hand off to
 * NumberUtils. There is also fixed-decimal formatting, span helpers that color or link the first
 * match of a string, a share-sheet launcher, and intent-extra readers that pick the typed API on
 * Android 13 and up.
 */
package ext

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import numeric.NumberUtils
import numeric.singleClick
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Each alias forwards to singleClick; only onViewClickWith1sDelay passes 1000L, the rest keep its
 * default.
 */
fun <T : View> T.bindClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onSingleClick(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.setOnSingleClickListener(action: (T) -> Unit) = singleClick(action = action)
fun <T : View> T.onViewClickWith1sDelay(action: (T) -> Unit) = singleClick(1000L, action)

/**
 * GONE rather than INVISIBLE, so the view takes no layout space.
 */
fun View.hide() { visibility = View.GONE }
fun View.setVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }
fun View.visibleIf(condition: Boolean) = setVisible(condition)
/**
 * The lambda is evaluated once, at the call.
 */
inline fun View.visibleIf(condition: () -> Boolean) = setVisible(condition())
inline fun View.isVisibleIf(condition: () -> Boolean) = setVisible(condition())
inline fun View.showIf(condition: () -> Boolean) = setVisible(condition())

/** [this] unless it is null or empty, else [other]. */
infix fun String?.orElse(other: String?): String? = if (this.isNullOrEmpty()) other else this

/**
 * Null gives false, and case is ignored: "0XAB".startsWithPrefix("0x") is true.
 */
fun String?.startsWithPrefix(prefix: String): Boolean = this?.startsWith(prefix, ignoreCase = true) == true

fun Any?.toParam(): String = this?.toString() ?: ""

/**
 * Each pair makes the same NumberUtils call; null or unparsable input gets whatever NumberUtils
 * returns.
 */
fun String?.toBigDecimal(): BigDecimal = NumberUtils.toBigDecimal(this)
fun String?.toSafeBigDecimal(): BigDecimal = NumberUtils.toBigDecimal(this)
fun String?.toNumber(): Double = NumberUtils.toDouble(this)
fun Any?.toSafeDouble(): Double = NumberUtils.toDouble(this)
fun Any?.toSafeInt(): Int = NumberUtils.toInt(this)
fun Any?.toScale(): Int = NumberUtils.toInt(this)

/** Exactly [scale] decimals, rounded half up; with [grouping] the whole part gets commas. */
fun Double.formatDecimal(scale: Int, grouping: Boolean): String {
    // BigDecimal.valueOf goes through the double's shortest text, so 0.1 stays 0.1; NaN or
    // infinity throws NumberFormatException.
    val value = BigDecimal.valueOf(this).setScale(scale, RoundingMode.HALF_UP)
    if (!grouping) return value.toPlainString()
    val pattern = if (scale > 0) "#,##0." + "0".repeat(scale) else "#,##0"
    // Locale.US fixes "," and "." on every device: 1234.5 with scale 2 gives "1,234.50", or
    // "1234.50" without grouping.
    return DecimalFormat(pattern, DecimalFormatSymbols(Locale.US)).format(value)
}

fun CharSequence.toStyledText(): SpannableString = SpannableString(this)

/** Draws the first occurrence of [target] in [color]; absent targets leave the text as is. */
fun SpannableString.highlight(target: String?, color: Int): SpannableString {
    if (target.isNullOrEmpty()) return this
    // Case-sensitive, and only the first occurrence is colored.
    val start = indexOf(target)
    if (start < 0) return this
    setSpan(ForegroundColorSpan(color), start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableString.setForegroundColorForText(target: String?, color: Int): SpannableString = highlight(target, color)

/**
 * This and the extension above compile to the same static signature in this file's class, so Java
 * reaches this one as colorText.
 */
@JvmName("colorText")
fun setForegroundColorForText(text: SpannableString, target: String?, color: Int): SpannableString =
    text.highlight(target, color)

/** Makes the first occurrence of [text] clickable, drawn in [textColor]. */
fun SpannableString.setClickableSpan(
    text: String?,
    textColor: Int,
    underlineText: Boolean = true,
    onClick: () -> Unit
): SpannableString {
    if (text.isNullOrEmpty()) return this
    val start = indexOf(text)
    if (start < 0) return this
    setSpan(object : ClickableSpan() {
        // Replaces the default link color, and the underline follows the caller's choice.
        override fun updateDrawState(ds: TextPaint) {
            ds.color = textColor
            ds.isUnderlineText = underlineText
        }

        // Taps reach this only when the TextView uses a movement method such as
        // LinkMovementMethod.
        override fun onClick(widget: View) = onClick()
    }, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Opens the system share sheet with this text. */
fun String.shareText(context: Context) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, this)
    val chooser = Intent.createChooser(send, null)
    // Starting an activity from a non-Activity context needs NEW_TASK.
    if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.getParcelableCompat(key: String): T? =
    if (Build.VERSION.SDK_INT >= 33) getParcelableExtra(key, T::class.java) else getParcelableExtra(key) as? T

@Suppress("DEPRECATION")
fun Intent.getParcelableExtraCompat(key: String): Parcelable? = getParcelableExtra(key)

/** A bean extra stored either as Parcelable or as Serializable. */
@Suppress("DEPRECATION")
inline fun <reified T> Intent.getBeanExtra(key: String): T? = when (val v = extras?.get(key)) {
    is T -> v
    else -> null
}

@Suppress("DEPRECATION")
inline fun <reified T : Parcelable> Intent.getParcelableArrayListCompat(key: String): ArrayList<T>? =
    if (Build.VERSION.SDK_INT >= 33) getParcelableArrayListExtra(key, T::class.java) else getParcelableArrayListExtra(key)
