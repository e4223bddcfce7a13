/*
 * Adapts the UIKit channel screen for direct messages by creating a DmChannelViewModel and
 * flagging the input component as a DM page. Sends pass through sendUserMessageBase, an open hook
 * that subclasses can override, and its default body calls the parent's send.
 */
package dm.channel

import androidx.lifecycle.ViewModelProvider
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.consts.ChannelPageType
import com.sendbird.uikit.fragments.PulseChannelFragment
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.modules.ChannelModule
import com.sendbird.uikit.vm.BaseChannelViewModel
import com.sendbird.uikit.vm.ViewModelFactory

abstract class DmChannelFragment : PulseChannelFragment() {
    open fun sendUserMessageBase(params: UserMessageCreateParams) {
        super.sendUserMessage(params)
    }

    override fun sendUserMessage(params: UserMessageCreateParams) {
        sendUserMessageBase(params)
    }

    override fun onCreateViewModel(): BaseChannelViewModel {
        // Keying by channelUrl keeps a separate view model per channel in this fragment's store.
        return ViewModelProvider(
            this,
            ViewModelFactory(this.channelUrl, this.params, this.channelConfig)
        )[this.channelUrl, DmChannelViewModel::class.java]
    }

    override fun onBeforeReady(status: ReadyStatus, module: ChannelModule, viewModel: BaseChannelViewModel) {
        super.onBeforeReady(status, module, viewModel)
        module.messageInputComponent.setPageType(ChannelPageType.DM)
    }
}
