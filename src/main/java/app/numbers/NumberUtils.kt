package app.numbers

import java.math.BigDecimal

object NumberUtils {

    /** The amount typed or passed in a link; null, blank or unparsable text gives 0.0. */
    fun parseAmount(amount: String?): Double = amount?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() } ?: 0.0

    /** Negative, zero or positive as amount is below, equal to or above quantity. */
    fun compareAmount(amount: Double, quantity: BigDecimal): Int =
        BigDecimal.valueOf(amount).compareTo(quantity)
}
