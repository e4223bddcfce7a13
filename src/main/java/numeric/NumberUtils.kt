/*
 * Every helper here funnels its input through toBigDecimal, so all of them are lenient in the same
 * way: null, blank or unparsable text and NaN or infinite floating values read as zero. Long and
 * Int conversions then drop the fraction and clamp to range. Double arithmetic and division are
 * done in BigDecimal and converted back. Text output passes through stripZeros. The object has no
 * fields, so no call depends on an earlier one.
 */
package numeric

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Lenient number helpers for values that arrive as text (or any number) from the API.
 * Anything null, blank or unparsable reads as zero.
 */
object NumberUtils {

    /**
     * Branch order keeps precision: BigDecimal and BigInteger are taken whole; a Double goes
     * through valueOf, which uses its shortest text, so 0.1 stays 0.1; a Float goes through its
     * text for the same reason; any other Number goes through toLong, which drops any fraction.
     */
    @JvmStatic
    fun toBigDecimal(value: Any?): BigDecimal = when (value) {
        // Anything not matched by a branch is read from its text with surrounding blanks and every
        // comma removed, so " 1,234.50 " gives 1234.50 and "" or "abc" gives 0.
        null -> BigDecimal.ZERO
        is BigDecimal -> value
        is BigInteger -> BigDecimal(value)
        is Double -> if (value.isNaN() || value.isInfinite()) BigDecimal.ZERO else BigDecimal.valueOf(value)
        is Float -> if (value.isNaN() || value.isInfinite()) BigDecimal.ZERO else BigDecimal(value.toString())
        is Number -> BigDecimal.valueOf(value.toLong())
        else -> value.toString().trim().replace(",", "").toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    /**
     * These aliases return toBigDecimal unchanged and differ only in name.
     */
    @JvmStatic fun parseBigDecimal(value: Any?): BigDecimal = toBigDecimal(value)
    @JvmStatic fun parseDecimal(value: Any?): BigDecimal = toBigDecimal(value)
    @JvmStatic fun toDecimal(value: Any?): BigDecimal = toBigDecimal(value)
    @JvmStatic fun toBigDecimalOrZero(value: Any?): BigDecimal = toBigDecimal(value)
    @JvmStatic fun toBigDecimalSafe(value: Any?): BigDecimal = toBigDecimal(value)
    @JvmStatic fun parseAmount(value: Any?): BigDecimal = toBigDecimal(value)

    @JvmStatic fun toDouble(value: Any?): Double = toBigDecimal(value).toDouble()
    @JvmStatic fun parseDouble(value: Any?): Double = toDouble(value)
    @JvmStatic fun toDoubleOrZero(value: Any?): Double = toDouble(value)
    @JvmStatic fun toDoubleSafe(value: Any?): Double = toDouble(value)
    @JvmStatic fun parsePrice(value: Any?): Double = toDouble(value)
    @JvmStatic fun toNumber(value: Any?): Double = toDouble(value)
    @JvmStatic fun toNumberOrZero(value: Any?): Double = toDouble(value)

    /** Whole part only; values outside the Long range clamp to its bounds. */
    @JvmStatic fun toLong(value: Any?): Long = toBigDecimal(value).setScale(0, RoundingMode.DOWN).let {
        // DOWN truncates toward zero, so "-2.7" gives -2; "9999999999999999999.9" truncates to a
        // value above Long.MAX_VALUE and clamps to it.
        when {
            it > BigDecimal.valueOf(Long.MAX_VALUE) -> Long.MAX_VALUE
            it < BigDecimal.valueOf(Long.MIN_VALUE) -> Long.MIN_VALUE
            else -> it.toLong()
        }
    }
    @JvmStatic fun parseLong(value: Any?): Long = toLong(value)
    @JvmStatic fun parseNumber(value: Any?): Long = toLong(value)
    @JvmStatic fun parseUserId(value: Any?): Long = toLong(value)

    /**
     * Clamping again keeps "3000000000" at Int.MAX_VALUE instead of letting toInt wrap it to a
     * negative number.
     */
    @JvmStatic fun toInt(value: Any?): Int = toLong(value).coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
    @JvmStatic fun parseInt(value: Any?): Int = toInt(value)
    @JvmStatic fun parseIntSafely(value: Any?): Int = toInt(value)
    @JvmStatic fun toIntOrZero(value: Any?): Int = toInt(value)
    @JvmStatic fun toIntSafe(value: Any?): Int = toInt(value)
    @JvmStatic fun toSafeInt(value: Any?): Int = toInt(value)
    /**
     * Only null maps to 0; any other Int is returned as is.
     */
    @JvmStatic fun orZero(value: Int?): Int = value ?: 0
    @JvmStatic fun toScale(value: Any?): Int = toInt(value)
    @JvmStatic fun toSeconds(value: Any?): Double = toDouble(value)

    /**
     * compareTo ignores scale, so "1.0" and "1" compare equal; null and unparsable text compare
     * equal to "0".
     */
    @JvmStatic fun compare(a: Any?, b: Any?): Int = toBigDecimal(a).compareTo(toBigDecimal(b))
    @JvmStatic fun compareDecimal(a: Any?, b: Any?): Int = compare(a, b)
    @JvmStatic fun compareWith(a: Any?, b: Any?): Int = compare(a, b)
    /**
     * Unlike compare, a is reduced to a Double first, so digits beyond Double precision are lost
     * before comparing.
     */
    @JvmStatic fun compareDouble(a: Any?, b: Double): Int = toDouble(a).compareTo(b)

    // Double arithmetic goes through BigDecimal so that 0.1 + 0.2 stays 0.3.
    @JvmStatic fun add(a: Double, b: Double): Double = BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).toDouble()
    @JvmStatic fun subtract(a: Double, b: Double): Double = BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).toDouble()
    @JvmStatic fun multiply(a: Double, b: Double): Double = BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).toDouble()
    @JvmStatic fun multiply(a: BigDecimal, b: Double): BigDecimal = a.multiply(BigDecimal.valueOf(b))
    @JvmStatic fun multiply(a: BigDecimal, b: BigDecimal): BigDecimal = a.multiply(b)
    @JvmStatic fun multiply(a: Any?, b: Any?): BigDecimal = toBigDecimal(a).multiply(toBigDecimal(b))
    @JvmStatic fun mul(a: Double, b: Double): Double = multiply(a, b)
    @JvmStatic fun mulPrecise(a: Double, b: Double): BigDecimal = BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b))
    /**
     * The product of the two inputs as given, with no unit conversion; either side null gives 0.
     */
    @JvmStatic fun calculateFee(maxFeePerGas: Any?, gasLimit: Any?): BigDecimal = multiply(maxFeePerGas, gasLimit)

    /** Division by zero gives 0. */
    @JvmStatic fun divide(a: Double, b: Double): Double =
        if (b == 0.0) 0.0 else BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), 18, RoundingMode.HALF_UP).toDouble()
    /**
     * divide rounds the quotient to 18 places before converting, e.g. 1.0 / 3.0 gives
     * 0.333333333333333333 and then the nearest Double.
     */
    @JvmStatic fun div(a: Double, b: Double): Double = divide(a, b)
    @JvmStatic fun divideStep(a: Double, b: Double): Double = divide(a, b)
    /**
     * Only b is checked for exactly 0.0; a is read leniently first.
     */
    @JvmStatic fun safeDivide(a: Any?, b: Double): Double = divide(toDouble(a), b)
    /**
     * Trailing zeros are stripped, so "1500000" / 1000000.0 gives 1.5; "3000" / 1.0 strips to
     * 3E+3, so print the result with toPlainString.
     */
    @JvmStatic fun scaleDown(a: Any?, b: Double): BigDecimal =
        if (b == 0.0) BigDecimal.ZERO else toBigDecimal(a).divide(BigDecimal.valueOf(b), 18, RoundingMode.HALF_UP).stripTrailingZeros()
    @JvmStatic fun toUnits(a: Any?, b: Double): BigDecimal = scaleDown(a, b)

    /** The balance left after paying the fee, never below zero. */
    @JvmStatic fun subtractFee(amount: Any?, fee: Any?): BigDecimal =
        toBigDecimal(amount).subtract(toBigDecimal(fee)).max(BigDecimal.ZERO)

    /**
     * A statically typed Double selects this overload and gets a Double back; a Double? or any
     * other type selects the next one and gets a BigDecimal.
     */
    @JvmStatic fun scale(value: Double, scale: Int): Double = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toDouble()
    @JvmStatic fun scale(value: Any?, scale: Int): BigDecimal = toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP)
    @JvmStatic fun setScale(value: Double, scale: Int): String = BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()
    @JvmStatic fun round(value: Double, scale: Int): Double = scale(value, scale)
    /**
     * Truncates, unlike the half-up helpers around it: 1.239 at scale 2 gives 1.23 here but "1.24"
     * from roundDecimal.
     */
    @JvmStatic fun roundToScale(value: Any?, scale: Int): BigDecimal = toBigDecimal(value).setScale(scale, RoundingMode.DOWN)
    @JvmStatic fun roundDecimal(value: Any?, scale: Int): String = toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /**
     * toPlainString keeps exponents out before zeros are stripped: "1500000.0" gives "1500000" and
     * null gives "0".
     */
    @JvmStatic fun toPlainString(value: Any?): String = stripZeros(toBigDecimal(value).toPlainString())
    @JvmStatic fun toPlain(value: Any?): String = toPlainString(value)
    @JvmStatic fun toDecimalString(value: Any?): String = toPlainString(value)
    @JvmStatic fun toStringValue(value: Any?): String = toPlainString(value)
    @JvmStatic fun formatPlain(value: Any?): String = toPlainString(value)
    @JvmStatic fun format(value: Any?): String = toPlainString(value)
    @JvmStatic fun normalizeNumber(value: Any?): String = toPlainString(value)
    /**
     * Non-blank text is returned unchanged, with no number formatting.
     */
    @JvmStatic fun toDisplayText(value: String?): String = if (value.isNullOrBlank()) "--" else value

    /** Grouped with commas, at most 8 decimals, trailing zeros dropped. */
    @JvmStatic fun formatNumber(value: Any?): String =
        DecimalFormat("#,##0.########", DecimalFormatSymbols(Locale.US)).apply { roundingMode = RoundingMode.DOWN }
            .format(toBigDecimal(value))

    /** Exactly [scale] decimals, rounded half up. */
    @JvmStatic fun formatFixed(value: Double, scale: Int): String =
        BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    /** "12.3400" becomes "12.34", "5.000" becomes "5"; text without a dot is returned as is. */
    @JvmStatic fun stripZeros(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        // Without this check "100" would lose its zeros.
        if (!value.contains('.')) return value
        // Zeros go first, then a lone dot: "5.000" becomes "5." and then "5", and "0.0" becomes
        // "0".
        return value.trimEnd('0').trimEnd('.')
    }
}
