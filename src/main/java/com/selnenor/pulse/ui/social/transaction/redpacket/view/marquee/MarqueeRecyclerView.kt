package com.selnenor.pulse.ui.social.transaction.redpacket.view.marquee

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that scrolls itself one row up every [ROW_INTERVAL_MS] while running, for the red packet
 * marquee. With autoRun off, startAutoRun does nothing. Running stops when the view is detached.
 */
class MarqueeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var autoRun = false
    private var running = false

    private val step = object : Runnable {
        override fun run() {
            if (!running) return
            val rowHeight = getChildAt(0)?.height ?: 0
            if (rowHeight > 0) smoothScrollBy(0, rowHeight)
            postDelayed(this, ROW_INTERVAL_MS)
        }
    }

    fun setAutoRun(autoRun: Boolean) {
        this.autoRun = autoRun
        if (!autoRun) stopAutoRun()
    }

    fun startAutoRun() {
        if (!autoRun || running) return
        running = true
        postDelayed(step, ROW_INTERVAL_MS)
    }

    fun stopAutoRun() {
        running = false
        removeCallbacks(step)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A looper that scrolls by itself starts as soon as it is shown.
        if ((layoutManager as? LooperLayoutManager)?.autoScroll == true) startAutoRun()
    }

    override fun onDetachedFromWindow() {
        stopAutoRun()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val ROW_INTERVAL_MS = 3000L
    }
}
