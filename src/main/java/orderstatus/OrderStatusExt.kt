/*
 * Each imported status check is exposed as an extension on a nullable String. Every check is
 * brought in under an alias, so its name stays apart from the extension declared here. Each
 * extension returns false for a null status before calling its check, so the imported checks only
 * ever receive non-null text. What counts as finished, failed or processing is decided entirely by
 * those checks.
 */
package orderstatus

import app.orderstatus.isActive as active
import app.orderstatus.isCanceledOrFailed as canceledOrFailed
import app.orderstatus.isCreatedOrDeposited as createdOrDeposited
import app.orderstatus.isExpiredOrRefunded as expiredOrRefunded
import app.orderstatus.isFailed as failed
import app.orderstatus.isFailedRetry as failedRetry
import app.orderstatus.isInitOrFailed as initOrFailed
import app.orderstatus.isFinished as finished
import app.orderstatus.isPendingOrProcessing as pendingOrProcessing
import app.orderstatus.isProcessing as processing
import app.orderstatus.isSucceeded as succeeded
import app.orderstatus.isSuccess as success

// Receiver forms of the app.orderstatus checks; a null status matches nothing.
fun String?.isCanceledOrFailed(): Boolean = this != null && canceledOrFailed(this)
/**
 * The null test short-circuits, so a missing status never reaches the imported check.
 */
fun String?.isCreatedOrDeposited(): Boolean = this != null && createdOrDeposited(this)
fun String?.isExpiredOrRefunded(): Boolean = this != null && expiredOrRefunded(this)
fun String?.isFailedRetry(): Boolean = this != null && failedRetry(this)
fun String?.isFinished(): Boolean = this != null && finished(this)
fun String?.isProcessing(): Boolean = this != null && processing(this)
fun String?.isSucceeded(): Boolean = this != null && succeeded(this)
fun String?.isSuccess(): Boolean = this != null && success(this)
fun String?.isActive(): Boolean = this != null && active(this)
fun String?.isFailed(): Boolean = this != null && failed(this)
fun String?.isInitOrFailed(): Boolean = this != null && initOrFailed(this)
fun String?.isPendingOrProcessing(): Boolean = this != null && pendingOrProcessing(this)
