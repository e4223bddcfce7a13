/*
 * Two-state value, OPEN or CLOSE, with no attached data.
 */
package com.selnenor.pulse.ui.login.march.bean

enum class Op {
    OPEN,
    CLOSE,
}
