/*
 * Handles the keyboard and popups for an input field through InputActions, with no inset
 * animation. Construction picks a container view, gives it and the field to InputActions, sets the
 * window to resize for the keyboard and starts the inline panel view hidden. Panel switches, page
 * type and teardown go straight to InputActions. Showing or hiding the keyboard first focuses the
 * field, then uses the field's WindowInsetsController on API 30 and up, or KeyboardUtils
 * otherwise.
 */
package com.sendbird.uikit.widgets.panel

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.core.view.WindowInsetsCompat
import app.util2.KeyboardUtils
import com.selnenor.android.runtime.app.SelnenorActivity
import com.sendbird.uikit.consts.ChannelPageType
import com.sendbird.uikit.widgets.panel.action.InputActions

class InputViewPanelBelowRHelper(
    private val activity: Activity,
    private val inputEdit: EditText,
    private val inputPanel: View
) : BaseInputHelper {
    private var actions: InputActions

    init {
        // A SelnenorActivity supplies its own rootView as the container; any other activity falls
        // back to the window's decor view.
        val container = if (activity is SelnenorActivity) {
            activity.rootView
        } else {
            activity.window.decorView
        }
        actions = InputActions(activity, container, inputEdit)
        initSoftListener()
    }

    private fun hideKeyboard() {
        inputEdit.run {
            if (!hasFocus()) {
                requestFocus()
            }
            // On API 30 and up with a controller attached, the return skips the KeyboardUtils
            // fallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && windowInsetsController != null) {
                windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
                return
            }
        }
        KeyboardUtils.hideSoftInput(activity, inputEdit)
    }

    private fun initSoftListener() {
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        inputPanel.visibility = View.GONE
    }

    /**
     * Type 1 toggles the emoji view and 2 toggles the feature view; any other value does nothing.
     */
    override fun changePanelType(type: Int) {
        when (type) {
            1 -> {
                actions.toggleEmojiVisibility()
            }

            2 -> {
                actions.toggleFeatureVisibility()
            }
        }
    }

    override fun destroy() {
        actions.onDestroyed()
    }

    override fun hideKeyboardAndPanel() {
        actions.hidePopup()
        hideKeyboard()
    }

    override fun setPageType(type: ChannelPageType) {
        actions.setPageType(type)
    }

    override fun showKeyboard() {
        inputEdit.run {
            if (!hasFocus()) {
                requestFocus()
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && windowInsetsController != null) {
                windowInsetsController?.show(WindowInsetsCompat.Type.ime())
                return
            }
        }
        KeyboardUtils.showSoftInput(activity, inputEdit)
    }

}
