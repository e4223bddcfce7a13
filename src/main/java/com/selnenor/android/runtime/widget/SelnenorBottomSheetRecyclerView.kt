/*
 * RecyclerView that, on each intercept check, asks its third ancestor not to intercept touches,
 * keeping the gesture with this list.
 */
package com.selnenor.android.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class SelnenorBottomSheetRecyclerView : RecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Needs three view ancestors, or the chain hits null.
        parent.parent.parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
