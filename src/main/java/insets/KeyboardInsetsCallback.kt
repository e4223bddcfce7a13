package insets

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/** Follows the soft keyboard as it animates in or out. */
interface LineAuthClient {
    /** [showKeyBoard] tells whether it opens; [inputHeight] is its full height in px. */
    fun onAnimStart(showKeyBoard: Boolean, inputHeight: Int, animationMills: Long)

    /** [offsetY] is the keyboard height above the navigation bar at this frame. */
    fun onAnimDoing(offsetX: Int, offsetY: Int)

    fun onAnimEnd()
}

/**
 * Passes the IME's inset animation of [view]'s window to [listener]; other inset animations are
 * ignored.
 */
class KeyboardInsetsCallback(
    private val view: View,
    private val listener: LineAuthClient
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    private fun isIme(animation: WindowInsetsAnimationCompat) =
        animation.typeMask and WindowInsetsCompat.Type.ime() != 0

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        if (isIme(animation)) {
            // At onStart the root insets already hold the end state of the animation.
            val showing = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
            listener.onAnimStart(showing, bounds.upperBound.bottom, animation.durationMillis)
        }
        return bounds
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        if (runningAnimations.any { isIme(it) }) {
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            listener.onAnimDoing(0, (ime - nav).coerceAtLeast(0))
        }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        if (isIme(animation)) listener.onAnimEnd()
    }
}
