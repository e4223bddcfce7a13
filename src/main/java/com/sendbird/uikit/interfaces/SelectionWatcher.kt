/*
 * Callback receiving the new start and end of a text selection.
 */
package com.sendbird.uikit.interfaces

interface SelectionWatcher {

    fun onSelectionChanged(selStart: Int, selEnd: Int)
}
