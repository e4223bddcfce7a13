/*
 * Turns a token's hex-encoded raw amount into a decimal amount by dividing by ten to the token's
 * decimals, and formats it with the symbol. Equality and hashing use only token and hexValue,
 * since amount and symbol derive from them.
 */
package app.wallet6

import com.valtatix.appkit.client.Modal
import java.math.BigDecimal

class Balance(val token: Modal.Model.Token, val hexValue: String) {

    /**
     * For example, decimals of 18 give 10^18.
     */
    val weiFactor: BigDecimal = BigDecimal.TEN.pow(token.decimals)
    val amount: BigDecimal
    val symbol: String

    /**
     * Example: hexValue "0x64" with 2 decimals parses to 100 and divides by 100 to 1. format()
     * then gives "1" plus the symbol. Dividing by a power of ten always ends, so no rounding mode
     * is needed.
     */
    init {
        val hexDecodeValue = HexConverter.hexToDecimal(hexValue)
        amount = HexConverter.scaleDown(hexDecodeValue, weiFactor)
        symbol = token.symbol
    }

    fun format(): String {
        return "$amount $symbol"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Balance) return false

        if (token != other.token) return false
        if (hexValue != other.hexValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + hexValue.hashCode()
        return result
    }


    override fun toString(): String {
        return "Balance(token=$token, hexValue=$hexValue)"
    }


}
