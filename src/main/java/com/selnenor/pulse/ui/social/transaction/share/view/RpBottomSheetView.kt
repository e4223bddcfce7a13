/*
 * Hosts its first child as a bottom sheet: it pins the child to the bottom edge and lets the user
 * drag it up and down with a ViewDragHelper. Touch events go to the helper through
 * onInterceptTouchEvent and onTouchEvent, and DragCallback limits the drag range. On release the
 * callback settles the child either fully open or fully below the bottom edge, and computeScroll
 * drives that animation frame by frame. When the helper goes idle with the child off-screen,
 * onHidden runs. contentView is set in onFinishInflate, so layout and dragging do nothing until
 * then.
 */
package com.selnenor.pulse.ui.social.transaction.share.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

class RpBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val dragHelper = ViewDragHelper.create(this, 1.0f, DragCallback())
    private var contentView: View? = null
    var onHidden: () -> Unit = { emptyAction() }

    private fun emptyAction() {}

    override fun computeScroll() {
        // continueSettling returns true while the settle is still moving, so each frame asks for
        // the next one; without this the settle started in onViewReleased would stop after a
        // single step.
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        contentView = getChildAt(0)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Pin the content view to the bottom edge
        contentView?.let {
            // For example, a height of 1000 and a child measured at 400 gives a top of 600.
            val top = height - it.measuredHeight
            it.layout(0, top, it.measuredWidth, top + it.measuredHeight)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true claims the whole gesture, so the helper also receives the move and up
        // events it needs to drag and release.
        return true
    }

    inner class DragCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            return child == contentView
        }

        override fun clampViewPositionVertical(
            child: View,
            top: Int,
            dy: Int
        ): Int {
            // The range runs from fully open (bottom flush with this view) to fully hidden (top at
            // the bottom edge); with height 1000 and child 400 that is 600 to 1000.
            return top.coerceIn(height - child.height, height)
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            if (state == ViewDragHelper.STATE_IDLE) {
                // Only a rest position at or below the bottom edge counts as hidden; a snap back
                // open also ends in STATE_IDLE but does not fire onHidden.
                contentView?.takeIf {
                    it.top >= height
                }?.let {
                    onHidden.invoke()
                }
            }
        }

        override fun onViewReleased(
            releasedChild: View,
            xvel: Float,
            yvel: Float
        ) {
            // Snap open when above the half-height line, otherwise slide out
            val pos = height - releasedChild.height / 2
            // Velocity is ignored. With height 1000 and child 400 the line is 800, so a release at
            // top 750 opens and one at 820 hides.
            if (releasedChild.top < pos) {
                dragHelper.settleCapturedViewAt(
                    0,
                    height - releasedChild.height
                )
            } else {
                dragHelper.settleCapturedViewAt(0, height)
            }
            // Invalidating starts the computeScroll loop that animates the settle.
            invalidate()
        }
    }
}
