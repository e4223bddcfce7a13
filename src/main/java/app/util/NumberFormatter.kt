/*
 * Provides display helpers that mask the middle of long identifiers and emails, shorten large
 * counts with K/M/B suffixes, and render positive amounts at a fixed number of decimals. The
 * fixed-decimal functions share one pattern: values at or below zero print as sign + "0", and
 * values under the step for decimalCount print as "< " plus that step. Any other value is cut to
 * decimalCount places (down, up or through DecimalUtil) and has its trailing zeros removed. The
 * masking helpers return their input unchanged when they cannot apply, and the NumberFormatter
 * object exposes everything as plain calls.
 */
package app.util

import app.util2.DecimalUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import numeric.NumberUtils

/*
 * 通用数字格式化工具
 */

// =========================================================================
//  文本/敏感信息脱敏
// =========================================================================

/**
 * 地址脱敏，如 "0x12345678904354365364564567576575345364654" → "0x1234...4654"
 */
fun String.maskString(
    beginLength: Int = 6,
    endLength: Int = 4,
    replaceStr: String = "..."
): String {
    var result = this
    try {
        // Masks only when both kept ends fit in the text; with endLength 0 the text must also be
        // longer than beginLength so there is a middle left to replace.
        if ((endLength != 0 || length > beginLength) && length >= beginLength + endLength) {
            // For a 42-character input with the defaults, indices 6 through 37 become "...", which
            // keeps the first 6 and the last 4 characters.
            result = replaceRange(beginLength, length - endLength, replaceStr)
        }
    } catch (e: Exception) {
        // 替换失败时保持原样
    }
    return result
}

/**
 * 邮箱脱敏：用户名保留前 showLength 位，域名主体替换为 replaceDomainStr
 */
fun String.maskEmail(
    showLength: Int = 5,
    replaceNameStr: String = "****",
    replaceDomainStr: String = "*****"
): String {
    try {
        val atIndex = indexOf('@')
        if (atIndex >= 0) {
            // A name longer than showLength keeps its first showLength characters followed by
            // replaceNameStr, so '@' at index 8 with showLength 5 keeps 5 characters; shorter or
            // equal names stay whole.
            val name = if (atIndex > showLength) {
                substring(0, showLength) + replaceNameStr
            } else {
                substring(0, atIndex)
            }
            // 只查找 '@' 之后的第一个 '.'
            val dotIndex = indexOf('.', atIndex + 1)
            // indexOf searching from atIndex + 1 returns either an index past '@' or -1, so this
            // branch means the domain has no dot and stays unmasked. Otherwise everything from the
            // first dot onward, such as ".co.uk", follows replaceDomainStr.
            val domain = if (dotIndex <= atIndex) {
                substring(atIndex + 1)
            } else {
                replaceDomainStr + substring(dotIndex)
            }
            return name + "@" + domain
        }
    } catch (e: Exception) {
        // 解析失败时返回原字符串
    }
    return this
}

// =========================================================================
//  紧凑数字格式化
// =========================================================================

/** 大数简写：B / M / K 单位，保留一位小数 */
fun formatCompact(value: Int?): String {
    if (value == null) {
        return "0"
    }
    if (value == 0) {
        return "0"
    }
    val absValue = Math.abs(value)
    // Counts under 10000 print in full, so 9999 stays "9999" while 12345 gets scaled.
    if (absValue < 10000) {
        return value.toString()
    }
    val units = listOf(1000000000, 1000000, 1000)
    val suffixes = listOf("B", "M", "K")
    for (i in units.indices) {
        val unit = units[i]
        if (absValue >= unit) {
            // Units are tried largest first and value keeps its sign: 12345 / 1000 = 12.345 prints
            // "12.3K", and -2500000 prints "-2.5M".
            val scaled = value.toDouble() / unit
            val format = DecimalFormat("0.0")
            format.roundingMode = RoundingMode.HALF_UP
            return format.format(scaled) + suffixes[i]
        }
    }
    return value.toString()
}

// =========================================================================
//  四舍五入 / 绝对值
// =========================================================================

fun formatRounded(
    amount: Double,
    decimalCount: Int = 1,
    sign: String = "\$"
): String {
    if (amount <= 0.0) {
        return sign + "--"
    }
    // Values too small to show at decimalCount places print sign + "--", the same as non-positive
    // values.
    if (amount < NumberUtils.divide(1.0, Math.pow(10.0, decimalCount.toDouble()))) {
        return sign + "--"
    }
    return sign + DecimalUtil.round(amount, decimalCount)
}

/** 固定小数位，适用于 Double 类型 */
fun formatFixedSigned(amount: Double, decimalCount: Int, sign: String = ""): String {
    if (amount <= 0.0) {
        return sign + "0"
    }
    val minValue = NumberUtils.divide(1.0, Math.pow(10.0, decimalCount.toDouble()))
    if (amount < minValue) {
        // A value below the smallest step prints "< " + sign + that step in plain notation instead
        // of rounding down to zero.
        return "< " + sign + NumberUtils.toPlain(minValue)
    }
    return sign + NumberUtils.stripZeros(DecimalUtil.safeFixed(amount, decimalCount))
}

