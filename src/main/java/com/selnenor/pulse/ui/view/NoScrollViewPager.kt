package com.selnenor.pulse.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages only when told to (setCurrentItem): swipes are left to its children.
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean = false

    // Without the swipe, a jump between pages is not animated either.
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
