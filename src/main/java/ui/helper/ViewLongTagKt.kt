/*
 * Stores a Long on a view under one fixed tag key; reading gives 0 when the tag is missing or is
 * not a Long.
 */
package ui.helper

import android.view.View

fun View.getViewLongTag(): Long = getTag(1766613352).let {
    when (it) {
        is Long -> it
        else -> null
    }
} ?: 0

fun View.setViewLongTag(value: Long) {
    setTag(1766613352, value)
}
