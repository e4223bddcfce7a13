/*
 * Clicks at once on touch down and posts a repeating runnable on the main-thread handler, which
 * reposts itself before each click. UP or CANCEL removes the pending runnable and clears downView,
 * which ends the chain. onTouch returns true for every event, so the view's own touch and click
 * handling never runs while this listener is set.
 */
package selnenor.kol.emoji.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Clicks once on touch down and, while the finger stays down, again after [initialInterval] ms and
 * then every [normalInterval] ms until it is lifted.
 */
class RepeatListener(
    private val initialInterval: Int,
    private val normalInterval: Int,
    private val clickListener: (View) -> Unit,
) : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var downView: View? = null

    private val repeat = object : Runnable {
        override fun run() {
            // A cleared downView stops the chain even if a run was already queued.
            val view = downView ?: return
            handler.postDelayed(this, normalInterval.toLong())
            clickListener(view)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch down first drops any pending repeat, so only one chain is running at
                // a time.
                handler.removeCallbacks(repeat)
                downView = view
                view.isPressed = true
                handler.postDelayed(repeat, initialInterval.toLong())
                clickListener(view)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(repeat)
                downView?.isPressed = false
                downView = null
            }
        }
        return true
    }
}
