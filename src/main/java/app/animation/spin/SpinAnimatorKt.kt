/*
 * Helpers build an endlessly repeating, constant-speed full turn of an ImageView and start or
 * cancel it, doing nothing on a null animator and skipping a start or cancel that would change
 * nothing.
 */
package app.animation.spin

import android.animation.ObjectAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView

fun ObjectAnimator?.cancelAnimator() {
    this ?: return
    if (this.isRunning) {
        this.cancel()
    }
}

fun ImageView.createSpinAnimator(): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).apply {
        duration = 800
        repeatCount = ObjectAnimator.INFINITE
        interpolator = LinearInterpolator()
    }
}

fun ObjectAnimator?.startAnimator() {
    if (this == null) return
    if (!this.isRunning) {
        this.start()
    }
}
