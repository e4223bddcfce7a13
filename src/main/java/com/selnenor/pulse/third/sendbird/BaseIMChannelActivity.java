/*
 * Base activity for a Sendbird chat channel screen. A caller passes connection details to
 * loadChannel, which stores them and starts SDK init. On success it sets channelReady and calls
 * the subclass's onChannelReady, which can then call createChannelFragment to get a configured
 * ChannelFragment. onCreate registers the message-thread fragment provider before any channel is
 * loaded. Subclasses can override newChannelFragment, newMessageThreadFragment and
 * buildChannelBuilder to change which fragments are built and how.
 */
package com.selnenor.pulse.third.sendbird;

import android.os.Bundle;

import java.lang.ref.WeakReference;

import androidx.annotation.Nullable;

import result.ResultCallback;

import app.chat2.ChatChannelFragment;
import app.chat2.SendbirdManager;

import app.util4.LocaleUtil;
import app.ui.SnackbarHelper;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.base.BaseActivity;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.uikit.SendbirdUIKit;
import com.sendbird.uikit.activities.adapter.MessageListAdapter;
import com.sendbird.uikit.consts.ReplyType;
import com.sendbird.uikit.consts.ThreadReplySelectType;
import com.sendbird.uikit.custom.CustomFeature;
import com.sendbird.uikit.custom.CustomGroupDelegate;
import com.sendbird.uikit.fragments.ChannelFragment;
import com.sendbird.uikit.fragments.MessageThreadFragment;
import com.sendbird.uikit.interfaces.providers.MessageThreadFragmentProvider;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.model.configurations.ChannelConfig;
import com.sendbird.uikit.providers.FragmentProviders;

public abstract class BaseIMChannelActivity extends BaseActivity {

    /**
     * Set by loadChannel before init runs, so it can be non-null while channelReady is still
     * false.
     */
    public ChannelInfo channelInfo;
    /**
     * Becomes true only in the init success callback and is never reset here.
     */
    public boolean channelReady;

    /**
     * Returns null until loadChannel has stored info and init has succeeded, so callers outside
     * onChannelReady must handle null.
     */
    public ChannelFragment createChannelFragment() {
        if (channelInfo == null || !channelReady) {
            return null;
        }

        ChannelFragment fragment = newChannelFragment();
        return buildChannelBuilder(fragment, channelInfo).build();
    }

    public final void setupMessageThreadProvider() {
        // The app language and theme are applied before the provider is registered, so thread
        // screens built later pick them up.
        CustomFeature.lange = LocaleUtil.getAppLanguage();
        setTheme(SendbirdUIKit.getDefaultThemeMode().getResId());

        // The provider is registered process-wide through a static setter. The weak reference
        // keeps it from holding this activity after it is gone.
        final WeakReference<BaseIMChannelActivity> activityRef = new WeakReference<>(this);
        FragmentProviders.setMessageThread((String s, BaseMessage message, Bundle bundle) -> {
                // Each thread screen starts at position 0, shows a header and keeps the input's
                // right button visible. The provider calls back into this activity for the
                // fragment instance while the activity is alive.
                BaseIMChannelActivity activity = activityRef.get();
                return new MessageThreadFragment.Builder(s, message)
                        .setCustomFragment(activity != null && !activity.isDestroyed()
                                ? activity.newMessageThreadFragment() : new MessageThreadFragment())
                        .setStartingPoint(0)
                        .setUseHeader(true)
                        .withArguments(bundle)
                        .showInputRightButtonAlways()
                        .build();
        });
    }

