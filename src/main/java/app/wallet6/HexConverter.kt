/*
 * Parses 0x-prefixed hex into BigDecimal and divides exactly, for Balance.
 */
package app.wallet6

import java.math.BigDecimal
import java.math.BigInteger

object HexConverter {

    fun parseHex(hexValue: String): BigDecimal {
        // The first two characters are dropped whatever they are. A shorter string throws, and an
        // empty or non-hex rest makes BigInteger throw NumberFormatException.
        val hex = hexValue.substring(2) // Remove "0x" prefix
        val decimalValue = BigInteger(hex, 16).toString()
        return BigDecimal(decimalValue)
    }

    fun divide(value: BigDecimal, divisor: BigDecimal): BigDecimal {
        // No MathContext is given, so a quotient with no exact decimal form throws
        // ArithmeticException.
        return value.divide(divisor)
    }

    fun hexToDecimal(hexValue: String): BigDecimal {
        return parseHex(hexValue)
    }

    fun scaleDown(value: BigDecimal, factor: BigDecimal): BigDecimal {
        return divide(value, factor)
    }
}
