package numeric

import java.math.BigDecimal
import java.math.RoundingMode

// Lenient conversions for amounts that arrive as text; null, blank or unparsable text reads as 0.

fun Any?.amountToBigDecimal(): BigDecimal = NumberUtils.toBigDecimal(this)
fun Any?.toBigDecimalSafe(): BigDecimal = NumberUtils.toBigDecimal(this)
fun Any?.toSafeBigDecimal(): BigDecimal = NumberUtils.toBigDecimal(this)
fun Any?.toDecimal(): BigDecimal = NumberUtils.toBigDecimal(this)
fun String?.parseDecimal(): BigDecimal = NumberUtils.toBigDecimal(this)
fun String?.parseNumber(): BigDecimal = NumberUtils.toBigDecimal(this)
fun String?.toAmount(): BigDecimal = NumberUtils.toBigDecimal(this)
fun String.decimal(): BigDecimal = NumberUtils.toBigDecimal(this)
fun decimal(value: Any?): BigDecimal = NumberUtils.toBigDecimal(value)

fun String?.parseDouble(): Double = NumberUtils.toDouble(this)
fun Any?.toDoubleSafe(): Double = NumberUtils.toDouble(this)
fun String?.toNumber(): Double = NumberUtils.toDouble(this)

fun String?.numberToLong(): Long = NumberUtils.toLong(this)
fun String?.text2Long(): Long = NumberUtils.toLong(this)
fun String?.toLongSafely(): Long = NumberUtils.toLong(this)
fun Any?.safeToInt(): Int = NumberUtils.toInt(this)
fun Any?.toSafeInt(): Int = NumberUtils.toInt(this)
fun parseDecimals(value: Any?): Int = NumberUtils.toInt(value)

/**
 * Column indices from a layout attribute; text that is not a number (an unset attribute gives "") is past every
 * column, so PulseTableLayout's `index < childCount` check leaves it out.
 */
fun String.indexOrDefault(): Int = toIntOrNull() ?: Int.MAX_VALUE

fun compareDecimal(a: Any?, b: Any?): Int = NumberUtils.compare(a, b)
fun Any?.compareNumber(other: Any?): Int = NumberUtils.compare(this, other)
fun Any?.compareToBigDecimal(other: Any?): Int = NumberUtils.compare(this, other)

/** Division to 18 places; dividing by zero gives 0. */
fun BigDecimal.divideBy(divisor: BigDecimal): BigDecimal =
    if (divisor.signum() == 0) BigDecimal.ZERO else divide(divisor, 18, RoundingMode.HALF_UP).stripTrailingZeros()

fun BigDecimal.safeDivide(divisor: BigDecimal, scale: Int): BigDecimal =
    if (divisor.signum() == 0) BigDecimal.ZERO else divide(divisor, scale, RoundingMode.DOWN)

fun Double.divideDouble(divisor: Double): Double = NumberUtils.divide(this, divisor)
fun Any?.multiplyDouble(factor: Any?): Double =
    NumberUtils.toBigDecimal(this).multiply(NumberUtils.toBigDecimal(factor)).toDouble()

/** Plain text with the given decimals, rounded half up; null reads as 0. */
fun Any?.scale(scale: Int): String = NumberUtils.toBigDecimal(this).setScale(scale, RoundingMode.HALF_UP).toPlainString()
fun format(value: Any?, scale: Int): String = NumberUtils.toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()
fun toPlainString(value: Any?): String = NumberUtils.toPlainString(value)

fun String.stripZeros(): String = NumberUtils.stripZeros(this)
fun String.removeTrailingZeros(): String = NumberUtils.stripZeros(this)
fun String?.toDisplayText(): String = NumberUtils.toDisplayText(this)

/** The whole part of an amount already scaled to the token's smallest unit: "1500000.0" gives "1500000". */
fun String.toRawAmount(): String = NumberUtils.toBigDecimal(this).setScale(0, RoundingMode.DOWN).toPlainString()

/**
 * The amount as plain text without trailing zeros; an amount already scaled to the token's smallest
 * unit stays in that unit (e.g. "1500000.0" gives "1500000").
 */
fun getRealPrice(rawAmount: String?): String = NumberUtils.toPlainString(rawAmount)

fun String.isNumeric(): Boolean = trim().toBigDecimalOrNull() != null

fun String.equalsIgnoreCase(other: String?, ignoreCase: Boolean): Boolean = equals(other, ignoreCase)

/** Whether the text starts with [prefix]; with [trim], surrounding blanks are ignored first. */
fun String.hasPrefix(prefix: String, ignoreCase: Boolean, trim: Boolean): Boolean =
    (if (trim) trim() else this).startsWith(prefix, ignoreCase)

/** Replaces the contents with [items]. */
fun <T> MutableList<T>.updateList(items: List<T>) {
    clear()
    addAll(items)
}
