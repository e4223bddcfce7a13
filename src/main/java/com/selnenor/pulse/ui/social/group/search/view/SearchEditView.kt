/*
 * A search box view that inflates its layout and wires the clear icon, the keyboard search action
 * and focus changes to helper listeners. Those helpers reach back through binding and mCallback,
 * so the callback must be set for searches and clears to be reported. Focus changes show or hide
 * the clear icon depending on whether text is present, and swap the left icon and background.
 * observeSearchText turns later edits into a flow of strings.
 */
package com.selnenor.pulse.ui.social.group.search.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.network3.AppContextProvider
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.SearchEditViewBinding
import com.calnotro.common.util.ktx.dpToPx
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SearchEditView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0
) :
    ConstraintLayout(context, attributeSet, def) {
    /**
     * Internal so the helper listeners can reach the clear icon and input field; it is set once in
     * init.
     */
    internal var binding: SearchEditViewBinding? = null
    var mCallback: SearchCallback? = null
    /**
     * When false, gaining focus applies the same unfocused icon and background as losing it.
     */
    var focusChangeCanSetEdCompoundDrawable = true

    interface SearchCallback {
        fun onSearch(keyword: String)
        fun clear()
    }

    init {
        binding = SearchEditViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The 500 ms window applies to the clear icon, whose accepted clicks empty the input.
        binding?.ivClear?.let { it.setOnClickListener(DebouncedClickListener(it, 500L, this)) }
        binding?.etSearchInput?.let { editText ->
            editText.setOnEditorActionListener(EditorActionHandler(editText, this))
            editText.setOnFocusChangeListener { view, hasFocus ->
                onFocusChange(editText, this, view, hasFocus)
            }
        }
    }

    private fun onFocusChange(editText: EditText, searchView: SearchEditView, view: View, hasFocus: Boolean) {
        // The clear icon is hidden and made unclickable while the field is empty, the same rule
        // the text watcher applies on edits.
        if (TextUtils.isEmpty(editText.text.toString())) {
            searchView.binding?.ivClear?.isClickable = false
            searchView.binding?.ivClear?.visibility = View.INVISIBLE
        } else {
            searchView.binding?.ivClear?.isClickable = true
            searchView.binding?.ivClear?.visibility = View.VISIBLE
        }
        if (hasFocus && searchView.focusChangeCanSetEdCompoundDrawable) {
            // Bounds must be set before setCompoundDrawables, which does not size the drawable
            // itself; here the drawable's minimum size is used.
            ContextCompat.getDrawable(AppContextProvider.getAppInstance().context, R.drawable.icon_search_focus)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                searchView.binding?.etSearchInput?.setCompoundDrawables(this, null, null, null)
                searchView.binding?.etSearchInput?.compoundDrawablePadding = 10F.dpToPx()
            }
            searchView.binding?.etSearchInput?.setBackgroundResource(R.drawable.bg_99_32f469_stroke_ractangle)
        } else {
            ContextCompat.getDrawable(AppContextProvider.getAppInstance().context, R.drawable.icon_search_un_focus_3)?.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
                searchView.binding?.etSearchInput?.setCompoundDrawables(this, null, null, null)
                searchView.binding?.etSearchInput?.compoundDrawablePadding = 10F.dpToPx()
            }
            searchView.binding?.etSearchInput?.setBackgroundResource(R.drawable.bg_99_262927_ractangle)
        }
    }

    @Suppress("EXPERIMENTAL_API_USAGE")
    fun observeSearchText(): Flow<String> = callbackFlow {
        val textWatcher = SearchTextWatcher(this@SearchEditView,this)
        binding?.etSearchInput?.addTextChangedListener(textWatcher)
        awaitClose { binding?.etSearchInput?.removeTextChangedListener(textWatcher) }
    }

    fun setEditTextBg(bgResId: Int) {
        binding?.etSearchInput?.setBackgroundResource(bgResId)
    }

    fun getEditView(): EditText? {
        return binding?.etSearchInput
    }

    fun setEtSearchInputCompoundDrawable(leftDrawableResId : Int) {
        ContextCompat.getDrawable(AppContextProvider.getAppInstance().context, leftDrawableResId)?.apply{
            setBounds(0, 0, minimumWidth, minimumHeight)
            binding?.etSearchInput?.setCompoundDrawables(this, null, null, null)
            binding?.etSearchInput?.compoundDrawablePadding = 10F.dpToPx()
        }
    }

    fun setHintTag(mes: String) {
        binding?.etSearchInput?.hint = mes
    }

    fun getSearchKeyWord(): String? {
        // Trims before the check, so input of only spaces returns null rather than an empty
        // string.
        val text = binding?.etSearchInput?.text.toString().trim()
        return if (!TextUtils.isEmpty(text)) text else null
    }

}
