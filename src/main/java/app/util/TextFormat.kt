package app.util

import java.math.BigDecimal

/**
 * Cuts text longer than maxLength to its first maxLength characters and appends ellipsis; a null
 * ellipsis appends nothing. Null text gives "".
 */
fun ellipsize(text: String?, maxLength: Int, ellipsis: String? = "..."): String {
    val value = text.orEmpty()
    if (value.length <= maxLength) {
        return value
    }
    return value.take(maxLength) + ellipsis.orEmpty()
}

/** A coin balance: truncated to 6 decimals, trailing zeros dropped. */
fun BigDecimal.formatCoinQuantity(): String = formatDecimalDown(6)
