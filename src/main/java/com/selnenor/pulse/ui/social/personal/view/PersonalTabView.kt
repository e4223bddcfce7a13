/*
 * Shows a tab label with a divider under it. Callers set the text from a string resource id or a
 * plain string, and call setSelect to switch the text between two colors and show or hide the
 * divider. A starting text can also come from the view's XML attributes, which init reads.
 */
package com.selnenor.pulse.ui.social.personal.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.LayoutPersonalTabBinding
import androidx.core.content.ContextCompat

class PersonalTabView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private val binding = LayoutPersonalTabBinding.inflate(LayoutInflater.from(context), this, true)
    private var selectedColor: Int = ContextCompat.getColor(context, R.color.pulse_green1)

    private var unselectedColor: Int = ContextCompat.getColor(context, R.color.pulse_text2)

    fun setText(id: Int) {
        binding.tv.text = StringUtil.getFormattedString(id)
    }

    fun setText(text: String) {
        binding.tv.text = text
    }

    fun setSelect(isSelect: Boolean) {
        if (isSelect) {
            binding.tv.setTextColor(selectedColor)
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.tv.setTextColor(unselectedColor)
            // INVISIBLE rather than GONE keeps the divider's space, so the tab's height does not
            // change when selection changes.
            binding.divider.visibility = View.INVISIBLE
        }
    }

    /**
     * binding is already inflated here because Kotlin runs property initializers and init blocks
     * in the order they are declared.
     */
    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PersonalTabView, 0, 0)
        try {
            // Index 0 is the first attribute of the PersonalTabView styleable; if it is not set in
            // XML, the result is null and the layout's own text stays.
            val text = array.getString(0)
            if (text != null) {
                binding.tv.text = text
            }
        } finally {
            // recycle runs in finally, so the TypedArray is given back even if reading it throws.
            array.recycle()
        }
    }
}
