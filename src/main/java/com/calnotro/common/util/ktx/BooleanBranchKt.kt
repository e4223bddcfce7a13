/*
 * Runs an optional true or false callback for a nullable Boolean.
 */
package com.calnotro.common.util.ktx


fun Boolean?.branchOnBoolean(
    falseCallback: ((Boolean) -> Unit)? = null,
    trueCallback: ((Boolean) -> Unit)? = null,
): Boolean? {
    if (this == true) {
        trueCallback?.invoke(this)
    } else {
        // Null counts as false here, but the receiver is returned unchanged.
        falseCallback?.invoke(false)
    }
    return this
}
