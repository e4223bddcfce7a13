/*
 * Clears the search field when the clear icon is clicked, dropping repeat clicks that arrive too
 * soon after the last accepted one.
 */
package com.selnenor.pulse.ui.social.group.search.view

import android.text.Editable
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import throttle.getViewLongTag
import throttle.setViewLongTag

class DebouncedClickListener(
    private val clickTarget: View,
    private val intervalMs: Long,
    private val searchView: SearchEditView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = clickTarget.getViewLongTag()

        // Ignore repeated clicks within intervalMs, except on Checkable views
        if (currentTime - lastClickTime > intervalMs || clickTarget is Checkable) {
            // Stores the accepted time on the view, so with 500 ms a click at 1400 after one
            // accepted at 1000 is ignored.
            clickTarget.setViewLongTag(currentTime)
            (clickTarget as ImageView).apply {
                searchView.binding?.etSearchInput?.setText(Editable.Factory.getInstance().newEditable(""))
            }
        }
    }
}
