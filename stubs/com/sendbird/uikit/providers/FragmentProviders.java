// Stand-in for the chat UIKit's process-wide fragment providers (not served): the screens open their
// sub-screens (a message's thread) through these, and the app may put its own in.
package com.sendbird.uikit.providers;

import androidx.annotation.NonNull;

import com.sendbird.uikit.fragments.MessageThreadFragment;
import com.sendbird.uikit.interfaces.providers.MessageThreadFragmentProvider;

public final class FragmentProviders {
    @NonNull
    private static volatile MessageThreadFragmentProvider messageThread =
            (channelUrl, message, args) -> new MessageThreadFragment.Builder(channelUrl, message).withArguments(args).build();

    private FragmentProviders() {
    }

    @NonNull
    public static MessageThreadFragmentProvider getMessageThread() {
        return messageThread;
    }

    public static void setMessageThread(@NonNull MessageThreadFragmentProvider provider) {
        messageThread = provider;
    }
}