/**
 * Parses the text with NumberUtils.toBigDecimal and then truncates; formatCharSequenceUp is the
 * matching round-up version.
 */
fun CharSequence?.formatCharSequence(decimalCount: Int, sign: String = ""): String =
    NumberUtils.toBigDecimal(this).formatDecimalDown(decimalCount, sign)

/** 固定小数位，直接截断（丢弃多余位），适用于 BigDecimal 类型 */
fun BigDecimal.formatDecimalDown(
    decimalCount: Int,
    sign: String = "",
    showTooSmall: Boolean = true
): String {
    // Kotlin compares BigDecimal values with compareTo, so zero at any scale, such as 0.000,
    // counts as not positive.
    if (this <= BigDecimal.valueOf(0L)) {
        return sign + "0"
    }
    val minValue = BigDecimal.valueOf(NumberUtils.divide(1.0, Math.pow(10.0, decimalCount.toDouble())))
    // With showTooSmall false, tiny values skip the "< " marker and fall through to setScale.
    if (this < minValue && showTooSmall) {
        return "< " + sign + NumberUtils.stripZeros(minValue.toPlainString())
    }
    // RoundingMode.DOWN truncates toward zero, so 1.239 at two places becomes 1.23 before trailing
    // zeros are stripped.
    return sign + NumberUtils.stripZeros(setScale(decimalCount, RoundingMode.DOWN).toPlainString())
}

// =========================================================================
//  固定小数位（进位）
// =========================================================================

/** 固定小数位，向上进位，适用于 Double 类型 */
fun formatFixedUp(
    amount: Double,
    decimalCount: Int,
    sign: String = ""
): String {
    if (amount <= 0.0) {
        return sign + "0"
    }
    val minValue = NumberUtils.divide(1.0, Math.pow(10.0, decimalCount.toDouble()))
    if (amount < minValue) {
        return "< " + sign + NumberUtils.toPlain(minValue)
    }
    return sign + NumberUtils.stripZeros(DecimalUtil.safeFixedUp(amount, decimalCount))
}

fun CharSequence?.formatCharSequenceUp(decimalCount: Int, sign: String = ""): String =
    NumberUtils.toBigDecimal(this).formatDecimalUp(decimalCount, sign)

/** 固定小数位，向上进位，适用于 BigDecimal 类型 */
fun BigDecimal.formatDecimalUp(
    decimalCount: Int,
    sign: String = "",
    showTooSmall: Boolean = true
): String {
    if (this <= BigDecimal.valueOf(0L)) {
        return sign + "0"
    }
    val minValue = BigDecimal.valueOf(NumberUtils.divide(1.0, Math.pow(10.0, decimalCount.toDouble())))
    if (this < minValue && showTooSmall) {
        return "< " + sign + NumberUtils.stripZeros(minValue.toPlainString())
    }
    // RoundingMode.UP moves away from zero whenever a nonzero digit is dropped, so 1.231 at two
    // places becomes 1.24.
    return sign + NumberUtils.stripZeros(setScale(decimalCount, RoundingMode.UP).toPlainString())
}

fun stripTrailingZeros2(value: String?): String {
    // A null input gives "0", and non-numeric text makes the BigDecimal constructor throw
    // NumberFormatException. "1.500" becomes "1.5", and toPlainString keeps "100" from turning
    // into "1E+2".
    return value?.let { str ->
        BigDecimal(str).stripTrailingZeros().toPlainString()
    } ?: "0"
}

/** The qualified call form (NumberFormatter.maskString(s)) of the functions above. */
object NumberFormatter {
    fun maskString(text: String, beginLength: Int = 6, endLength: Int = 4, replaceStr: String = "..."): String =
        text.maskString(beginLength, endLength, replaceStr)
    fun maskAddress(text: String, beginLength: Int = 6, endLength: Int = 4): String = text.maskString(beginLength, endLength)
    fun maskEmail(text: String, showLength: Int = 5): String = text.maskEmail(showLength)
    fun formatCompact(value: Int?): String = app.util.formatCompact(value)
    fun formatRounded(amount: Double, decimalCount: Int = 1, sign: String = "\$"): String =
        app.util.formatRounded(amount, decimalCount, sign)
    fun formatFixedSigned(amount: Double, decimalCount: Int, sign: String = ""): String =
        app.util.formatFixedSigned(amount, decimalCount, sign)
    fun formatFixedUp(amount: Double, decimalCount: Int, sign: String = ""): String =
        app.util.formatFixedUp(amount, decimalCount, sign)
    fun formatDecimalDown(amount: BigDecimal, decimalCount: Int, sign: String = ""): String =
        amount.formatDecimalDown(decimalCount, sign)
    fun formatAmount(amount: Any?, scale: Int): String = formatting.amountText(amount, scale)
    fun formatCharSequenceUp(text: CharSequence?, decimalCount: Int, sign: String = ""): String =
        text.formatCharSequenceUp(decimalCount, sign)
}
