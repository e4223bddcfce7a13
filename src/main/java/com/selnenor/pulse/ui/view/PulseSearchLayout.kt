/*
 * Wraps a search text field and a clear button in a rounded horizontal bar. The hint comes from
 * the first attribute of a styleable set. The background swaps between focused and normal
 * drawables as the field gains or loses focus. After every text change the clear button shows only
 * when there is text, and onInputChanged receives the current text. Tapping clear empties the
 * field, which runs the same path with an empty string.
 */
package com.selnenor.pulse.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ext.setVisibleIf
import app.res.StyleableAttrIds
import com.selnenor.pulse.R
import com.selnenor.pulse.databinding.LayoutPulseSearchBinding
import numeric.setOnClick

class PulseSearchLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding: LayoutPulseSearchBinding

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        binding = LayoutPulseSearchBinding.inflate(LayoutInflater.from(context), this)
        // Sets the unfocused look after inflation; updateFocusBackground swaps it later.
        setBackgroundResource(R.drawable.pulse_edt_bg_normal_corner_99dp)
        try {
            // Any failure while reading the hint is swallowed, leaving the field without a hint.
            val typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrIds.attrSet208)
            binding.searchEt.hint = typedArray.getString(0)
            typedArray.recycle()
        } catch (e: Throwable) {
        }
        setupListeners()
    }

    fun setupListeners() {
        binding.searchEt.setOnFocusChangeListener { view, b ->
            updateFocusBackground(this, view, b)
        }
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.clearTextIv.setVisibleIf { binding.searchEt.text.isNullOrEmpty().not() }
                onInputChanged.invoke(inputText)
            }
        })
        binding.clearTextIv.setOnClick {
            clearInput(this, it)
        }
    }

    /**
     * Defaults to a no-op, so edits made before a listener is assigned are not reported. It fires
     * on every text change, including programmatic setText.
     */
    var onInputChanged: (String) -> Unit = {}
        set(value) {
            field = value
        }

    /**
     * Never null: missing text yields an empty string.
     */
    val inputText: String get() = binding.searchEt.text?.toString() ?: ""

    companion object {
        private fun updateFocusBackground(
            view: PulseSearchLayout,
            view1: View,
            b: Boolean
        ) {
            view.setBackgroundResource(
                if (b) {
                    R.drawable.pulse_edt_bg_focus_corner_99dp
                } else {
                    R.drawable.pulse_edt_bg_normal_corner_99dp
                }
            )
        }

        private fun clearInput(
            view: PulseSearchLayout,
            it: View?
        ) {
            // Setting empty text fires afterTextChanged, which hides the clear button and reports
            // the empty string.
            view.binding.searchEt.setText("")
        }

    }
}
