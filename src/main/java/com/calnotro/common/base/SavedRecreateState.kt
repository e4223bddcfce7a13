/*
 * When built with a non-null saved Bundle, writes a true "recreate" flag back into that same
 * Bundle through the overridable saveRecreateFlag.
 */
package com.calnotro.common.base

import android.os.Bundle

abstract class SavedRecreateState(savedInstanceState: Bundle?) {
    val recreateKey = "recreate"

    init {
        savedInstanceState?.apply {
            this@SavedRecreateState.saveRecreateFlag(this)
        }
    }

    open fun saveRecreateFlag(outState: Bundle) {
        outState.putBoolean(recreateKey, true)
    }
}
