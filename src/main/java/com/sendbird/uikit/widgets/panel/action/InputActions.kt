package com.sendbird.uikit.widgets.panel.action

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import com.sendbird.uikit.consts.ChannelPageType
import com.sendbird.uikit.widgets.panel.input.MessageInputPanelView

/**
 * Shows the emoji or the feature panel of the message input in a popup at the bottom of
 * [container], typing into [inputEdit]. Toggling the panel that is shown closes the popup;
 * toggling the other one switches the popup to it.
 */
class InputActions(
    private val activity: Activity,
    private val container: View,
    inputEdit: EditText,
) {
    private val panel = MessageInputPanelView(activity).apply { attachInput(inputEdit) }
    private val popup = PopupWindow(panel, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)

    fun toggleEmojiVisibility() = toggle(MessageInputPanelView.TYPE_EMOJI)

    fun toggleFeatureVisibility() = toggle(MessageInputPanelView.TYPE_FEATURE)

    fun hidePopup() {
        panel.hidePanel()
        if (popup.isShowing) popup.dismiss()
    }

    fun setPageType(type: ChannelPageType) = panel.setPageType(type)

    fun onDestroyed() = hidePopup()

    private fun toggle(type: Int) {
        if (popup.isShowing && !panel.changeType(type)) {
            hidePopup()
            return
        }
        panel.changeType(type)
        panel.setViewAlpha(1f)
        popup.height = panel.getTargetHeight()
        if (popup.isShowing) {
            popup.update(ViewGroup.LayoutParams.MATCH_PARENT, popup.height)
        } else if (!activity.isFinishing) {
            popup.showAtLocation(container, Gravity.BOTTOM, 0, 0)
        }
    }
}
