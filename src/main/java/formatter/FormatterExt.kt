/*
 * Wraps amountText. Fees and minimum amounts round up at the last place, while formatAmount cuts
 * down.
 */
package formatter

import formatting.amountText
import java.math.RoundingMode

fun Any?.formatAmount(decimal: Int): String = amountText(this, decimal)
fun Any?.formatFee(scale: Int): String = amountText(this, scale, mode = RoundingMode.UP)
fun Any?.formatMinAmount(decimal: Int): String = amountText(this, decimal, mode = RoundingMode.UP)
fun formatFixedSigned(amount: Any?, scale: Int, sign: String = ""): String =
    amountText(amount, scale, sign, RoundingMode.HALF_UP)
