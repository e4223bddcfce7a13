/*
 * Abbreviates large counts with K, M and B suffixes. The format functions are aliases over
 * amountText that differ only in rounding mode and sign, and a helper drops leading signs.
 */
package format

import formatting.amountText
import numeric.NumberUtils
import java.math.BigDecimal
import java.math.RoundingMode

/** Shortens large counts: 1_234 gives "1.2K", 5_600_000 gives "5.6M"; one decimal, cut down. */
class NumberAbbreviator {
    fun format(value: Any?): String {
        val v = NumberUtils.toBigDecimal(value)
        // The units are in ascending order, so last picks the largest unit not above |v|; the
        // empty suffix always matches, so one is found.
        val units = arrayOf("" to BigDecimal.ONE, "K" to BigDecimal(1_000), "M" to BigDecimal(1_000_000), "B" to BigDecimal(1_000_000_000))
        val (suffix, unit) = units.last { v.abs() >= it.second || it.first.isEmpty() }
        // DOWN truncates toward zero: 1_250 gives 1.2K and -1_250 gives -1.2K; values at 10^12 and
        // above stay in B.
        val scaled = v.divide(unit, 1, RoundingMode.DOWN)
        return NumberUtils.stripZeros(scaled.toPlainString()) + suffix
    }
}

/**
 * These use DOWN unless a mode is named.
 */
fun Any?.formatAmount(scale: Int): String = amountText(this, scale)
fun Any?.fiatToDecimal(scale: Int, sign: String): String = amountText(this, scale, sign, RoundingMode.HALF_UP)
fun Any?.formatBigDecimal(scale: Int, sign: String): String = amountText(this, scale, sign, RoundingMode.HALF_UP)
fun Any?.formatCharSequence(scale: Int, sign: String = ""): String = amountText(this, scale, sign)
fun Any?.formatCharSequenceUp(scale: Int, sign: String = ""): String = amountText(this, scale, sign, RoundingMode.UP)
fun Any?.formatDecimal(scale: Int): String = amountText(this, scale)
fun Any?.formatDecimalDown(scale: Int, sign: String = ""): String = amountText(this, scale, sign)
fun Double.formatDouble(scale: Int): String = amountText(this, scale, mode = RoundingMode.HALF_UP)

/**
 * Removes every leading "+" and "-".
 */
fun String.stripSign(): String = trimStart('+', '-')
fun String?.trimTrailingZeros(): String = NumberUtils.stripZeros(this)

/** The first and last [keep] characters with "..." between. */
fun String.toShortAddress(keep: Int): String = if (length <= keep * 2) this else take(keep) + "..." + takeLast(keep)
