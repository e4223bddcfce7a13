/*
 * Keeps the soft keyboard and an expandable input panel in step, so their height changes play as
 * one animation. KeyboardInsetsCallback sends inset events through the LineAuthClient listener
 * into the QrShape animator, and panel show and hide requests go to that same animator with start
 * and end callbacks. handleType records the transition in progress. Every change to it goes
 * through updateHandleType, which also refreshes the back callback. destroy detaches the back and
 * inset callbacks.
 */
package com.sendbird.uikit.widgets.panel

import android.app.Activity
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import com.sendbird.uikit.consts.ChannelPageType
import com.sendbird.uikit.widgets.panel.input.MessageInputPanelView
import selnenor.kol.emoji.panel.HandleType
import animator.QrShape
import insets.KeyboardInsetsCallback
import insets.LineAuthClient

class InputViewPanelHelper(
    private val activity: Activity,
    private val inputPanel: MessageInputPanelView,
    private val panelAnimator: QrShape
) : BaseInputHelper {
    private var isKeyboardShown = false
    private var handleType = HandleType.NONE
    /**
     * Starts disabled. When enabled, back closes the keyboard and panel together if the keyboard
     * is up, or only the panel otherwise.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (handleType == HandleType.NONE) {
                if (isKeyboardShown) {
                    hideKeyboardAndPanelUncheck()
                } else {
                    inputPanel.hidePanel()
                    hidePanelOnly()
                }
            }
        }
    }

    /**
     * Only an AppCompatActivity registers the back callback, and it is tied to that activity's
     * lifecycle. Any other activity gets no back handling.
     */
    init {
        (activity as? AppCompatActivity)?.onBackPressedDispatcher?.addCallback(
            activity as LifecycleOwner,
            backPressedCallback
        )
        initSoftListener()
    }

    /**
     * 无条件隐藏Keyboard和Panel
     */
    private fun hideKeyboardAndPanelUncheck() {
        panelAnimator.cancelPanelAnim()
        updateHandleType(HandleType.KEYBOARD_AND_PANEL_DOWN)
        inputPanel.hidePanel()
        inputPanel.hideSoftInput()
    }

    private fun hideKeyboardOnly() {
        updateHandleType(HandleType.KEYBOARD_DOWN_ONLY)
        inputPanel.hideSoftInput()
    }

    private fun hidePanel() {
        if (isKeyboardShown) {
            // 如果Keyboard弹起，不关闭Panel
            return
        }
        hidePanelOnly()
    }

    private fun hidePanelOnly() {
        panelAnimator.hidePanelOnly(
            onAnimStart = {
                updateHandleType(HandleType.PANEL_DOWN_ONLY)
            },
            onAnimEnd = {
                updateHandleType(HandleType.NONE)
            }
        )
    }

    private fun initSoftListener() {
        val rootView: View = activity.window.decorView
        val animationCallback: LineAuthClient = object : LineAuthClient {
            override fun onAnimDoing(offsetX: Int, offsetY: Int) {
                panelAnimator.onKeyboardAnimProgress(isKeyboardShown, offsetY, handleType)
            }

            override fun onAnimEnd() {
                if (handleType == HandleType.KEYBOARD_AND_PANEL_DOWN && inputPanel.layoutParams.height > 0) {
                    // 如果同时隐藏键盘和面板，则关闭键盘后继续隐藏面板直到隐藏完成
                    panelAnimator.hidePanelOnly(
                        onAnimStart = {
                            updateHandleType(HandleType.PANEL_DOWN_ONLY)
                        },
                        onAnimEnd = {
                            isKeyboardShown = false
                            updateHandleType(HandleType.NONE)
                        }
                    )
                    hidePanelOnly()
                } else {
                    // Any other end, including a combined hide whose panel height is already 0,
                    // returns the state to NONE.
                    updateHandleType(HandleType.NONE)
                    panelAnimator.onKeyboardAnimEnd()
                }
            }

            // Runs at the start of each inset animation. It records the direction, lets the
            // animator capture its start height and timing, and picks a state.
            override fun onAnimStart(showKeyBoard: Boolean, inputHeight: Int, animationMills: Long) {
                isKeyboardShown = showKeyBoard
                panelAnimator.onKeyboardAnimStart(inputHeight, animationMills)
                if (showKeyBoard) {
                    inputPanel.changeType(0)
                    // KEYBOARD_UP_ONLY set by showKeyboard is kept, and any other rise becomes
                    // KEYBOARD_AND_PANEL_UP. In the same way, a fall keeps KEYBOARD_DOWN_ONLY set
                    // by hideKeyboardOnly.
                    if (handleType != HandleType.KEYBOARD_UP_ONLY) {
                        updateHandleType(HandleType.KEYBOARD_AND_PANEL_UP)
                    }
                } else if (handleType != HandleType.KEYBOARD_DOWN_ONLY) {
                    updateHandleType(HandleType.KEYBOARD_AND_PANEL_DOWN)
                }
            }
        }
        ViewCompat.setWindowInsetsAnimationCallback(
            activity.window.decorView,
            KeyboardInsetsCallback(view = rootView, listener = animationCallback)
        )
    }

    private fun isPanelShown(): Boolean {
        return panelAnimator.isPanelShown()
    }

    /**
     * With the keyboard up, only the keyboard is hidden, and no panel animation starts here.
     */
    private fun showPanel() {
        if (isKeyboardShown) {
            hideKeyboardOnly()
            return
        }
        showPanelOnly()
    }

    private fun showPanelOnly() {
        panelAnimator.showPanelOnly(
            onAnimStart = {
                updateHandleType(HandleType.PANEL_UP_ONLY)
            },
            onAnimEnd = {
                updateHandleType(HandleType.NONE)
            }
        )
    }

    private fun updateHandleType(handleType: HandleType) {
        this.handleType = handleType
        // Enabled only when idle with the panel open, so a back press during a transition goes to
        // other handlers.
        backPressedCallback.isEnabled =
            this.handleType == HandleType.NONE && isPanelShown()
    }

    override fun changePanelType(type: Int) {
        if (handleType != HandleType.NONE) {
            return
        }
        // Animates only when changeType returns true. Type 0 hides the panel and any other type
        // shows it.
        val isPanelTurn = inputPanel.changeType(type)
        if (isPanelTurn) {
            when (type) {
                0 -> hidePanel()
                else -> showPanel()
            }
        }
    }

    override fun hideKeyboardAndPanel() {
        // Returns early when neither the keyboard nor the panel is showing.
        val isCleanUp = !isKeyboardShown && !isPanelShown()
        if (isCleanUp) {
            return
        }
        inputPanel.hidePanel()
        if (!isKeyboardShown) {
            hidePanelOnly()
        } else {
            hideKeyboardAndPanelUncheck()
        }
    }

    override fun setPageType(type: ChannelPageType) {
        inputPanel.setPageType(type)
    }

    override fun showKeyboard() {
        // Set before the IME opens, so onAnimStart keeps this state rather than treating the rise
        // as a combined move.
        updateHandleType(HandleType.KEYBOARD_UP_ONLY)
        inputPanel.changeType(0)
        inputPanel.showSoftInput()
    }

    override fun destroy() {
        backPressedCallback.remove()
        ViewCompat.setWindowInsetsAnimationCallback(activity.window.decorView, null)
    }
}
