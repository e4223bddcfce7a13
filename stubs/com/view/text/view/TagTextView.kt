// Stand-in for TagTextView (com.view.text, JitPack only, not served): the layouts and bindings use it as a
// plain TextView; no tag spans are drawn.
package com.view.text.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr)
