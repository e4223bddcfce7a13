/*
 * On pause, announces that the channel's unfinished input may have changed by posting the channel
 * URL on a LiveEventBus event. Only the URL is sent, not the text. initInput is an empty step that
 * runs after the base fragment reports it is ready.
 */
package com.sendbird.uikit.fragments

import com.jeremyliao.liveeventbus.LiveEventBus
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.vm.BaseChannelViewModel

open class PulseChannelFragment : ChannelFragment() {

    override fun onPause() {
        super.onPause()
        saveInput()
    }

    /**
     * 输入框可用时，发送当前频道未完成输入的变更事件
     */
    fun saveInput() {
        // Any exception, for example an unready module, is swallowed. runCatching is inline, so
        // the early returns leave saveInput itself.
        runCatching {
            val inputEditText = module.messageInputComponent.editTextView ?: return

            // A disabled input box posts nothing.
            if (!inputEditText.isEnabled) return

            LiveEventBus.get("event_path_uncompleted_input_change", String::class.java).post(channelUrl)
        }
    }

    override fun onReady(status: ReadyStatus, module: ChannelModule, viewModel: BaseChannelViewModel) {
        super.onReady(status, module, viewModel)
        // Runs after super.onReady, so the module and view model are already set up.
        initInput()
    }

    fun initInput() {
    }
}
