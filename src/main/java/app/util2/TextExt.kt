package app.util2

import com.google.gson.Gson
import java.math.BigDecimal
import java.math.RoundingMode

/** This string as a format pattern filled with args. */
fun String.formatText(vararg args: Any?): String = String.format(this, *args)

fun Any?.toJson(): String = Gson().toJson(this)

/** Plain decimal text without trailing zeros: 1.50 gives "1.5", 2.0 gives "2". */
fun Double.toTrimmedString(): String {
    if (isNaN() || isInfinite()) {
        return "0"
    }
    return BigDecimal.valueOf(this).stripTrailingZeros().toPlainString()
}

/**
 * Short form with B / M / K for billions, millions and thousands, e.g. 1234567.0 with 2 decimals
 * gives "1.23M". trimZeros drops zeros at the end of the decimals ("1.50M" becomes "1.5M").
 */
fun Double.formatCompact(decimals: Int, trimZeros: Boolean): String {
    val units = doubleArrayOf(1e9, 1e6, 1e3)
    val suffixes = arrayOf("B", "M", "K")
    var value = this
    var suffix = ""
    for (i in units.indices) {
        if (Math.abs(this) >= units[i]) {
            value = this / units[i]
            suffix = suffixes[i]
            break
        }
    }
    if (value.isNaN() || value.isInfinite()) {
        return "0"
    }
    var scaled = BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP)
    if (trimZeros) {
        scaled = scaled.stripTrailingZeros()
    }
    return scaled.toPlainString() + suffix
}
