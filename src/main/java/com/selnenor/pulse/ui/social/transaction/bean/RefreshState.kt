/*
 * An enum with two values, START and STOP, and no fields or behaviour of its own.
 */
package com.selnenor.pulse.ui.social.transaction.bean

enum class RefreshState {
    START,
    STOP
}
