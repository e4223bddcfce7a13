/*
 * Carries both sides of a confirmation: value, symbol, VsAmount and sign per side.
 */
package app.wallet.confirm

import java.math.BigDecimal

data class ConfirmFromAndToValue(
    val fromValue:BigDecimal,
    val fromSymbol: String,
    val fromVsAmount :BigDecimal,
    val fromSign:String,
    val toValue:BigDecimal,
    val toSymbol: String,
    val toVsAmount :BigDecimal,
    val toSign:String,
) {

}
