/*
 * Registers a listener on an Animator that runs the given callback when the animation ends, and
 * ignores its other events.
 */
package com.sendbird.uikit.utils

import android.animation.Animator

fun Animator.addOnAnimationEnd(onAnimationEnd: () -> Unit) {
    addListener(object : Animator.AnimatorListener {
        // Android also calls onAnimationEnd after a cancel, so the callback runs then too.
        override fun onAnimationEnd(animation: Animator) = onAnimationEnd.invoke()
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    })
}
