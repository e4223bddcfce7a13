package animator

import prefs.PreferenceStore
import selnenor.kol.emoji.panel.HandleType
import ui.helper.DensityUtils

/**
 * Base of the input panel animators: keeps the last keyboard height (also across launches, so the
 * panel opens at the keyboard's size before the keyboard was ever shown) and the duration of the
 * keyboard's inset animation, which panel-only moves copy.
 */
abstract class QrShape {

    protected var keyboardHeight: Int =
        PreferenceStore.get(PREFS).getInt(KEY_KEYBOARD_HEIGHT, DensityUtils.run { 300f.appDpToPx() })
        private set

    protected var animDuration: Long = 250L
        private set

    protected fun updateKeyboardHeightCache(height: Int) {
        keyboardHeight = height
        PreferenceStore.get(PREFS).putInt(KEY_KEYBOARD_HEIGHT, height)
    }

    protected fun updateAnimationDuration(duration: Long) {
        animDuration = duration
    }

    abstract fun cancelPanelAnim()

    abstract fun hidePanelOnly(onAnimStart: () -> Unit, onAnimEnd: () -> Unit)

    abstract fun showPanelOnly(onAnimStart: () -> Unit, onAnimEnd: () -> Unit)

    abstract fun isPanelShown(): Boolean

    internal abstract fun onKeyboardAnimProgress(isKeyboardShown: Boolean, offsetY: Int, handleType: HandleType)

    abstract fun onKeyboardAnimStart(inputHeight: Int, animationMills: Long)

    abstract fun onKeyboardAnimEnd()

    private companion object {
        const val PREFS = "selnenor_app_settings"
        const val KEY_KEYBOARD_HEIGHT = "input_panel_keyboard_height"
    }
}
