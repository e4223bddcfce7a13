/*
 * Closed set of failure kinds, each with a message defaulting to empty; only ExceptionFailure also
 * keeps an optional cause, and exhaustive when expressions must cover all three.
 */
package viewmodel

sealed class Failure(val message: String) {
    class ExceptionFailure(message: String="", val cause: Throwable?=null) : Failure(message)

    class MessageFailure(message: String="") : Failure(message)

    class HintFailure(message: String="") : Failure(message)
}
