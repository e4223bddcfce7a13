/*
 * Text helpers for showing prices and price changes.
 */
package app.feed.adapter

import numeric.NumberUtils

fun String?.formatPrice():String?{
   return when{
       this == null -> {
           null
       }
       // Any value under 0.00000001, negatives included, shows this fixed text instead of a
       // number.
       NumberUtils.parseDouble(this) < 0.00000001 -> {
           "< 0.00000001"
       }
       else -> NumberUtils.format(NumberUtils.scale(this, 8))
   }
}

/**
 * Drops one leading sign, so "-3.2" becomes "3.2"; an empty string throws.
 */
fun stripSign(priceChange: String):String{
    return  when(priceChange[0]){
        '-', '+' -> {
            priceChange.substring(1)
        }
        else -> priceChange
    }
}
