/*
 * Cancellation callback that takes the cause. UserSupplied wraps a plain lambda and describes
 * itself by the lambda's class and its own hex address.
 */
package kotlinx.coroutines


internal interface CancelHandler : NotCompleted {
    fun invoke(cause: Throwable?)

    class UserSupplied(private val handler: (Throwable?) -> Unit) : CancelHandler {
        override fun invoke(cause: Throwable?) {
            handler.invoke(cause)
        }

        override fun toString(): String =
            "CancelHandler.UserSupplied[${getClassSimpleName(handler)}@${getHexAddress(this)}]"
    }

}
