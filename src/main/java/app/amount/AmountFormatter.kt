/*
 * Formats a BigDecimal amount as a sign-prefixed string cut to a fixed number of decimals.
 * Instances come from the companion extension functions and can be switched to grouping before
 * format runs.
 */
package app.amount

import com.selnenor.pulse.common.util.StringUtil
import numeric.divideBy
import numeric.removeTrailingZeros
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 金额格式化工具
 */
class AmountFormatter private constructor(
    private val value: BigDecimal,
    private val scale: Int,
    private val sign: String
) {
    private var useGrouping = false
    private var trimZeros = true
    private var showMinimum = true

    /**
     * 启用千分位分隔符
     */
    fun withGrouping(): AmountFormatter = apply { useGrouping = true }

    fun format(): String {
        // Non-positive values, negatives included, short-circuit to the sign followed by 0.
        if (value <= BigDecimal.ZERO) return "${sign}0"

        // 最小金额阈值
        val minimum = BigDecimal.valueOf(1.0).divideBy(BigDecimal(10).pow(scale))
        // The minimum is 1 divided by 10^scale, so scale 2 gives 0.01 and 0.004 is shown as below
        // it.
        if (value < minimum && showMinimum) {
            return "< $sign${minimum.toPlainString().removeTrailingZeros()}"
        }

        // DOWN truncates, so 1.239 at scale 2 becomes 1.23.
        var result = value.setScale(scale, RoundingMode.DOWN).toPlainString()
        if (trimZeros) {
            result = result.removeTrailingZeros()
        }

        if (useGrouping) {
            result = StringUtil.formatThousands(result)
        }

        return "$sign$result"
    }

    companion object {
        /**
         * BigDecimal(String) throws NumberFormatException on unparsable text.
         */
        fun String.fromString(scale: Int, sign: String): AmountFormatter =
            AmountFormatter(BigDecimal(this), scale, sign)

        fun BigDecimal.fromDecimal(scale: Int, sign: String): AmountFormatter =
            AmountFormatter(this, scale, sign)
    }
}
