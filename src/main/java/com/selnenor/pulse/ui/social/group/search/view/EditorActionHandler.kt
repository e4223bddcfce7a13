/*
 * Turns the keyboard's search action into a search request with the trimmed input text.
 */
package com.selnenor.pulse.ui.social.group.search.view

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

class EditorActionHandler(private val editText: EditText,private val searchView: SearchEditView) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val searchKey = editText.text?.toString()?.trim()
            if (!searchKey.isNullOrEmpty()) {
                searchView.mCallback?.onSearch(searchKey)
            }
            // Search actions are reported as handled even when the text is blank, and then no
            // search call is made.
            return true
        }
        return false
    }
}
