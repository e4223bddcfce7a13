package formatting

import numeric.NumberUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Amount text shared by the formatters: zero and negative values give sign + "0", positive
 * values below 10^-scale give "< " + sign + that minimum, anything else is cut to [scale] places
 * ([mode]) without trailing zeros, optionally with thousands commas.
 */
fun amountText(
    value: Any?,
    scale: Int,
    sign: String = "",
    mode: RoundingMode = RoundingMode.DOWN,
    grouping: Boolean = false
): String {
    val v = NumberUtils.toBigDecimal(value)
    if (v.signum() <= 0) return sign + "0"
    val min = BigDecimal.ONE.movePointLeft(scale.coerceAtLeast(0))
    if (v < min) return "< " + sign + min.toPlainString()
    val cut = v.setScale(scale.coerceAtLeast(0), mode)
    val text = if (grouping) {
        DecimalFormat("#,##0." + "#".repeat(scale.coerceAtLeast(0)), DecimalFormatSymbols(Locale.US)).apply {
            roundingMode = mode
            isDecimalSeparatorAlwaysShown = false
        }.format(cut)
    } else {
        NumberUtils.stripZeros(cut.toPlainString())
    }
    return sign + text
}

fun Double.format(scale: Int): String = amountText(this, scale)
fun Any?.formatAmount(scale: Int = 2): String = amountText(this, scale)
fun Any?.formatDecimal(scale: Int, positivePrefix: String = "", roundUp: Boolean = false): String =
    amountText(this, scale, positivePrefix, if (roundUp) RoundingMode.UP else RoundingMode.DOWN)
fun Any?.formatDecimalDown(scale: Int, positivePrefix: String = ""): String = amountText(this, scale, positivePrefix)
fun Any?.formatDecimalUp(scale: Int, sign: String = ""): String = amountText(this, scale, sign, RoundingMode.UP)
fun Any?.formatDecimalTrimmed(scale: Int): String = amountText(this, scale)
fun Any?.formatUp(scale: Int, sign: String = ""): String = amountText(this, scale, sign, RoundingMode.UP)
fun Any?.formatRounded(scale: Int): String = amountText(this, scale, mode = RoundingMode.HALF_UP)
fun Any?.formatFixedSigned(scale: Int, sign: String = ""): String = amountText(this, scale, sign, RoundingMode.HALF_UP)
fun Any?.formatFixedAmount(scale: Int = 6): String = amountText(this, scale, mode = RoundingMode.HALF_UP, grouping = true)
fun Any?.formatUsd(scale: Int = 2): String = amountText(this, scale, "$", RoundingMode.HALF_UP, grouping = true)
fun formatCharSequenceUp(value: CharSequence?, scale: Int, sign: String = ""): String =
    amountText(value?.toString(), scale, sign, RoundingMode.UP)

/** The price with [scale] places and [sign]; null when there is no price. */
fun Any?.formatPrice(scale: Int = 2, sign: String = ""): String? =
    if (this == null || this.toString().isBlank()) null else amountText(this, scale, sign, RoundingMode.HALF_UP, grouping = true)

/** Drops a leading "+" or "-" from a percentage or amount text. */
fun stripSign(text: String?): String = text?.trimStart('+', '-') ?: ""

/**
 * Keeps the first [head] and last [tail] characters with "..." between; text no longer than
 * head + tail is returned as is.
 */
fun String.truncateString(head: Int = 6, tail: Int = 4): String =
    if (length <= head + tail) this else take(head) + "..." + takeLast(tail)
