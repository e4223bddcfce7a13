package app.util

import java.math.BigDecimal
import kotlin.math.abs
import numeric.NumberUtils

/**
 * 格式化美元金额，自动添加负号和货币符号
 * @param amount 金额值
 * @return 格式化后的字符串，如 "$1.00"、"-$0.50"、"< $0.01"
 */
fun formatUsd(amount: Double): String {
    return when {
        amount > 0 -> {
            // Same thresholds as formatAmount but always uses "$": 0.004 gives "< $0.01", -0.004
            // gives "> -$0.01", 0 gives "$0.00".
            if (amount >= 0.01) {
                "$" + NumberUtils.formatFixed(amount, 2)
            } else {
                "< " + "$" + "0.01"
            }
        }
        amount < 0 -> {
            if (amount <= -0.01) {
                "-" + "$" + NumberUtils.formatFixed(abs(amount), 2)
            } else {
                "> -" + "$" + "0.01"
            }
        }
        else -> "$" + "0.00"
    }
}

/**
 * 格式化金额到固定小数位数（委托给 formatFixedSigned），不带货币符号
 * @param amount 金额值
 * @param decimals 小数位数，默认6位
 * @return 格式化后的字符串，小于最小精度时以 "< " 开头，非正数返回 "0"
 */
fun formatUsdFixed(amount: Double, decimals: Int = 6): String {
    // Unsigned: zero and negative amounts both return "0".
    return formatFixedSigned(amount, decimals)
}

/**
 * 格式化 BigDecimal（委托给 formatDecimalDown）
 */
fun BigDecimal.formatUsdDecimal(decimals: Int = 6): String {
    return formatDecimalDown(decimals)
}

/** The qualified call form (UsdFormat.formatUsd(x)) of the functions above. */
object UsdFormat {
    fun formatUsd(amount: Double): String = app.util.formatUsd(amount)
    fun formatUsdFixed(amount: Double, decimals: Int = 6): String = app.util.formatUsdFixed(amount, decimals)
    fun formatUsdDecimal(amount: BigDecimal, decimals: Int = 6): String = amount.formatUsdDecimal(decimals)
}
