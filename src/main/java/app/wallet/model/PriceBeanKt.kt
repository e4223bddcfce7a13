/*
 * Reads a possibly null PriceBean's price as BigDecimal, giving zero when it is missing.
 */
package app.wallet.model

import com.selnenor.pulse.ui.social.wallet.bean.PriceBean
import java.math.BigDecimal
import numeric.parseDecimal

fun PriceBean?.priceToDecimal(): BigDecimal {
    return this?.price?.parseDecimal() ?: BigDecimal.ZERO
}
