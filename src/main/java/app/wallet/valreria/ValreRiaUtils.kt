/*
 * Computes and checks fees for ValreRiaItemBean. An item with isPulseScore costs a flat
 * needBalance. Any other item costs gasFee times exchangeRate. Formatting and the balance check
 * use that same rule, and the object exposes each extension as a function that takes the item
 * explicitly.
 */
package app.wallet.valreria

import com.selnenor.pulse.ui.wallet.valreria.bean.ValreRiaItemBean
import numeric.NumberUtils
import java.math.BigDecimal

/**
 * For example, gasFee 0.003 times exchangeRate 2000 gives 6.000, because the scales of the two
 * factors add up.
 */
fun ValreRiaItemBean.computeFeeAmount(gasFee: BigDecimal): BigDecimal {
    return if (isPulseScore) {
        NumberUtils.parseBigDecimal(needBalance)
    } else {
        gasFee.multiply(NumberUtils.parseBigDecimal(exchangeRate))
    }
}

fun ValreRiaItemBean.formatFeeAmount(gasFee: BigDecimal): String {
    // toPlainString keeps exponent notation out of the string passed to formatNumber.
    return NumberUtils.formatNumber(computeFeeAmount(gasFee).toPlainString())
}

/**
 * 校验Paymaster余额是否足够
 */
fun ValreRiaItemBean?.hasSufficientBalance(
    gasFee: BigDecimal,
    amount: BigDecimal = BigDecimal.ZERO
): Boolean {
    // A null item never covers a fee.
    if (this == null) {
        return false
    }
    if (isPulseScore) {
        // Score items compare needBalance with balance only, and gasFee and amount are ignored.
        return NumberUtils.parseBigDecimal(needBalance) <= NumberUtils.parseBigDecimal(balance)
    }
    // A zero or negative rate always fails.
    if (!(NumberUtils.parseBigDecimal(exchangeRate) > BigDecimal.ZERO)) {
        return false
    }
    val balanceAmount = NumberUtils.parseBigDecimal(balance)
    // For example, gasFee 0.001 at rate 3000 plus amount 2 gives 5.000. A balance of "5" passes,
    // because >= compares by value and not by scale.
    val feeAmount = gasFee.multiply(NumberUtils.parseBigDecimal(exchangeRate)) + amount
    return balanceAmount >= feeAmount
}

fun ValreRiaItemBean.isSamePaymentType(valreRia: ValreRiaItemBean): Boolean {
    // Two non-score items match only on the same tokenAddress. Otherwise the items match only when
    // both are score items.
    return if (!isPulseScore && !valreRia.isPulseScore) {
        matchesToken(valreRia.tokenAddress)
    } else {
        isPulseScore == valreRia.isPulseScore
    }
}

fun ValreRiaItemBean?.matchesToken(tokenAddress: String): Boolean {
    // Null items and score items never match a token.
    return this != null && !isPulseScore && this.tokenAddress == tokenAddress
}

/** The qualified call form (ValreRiaUtils.computeFeeAmount(item, fee)) of the functions above. */
object ValreRiaUtils {
    fun computeFeeAmount(item: ValreRiaItemBean, gasFee: BigDecimal): BigDecimal = item.computeFeeAmount(gasFee)
    fun formatFeeAmount(item: ValreRiaItemBean, gasFee: BigDecimal): String = item.formatFeeAmount(gasFee)
    /**
     * canCoverFee and hasSufficientBalance give the same result, since both call the same
     * extension.
     */
    fun canCoverFee(item: ValreRiaItemBean?, gasFee: BigDecimal, amount: BigDecimal = BigDecimal.ZERO): Boolean =
        item.hasSufficientBalance(gasFee, amount)
    fun hasSufficientBalance(item: ValreRiaItemBean?, gasFee: BigDecimal, amount: BigDecimal = BigDecimal.ZERO): Boolean =
        item.hasSufficientBalance(gasFee, amount)
    fun isSamePaymentType(item: ValreRiaItemBean, valreRia: ValreRiaItemBean): Boolean = item.isSamePaymentType(valreRia)
    fun matchesToken(item: ValreRiaItemBean?, tokenAddress: String): Boolean = item.matchesToken(tokenAddress)
}
