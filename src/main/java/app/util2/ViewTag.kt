/*
 * Stores a Long in a keyed view tag, reading 0 when unset or non-Long.
 */
package app.util2

import android.view.View

private const val TAG_KEY_LONG_WRAPPER = 1766613352

var View.tagLong: Long
    get() = (getTag(TAG_KEY_LONG_WRAPPER) as? Long ?: 0L)
    set(value) = setTag(TAG_KEY_LONG_WRAPPER, value)
