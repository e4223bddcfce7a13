package amount

import numeric.NumberUtils

object AmountParser {
    /** The whole part of an amount text; null or unparsable text gives 0. */
    @JvmStatic
    fun parseInt(value: Any?): Int = NumberUtils.toInt(value)
}
