/*
 * Classifies order status strings by exact, case-sensitive comparison, so "active" or " ACTIVE"
 * matches nothing. Several predicates overlap: "FAILED" satisfies four of them, isSuccess and
 * isSucceeded are identical, and isCreatedOrDeposited also accepts "DISTRIBUTING".
 */
package app.orderstatus

fun isActive(status: String): Boolean = status == "ACTIVE"
fun isFinished(status: String): Boolean = status == "FINISHED"
fun isExpiredOrRefunded(status: String): Boolean = status == "EXPIRED" || status == "REFUNDED"
fun isCanceledOrFailed(status: String): Boolean = status == "CANCELED" || status == "FAILED"
fun isInitOrFailed(status: String): Boolean = status == "INIT" || status == "FAILED"
fun isFailed(status: String): Boolean = status == "FAILED"
fun isSuccess(status: String): Boolean = status == "SUCCESS"
fun isPendingOrProcessing(status: String): Boolean = status == "PENDING" || status == "PROCESSING"
fun isCreatedOrDeposited(status: String): Boolean = status == "CREATED" || status == "DISTRIBUTING" || status == "DEPOSITED"
fun isFailedRetry(status: String): Boolean = status == "FAILED"
fun isSucceeded(status: String): Boolean = status == "SUCCESS"
fun isProcessing(status: String): Boolean = status == "PROCESSING"
