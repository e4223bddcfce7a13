/*
 * Contract the input helpers implement for the keyboard, panel switching, page type and teardown.
 */
package com.sendbird.uikit.widgets.panel

import com.sendbird.uikit.consts.ChannelPageType

interface BaseInputHelper {
    fun showKeyboard()
    fun hideKeyboardAndPanel()
    fun changePanelType(type: Int)
    fun setPageType(type: ChannelPageType)
    fun destroy()
}
