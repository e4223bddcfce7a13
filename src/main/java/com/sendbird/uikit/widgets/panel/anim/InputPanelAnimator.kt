/*
 * Animates the height and alpha of a MessageInputPanelView, either alone toward the view's target
 * height or in step with keyboard inset progress. showPanelOnly and hidePanelOnly both run
 * handlePanelAnim. It cancels any running animator, derives a duration from the distance, then
 * interpolates height and alpha. The keyboard callbacks share startPanelHeight and the inherited
 * keyboardHeight. onKeyboardAnimStart must come first: it cancels panel animation, records the
 * start height and refreshes the cached duration and height. onKeyboardAnimProgress then resizes
 * the panel from each offset.
 */
package com.sendbird.uikit.widgets.panel.anim

import android.animation.Animator
import android.animation.ValueAnimator
import com.sendbird.uikit.widgets.panel.input.MessageInputPanelView
import numeric.ViewClickBinder
import selnenor.kol.emoji.panel.HandleType
import animator.QrShape

class InputPanelAnimator(private val layoutPanel: MessageInputPanelView) : QrShape() {
    /**
     * Holds the one running panel animation; onAnimationEnd clears it.
     */
    private var panelAnimator: Animator? = null
    private var startPanelHeight: Int = 0

    init {
        layoutPanel.updateEmojiHeight(
            keyboardHeight
        )
    }

    private fun cancelAnimator() {
        panelAnimator?.takeIf { it.isRunning }?.cancel()
        panelAnimator = null
    }

    private fun handlePanelAnim(onAnimStart: () -> Unit, onAnimEnd: () -> Unit) {
        cancelAnimator()
        val startHeight: Int = layoutPanel.height
        val endHeight = layoutPanel.getTargetHeight()
        val startAlpha: Float = layoutPanel.getCurrentAlpha()
        // Duration scales with distance over one keyboard height using integer math. For example,
        // 250 * 400 / 800 = 125 before coerceAtMost is applied.
        var duration: Long = (animDuration * Math.abs(
                endHeight - startHeight
            ) / keyboardHeight).coerceAtMost(animDuration)

        // A zero distance, or one that rounds to 0 ms, snaps to endHeight and reports the end
        // without calling onAnimStart.
        if (duration <= 0) {
            updatePanelHeight(endHeight)
            onAnimEnd.invoke()
            return
        }
        if (layoutPanel.isFeatureShown() || layoutPanel.isNoneShown()) {
            // Feature and none modes get at least 150 ms, so a computed 40 becomes 150.
            duration = duration.coerceAtLeast(150)
        }
        onAnimStart.invoke()
        panelAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            addUpdateListener { animation: ValueAnimator ->
                val panelTargetHeight =
                    startHeight + (endHeight - startHeight) * animation.animatedFraction
                updatePanelHeight(panelTargetHeight.toInt())
                // Alpha rises from its current value to 1 together with height; starting at 0.4,
                // it reaches 0.7 at fraction 0.5.
                val alpha = startAlpha + (1f - startAlpha) * animation.animatedFraction
                layoutPanel.setViewAlpha(alpha)
            }
            addListener(object : Animator.AnimatorListener {
                // A cancel still triggers onAnimationEnd, so this flag stops a cancelled run from
                // snapping to endHeight or reporting its end.
                private var canceled = false

                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    panelAnimator = null
                    if (canceled) return
                    updatePanelHeight(endHeight)
                    layoutPanel.setViewAlpha(1f)
                    onAnimEnd.invoke()
                }

                override fun onAnimationCancel(p0: Animator) {
                    canceled = true
                }

                override fun onAnimationRepeat(p0: Animator) {}
            })
        }
        panelAnimator?.start()
    }

    private fun updateKeyboardHeight(keyboardHeight: Int) {
        updateKeyboardHeightCache(keyboardHeight)
        layoutPanel.updateEmojiHeight(keyboardHeight)
    }

    private fun updatePanelHeight(height: Int) {
        ViewClickBinder.setHeight(layoutPanel, height)
    }

    override fun cancelPanelAnim() {
        cancelAnimator()
    }

    override fun hidePanelOnly(onAnimStart: () -> Unit, onAnimEnd: () -> Unit) {
        return handlePanelAnim(onAnimStart, onAnimEnd)
    }

    override fun isPanelShown(): Boolean {
        return layoutPanel.isPanelShown()
    }

    override fun onKeyboardAnimProgress(isKeyboardShown: Boolean, offsetY: Int, handleType: HandleType) {
        val height: Int = layoutPanel.layoutParams.height
        val targetHeight = layoutPanel.getTargetHeight()
        if (isKeyboardShown) {
            // A panel taller than the keyboard shrinks linearly as offsetY grows. With a start of
            // 1200, a keyboard of 800 and an offset of 400, it becomes 1200 - 400*400/800 = 1000.
            if (height > keyboardHeight) {
                // 透传给layoutPanel跟随输入面板变化
                updatePanelHeight(startPanelHeight - offsetY * (startPanelHeight - keyboardHeight) / keyboardHeight)
            } else if (height < offsetY) {
                updatePanelHeight(
                    offsetY
                )
            }
        } else if (height > offsetY) {
            if (handleType == HandleType.KEYBOARD_AND_PANEL_DOWN) {
                // 同时隐藏的时候
                updatePanelHeight(offsetY)
            } else if (height > targetHeight) {
                // 透传给layoutPanel跟随输入面板变化
                updatePanelHeight(offsetY)
            }
        }
    }

    override fun onKeyboardAnimStart(inputHeight: Int, animationMills: Long) {
        cancelPanelAnim()
        startPanelHeight = layoutPanel.height
        // Values that are not positive, or that are unchanged, leave the cached duration and
        // keyboard height as they are.
        if (animationMills > 0 && animationMills != animDuration) {
            updateAnimationDuration(animationMills)
        }
        if (inputHeight > 0 && keyboardHeight != inputHeight) {
            updateKeyboardHeight(inputHeight)
        }
        layoutPanel.setViewAlpha(1f)
    }

    override fun onKeyboardAnimEnd() = Unit

    override fun showPanelOnly(onAnimStart: () -> Unit, onAnimEnd: () -> Unit) {
        handlePanelAnim(onAnimStart, onAnimEnd)
    }
}
