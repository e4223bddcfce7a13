/*
 * Turns Double amounts into display strings that start with the currency sign, which is read from
 * PulseSettingManager on every call so a changed setting shows up on the next call. Each formatter
 * branches on sign. Magnitudes of at least 0.01 are shown at two places, either through
 * NumberUtils.formatFixed or from text the caller supplies. Nonzero magnitudes below 0.01 become a
 * bounded marker, and zero gets its own literal. The variants differ only in the sign prefix, the
 * small-value marker and the zero text, and the AmountFormat object forwards to the top-level
 * functions.
 */
package app.util

import app.util2.DecimalUtil
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.ui.social.setting.manager.PulseSettingManager
import kotlin.math.abs
import numeric.NumberUtils

/**
 * 格式化金额，根据金额大小和符号显示不同的格式
 * 
 * @param amount 金额数值
 * @return 格式化后的金额字符串
 */
fun formatAmount(amount: Double): String {
    val symbol = PulseSettingManager.getCurrencySign()
    return when {
        amount > 0 -> {
            // Two places cannot show a magnitude under the 0.01 cutoff, so 0.004 becomes "< " +
            // symbol + "0.01" rather than looking like zero.
            val value = if (amount >= 0.01) {
                symbol + NumberUtils.formatFixed(amount, 2)
            } else {
                "< " + symbol + "0.01"
            }
            value
        }
        amount < 0 -> {
            // The minus goes before the symbol and only the magnitude is formatted, so -12.5 gives
            // "-" + symbol + formatFixed(12.5, 2), and -0.004 gives "> -" + symbol + "0.01".
            val value = if (amount <= -0.01) {
                "-" + symbol + NumberUtils.formatFixed(abs(amount), 2)
            } else {
                "> -" + symbol + "0.01"
            }
            value
        }
        else -> symbol + "0.00"
    }
}

/**
 * 格式化带符号的金额，强制显示正负号
 * 
 * @param amount 金额数值
 * @return 格式化后的金额字符串（带正负号）
 */
fun formatSignedAmount(amount: Double): String {
    val symbol = PulseSettingManager.getCurrencySign()
    return when {
        amount > 0 -> {
            // Positive results always carry "+", tiny values get "+ <" or "- <" markers, and zero
            // prints with "+".
            val value = if (amount >= 0.01) {
                "+" + symbol + NumberUtils.formatFixed(amount, 2)
            } else {
                "+ " + "<" + symbol + "0.01"
            }
            value
        }
        amount < 0 -> {
            val value = if (amount <= -0.01) {
                "-" + symbol + NumberUtils.formatFixed(abs(amount), 2)
            } else {
                "- " + "<" + symbol + "0.01"
            }
            value
        }
        else -> "+" + symbol + "0.00"
    }
}

/**
 * 格式化金额，零值时显示不同的格式
 * 
 * @param amount 金额数值
 * @return 格式化后的金额字符串
 */
fun formatAmountZero(amount: Double): String {
    // Branches the same way as formatAmount, except that zero returns symbol + "0" with no
    // decimals.
    val symbol = PulseSettingManager.getCurrencySign()
    return when {
        amount > 0 -> {
            val value = if (amount >= 0.01) {
                symbol + NumberUtils.formatFixed(amount, 2)
            } else {
                "< " + symbol + "0.01"
            }
            value
        }
        amount < 0 -> {
            val value = if (amount <= -0.01) {
                "-" + symbol + NumberUtils.formatFixed(abs(amount), 2)
            } else {
                "> -" + symbol + "0.01"
            }
            value
        }
        else -> symbol + "0"
    }
}

/**
 * 使用预格式化的值来构建金额字符串
 * 
 * @param amount 金额数值
 * @param value 预格式化的金额字符串
 * @return 格式化后的金额字符串
 */
fun formatAmountWithValue(amount: Double, value: String): String {
    val symbol = PulseSettingManager.getCurrencySign()
    return when {
        amount > 0 -> {
            // The caller's value is used only when the magnitude is at least 0.01, and it must
            // carry no sign, because the negative branch adds "-" itself.
            val result = if (amount >= 0.01) {
                symbol + value
            } else {
                "< " + symbol + "0.01"
            }
            result
        }
        amount < 0 -> {
            val result = if (amount <= -0.01) {
                "-" + symbol + value
            } else {
                "> -" + symbol + "0.01"
            }
            result
        }
        else -> symbol + "0"
    }
}

/**
 * 固定小数位格式化（委托给 formatFixedSigned）
 */
fun formatFixedAmount(amount: Double, decimals: Int = 6): String {
    return formatFixedSigned(amount, decimals)
}

/**
 * 自动小数位（删除尾部 0）
 */
fun formatTrimmed(amount: Double): String {
    return DecimalUtil.removeExtraZeroAtEnd(DecimalUtil.safeFixed(amount, 18))
}
fun String.formatStringTrimmed(): String{
   return formatTrimmed(NumberUtils.toDouble(this))
}

/**
 * 带千分位的小数格式化
 */
fun formatWithComma(amount: Double): String {
    // abs keeps the sign out of the grouped text so that formatAmountWithValue adds it once.
    // Kotlin's Double.toBigDecimal goes through toString, so 1234.5 arrives as "1234.5" with no
    // rounding to two places.
    val formattedValue = StringUtil.formatThousands(abs(amount).toBigDecimal().toPlainString())
    return formatAmountWithValue(amount, formattedValue)
}

/** The qualified call form (AmountFormat.formatAmount(x)) of the functions above. */
object AmountFormat {
    fun formatAmount(amount: Double): String = app.util.formatAmount(amount)
    fun signAmount(amount: Double): String = formatSignedAmount(amount)
    fun formatFixedAmount(amount: Double, decimals: Int = 6): String = app.util.formatFixedAmount(amount, decimals)
    fun formatWithComma(amount: Double): String = app.util.formatWithComma(amount)
}
