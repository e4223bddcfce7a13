package com.selnenor.pulse.ui.main.tabcontract.trade

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * An amount field: takes a decimal number of at most scale fraction digits and not above the
 * limit, and reports each new value. minValue is the smallest amount the field stands for (one
 * step of the last digit); callers check it against the value.
 */
class TradeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var maxValue = BigDecimal.valueOf(Double.MAX_VALUE)
    private var scale = 18
    var minValue = 0.0
        private set
    private var silent = false

    // Called with the new value (negative when the text is not a number) and the scale.
    var valueChangeCallback: ((Double, Int) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        filters = arrayOf(AmountFilter())
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (!silent) valueChangeCallback?.invoke(editTextValue, scale)
            }
        })
    }

    /** The text as typed, trimmed. */
    val editTextString: String
        get() = text?.toString()?.trim().orEmpty()

    /** The amount typed, or -1 when the field holds no number. */
    val editTextValue: Double
        get() = editTextString.toDoubleOrNull() ?: -1.0

    /** The amount typed, exact, or zero when the field holds no number. */
    val inputBigDecimal: BigDecimal?
        get() = editTextString.toBigDecimalOrNull() ?: BigDecimal.ZERO

    fun setInputLimit(maxDecimal: Number, scale: Int, minValue: Double) {
        this.maxValue = BigDecimal(maxDecimal.toString())
        this.scale = scale.coerceAtLeast(0)
        this.minValue = minValue
        inputType = if (this.scale == 0) InputType.TYPE_CLASS_NUMBER
        else InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    fun setRange(max: Double, scale: Int, minValue: Double) = setInputLimit(max, scale, minValue)

    /**
     * Shows value rounded down to the scale; with silent the value callback is not called.
     */
    fun setValue(value: Double, silent: Boolean) {
        val shown = BigDecimal.valueOf(value).setScale(scale, RoundingMode.DOWN).stripTrailingZeros()
        this.silent = silent
        setText(if (shown.signum() == 0) "0" else shown.toPlainString())
        this.silent = false
        setSelection(text?.length ?: 0)
    }

    fun reset() {
        setText("")
    }

    fun onTextChanged2(action: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = action(editTextString)
        })
    }

    // Refuses an edit that would leave more fraction digits than scale or a value above the limit.
    private inner class AmountFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
            if (result.isEmpty()) return null
            if (result == ".") return if (scale > 0) "0." else ""
            val dot = result.indexOf('.')
            if (dot >= 0 && (scale == 0 || result.length - dot - 1 > scale || result.indexOf('.', dot + 1) >= 0)) return ""
            val value = result.toBigDecimalOrNull() ?: return ""
            return if (value > maxValue) "" else null
        }
    }
}
