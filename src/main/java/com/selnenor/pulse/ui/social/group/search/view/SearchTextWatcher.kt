/*
 * Keeps the clear icon and right padding in step with the input text and forwards each edit into
 * the flow built by observeSearchText.
 */
package com.selnenor.pulse.ui.social.group.search.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.calnotro.common.util.ktx.dpToPx
import kotlinx.coroutines.channels.ProducerScope

class SearchTextWatcher(private val searchView: SearchEditView, private val producerScope: ProducerScope<String>):
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            if (it.isEmpty()) {
                searchView.binding?.ivClear?.isClickable = false
                searchView.binding?.ivClear?.visibility = View.INVISIBLE
                // Emptying the field calls the callback's clear, whether the text was removed by
                // the clear icon or by deleting it.
                searchView.mCallback?.clear()
                searchView.binding?.etSearchInput?.setPadding(16F.dpToPx(), 0, 16F.dpToPx(), 0)
            } else {
                searchView.binding?.ivClear?.isClickable = true
                searchView.binding?.ivClear?.visibility = View.VISIBLE
                // The wider 40 dp right padding leaves room for the visible clear icon.
                searchView.binding?.etSearchInput?.setPadding(16F.dpToPx(), 0, 40F.dpToPx(), 0)
            }
            // trySend does not suspend, and a send that fails is dropped.
            producerScope.trySend(it.toString())
        }
    }
}