    /**
     * A null argument is ignored. channelInfo is stored before init, so after a failed init it is
     * set while channelReady stays false, and the screen shows the failure.
     */
    public void loadChannel(ChannelInfo channelInfo) {
        if (channelInfo == null) {
            return;
        }
        this.channelInfo = channelInfo;
        SendbirdManager.INSTANCE.initSdk(channelInfo.userId, channelInfo.sessionKey, channelInfo.token, new ResultCallback() {
            @Override
            public void onSuccess() {
                // The flag is set before onChannelReady runs, so a createChannelFragment call made
                // from there gets a fragment instead of null.
                channelReady = true;
                onChannelReady();
            }

            @Override
            public void onFail() {
                // On failure only a snackbar is shown, and onChannelReady is never called.
                SnackbarHelper.builderForActivity(BaseIMChannelActivity.this).showErrorRes(R.string.pulse_failed);
            }
        });
    }

    public ChannelFragment newChannelFragment() {
        return new ChatChannelFragment();
    }

    public MessageThreadFragment newMessageThreadFragment() {
        return new MessageThreadFragment();
    }

    /**
     * Returns the builder unbuilt so overrides can add options before createChannelFragment calls
     * build(). channelInfo.delegate must be set, because it is read straight away.
     */
    public ChannelFragment.Builder buildChannelBuilder(ChannelFragment fragment, ChannelInfo channelInfo) {
        ChannelConfig channelConfig = new ChannelConfig();
        // Voice, typing indicator and multi-file messages are off, while reactions and link
        // previews (OG tags) are on.
        channelConfig.setEnableVoiceMessage(false);
        channelConfig.setEnableTypingIndicator(false);
        channelConfig.setEnableMultipleFilesMessage(false);

        channelConfig.setEnableReactions(true);
        channelConfig.setEnableOgTag(true);

        // P2P trade channels get no replies. Other channels get thread replies, where selecting a
        // reply targets its parent, plus mentions.
        if (channelInfo.delegate.isP2PTrade()) {
            channelConfig.setReplyType(ReplyType.NONE);
        } else {
            channelConfig.setReplyType(ReplyType.THREAD);
            channelConfig.setThreadReplySelectType(ThreadReplySelectType.PARENT);
            channelConfig.setEnableMention(true);
        }

        // Input allows photos only: no video from the camera or gallery, and no documents.
        channelConfig.getInput().getCamera().setEnableVideo(false);
        channelConfig.getInput().setEnableDocument(false);
        channelConfig.getInput().getGallery().setEnableVideo(false);

        // Messages are listed top to bottom with quotes and grouping, and without read receipts.
        MessageListUIParams messageListUIParams = new MessageListUIParams.Builder()
                .setChannelConfig(channelConfig).setUseReverseLayout(false)
                .setUseQuotedView(true)
                .setUseMessageReceipt(false)
                .setUseMessageGroupUI(true)
                .build();

        MessageListAdapter messageListAdapter = new MessageListAdapter(null, messageListUIParams);
        return new ChannelFragment.Builder(channelInfo.channelUrl)
                .setCustomFragment(fragment)
                .setChannelConfig(channelConfig)
                .setUseHeaderRightButton(false)
                .showInputRightButtonAlways()
                .setUseHeader(false)
                .setCustomGroupDelegate(channelInfo.delegate)
                .setUseMessageGroupUI(true)
                .setMessageListAdapter(messageListAdapter)
        ;
    }

    @Override
    public void onCreate(@Nullable Bundle b) {
        // The saved bundle is not passed on, so the framework restores no saved state, such as
        // fragments, for this screen.
        super.onCreate(null);
        setupMessageThreadProvider();
    }

    @Override
    public void onWindowSettingsCreate(SelnenorActivity.WindowSettings windowSettings) {
        super.onWindowSettingsCreate(windowSettings);
        // The full-screen flag and cleared status bar colour are layered on top of BaseActivity's
        // settings.
        windowSettings.enableFullScreen().clearStatusBarColor();
    }

    public abstract void onChannelReady();

    /**
     * All strings default to empty rather than null. appId is not read anywhere in this class.
     */
    public static class ChannelInfo {
        public String appId = "";
        public String channelUrl = "";
        public String userId = "";
        public String token = "";
        public String sessionKey = "";
        public CustomGroupDelegate delegate;
    }
}
