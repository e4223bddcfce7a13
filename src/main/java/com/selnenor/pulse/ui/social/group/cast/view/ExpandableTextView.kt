package com.selnenor.pulse.ui.social.group.cast.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import numeric.ViewClickBinder

// 可折叠的 TextView：需要显示“阅读更多”时，行数超过 maxCollapsedLines 则收起并显示 readMoreView。
class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    var needShowReadMore = false
    var maxCollapsedLines = 4
    var readMoreView: TextView? = null

    /**
     * If the observer is no longer alive, no listener is added and the text keeps its current
     * maxLines.
     */
    fun collapseWhenDrawn() {
        val observer: ViewTreeObserver = this.viewTreeObserver
        if (!observer.isAlive) {
            return
        }
        observer.addOnPreDrawListener(ReadMorePreDrawListener(observer, this))
    }

    class ReadMorePreDrawListener(
        private val observer: ViewTreeObserver,
        private val view: ExpandableTextView
    ) : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // The listener removes itself so each collapseWhenDrawn call measures only once. It is removed from
            // the view's current observer: one taken before the view was attached is merged into the window's
            // and dies, and a listener left there would set maxLines (a new layout pass) on every frame.
            view.viewTreeObserver.removeOnPreDrawListener(this)
            if (view.needShowReadMore) {
                // With maxCollapsedLines 4, six lines collapse to 4 and show read-more; exactly 4
                // lines stay fully shown.
                val shouldScroll = view.lineCount > view.maxCollapsedLines
                view.readMoreView?.let { toggle ->
                    ViewClickBinder.setVisible(toggle, shouldScroll)
                }
                view.maxLines = if (shouldScroll) view.maxCollapsedLines else Int.MAX_VALUE
            } else {
                view.readMoreView?.visibility = View.GONE
                view.maxLines = Int.MAX_VALUE
            }
            // Returning true lets this frame draw with the new maxLines.
            return true
        }
    }

}
