package app.numbers

object AmountFormatter {

    /** whenTrue if the condition holds, else otherwise. */
    inline fun chooseMessage(whenTrue: String, otherwise: String, condition: () -> Boolean): String =
        if (condition()) whenTrue else otherwise
}
