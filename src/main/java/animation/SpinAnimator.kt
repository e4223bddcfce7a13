package animation

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/** A full turn every 800 ms, repeated until cancelled, as the loading icons spin. */
fun View.createSpinAnimator(): ObjectAnimator =
    ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        interpolator = LinearInterpolator()
    }

/** Starts the animator unless it is already running. */
fun ObjectAnimator?.startAnimator() {
    if (this != null && !isRunning) start()
}

fun ObjectAnimator?.cancelAnimator() {
    if (this != null && isRunning) cancel()
}
