package com.calnotro.common.util.ktx

import callback.ResultCallback

/**
 * Both null and false take the false branch, which always gets false. The receiver comes back
 * unchanged, so null stays null.
 */
fun Boolean?.branchOnBoolean(
    falseCallback: ResultCallback<Boolean>? = null,
    trueCallback: ResultCallback<Boolean>? = null,
): Boolean? {
    if (this == true) {
        trueCallback?.invoke(this)
    } else {
        falseCallback?.invoke(false)
    }
    return this
}
