/*
 * RecyclerView whose height can be capped by android:maxHeight in XML.
 */
package com.selnenor.android.runtime.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SelnenorRecyclerView : RecyclerView {
    /**
     * Pixels; 0 means no cap.
     */
    private var maxHeight = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.maxHeight))
            maxHeight = typedArray.getDimensionPixelSize(0, maxHeight)
            typedArray.recycle()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val maxHeight2 = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        // With maxHeight 300 the spec becomes AT_MOST 300, so content wanting 500 measures at 300;
        // the parent's own height spec is then ignored.
        super.onMeasure(widthSpec, if (maxHeight > 0) maxHeight2 else heightSpec)
    }
}
