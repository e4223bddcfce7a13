// Stand-in for the chat UIKit's thread screen provider (not served): makes the fragment for the thread of a
// parent message in a channel.
package com.sendbird.uikit.interfaces.providers;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.fragments.MessageThreadFragment;

public interface MessageThreadFragmentProvider {
    @NonNull
    MessageThreadFragment provide(@NonNull String channelUrl, @NonNull BaseMessage message, @NonNull Bundle args);
}
