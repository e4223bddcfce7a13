/*
 * Customizes the chat channel screen by taking the module built by the parent fragment and
 * replacing its message input hint with a localized string.
 */
package app.chat2;

import android.os.Bundle;

import com.selnenor.pulse.R;
import com.sendbird.uikit.fragments.PulseChannelFragment;
import com.sendbird.uikit.modules.ChannelModule;

public class ChatChannelFragment extends PulseChannelFragment {
    @Override
    public ChannelModule onCreateModule(Bundle bundle) {
        ChannelModule channelModule = super.onCreateModule(bundle);
        channelModule.getMessageInputComponent().getParams().setInputHint(getString(R.string.social_write_msg));
        return channelModule;
    }
}
