// Stand-in for the chat UIKit's message drawing helpers (not served): fill the parts of a message view
// (name, time, profile, text, thumbnail, quote, reactions, thread, link preview) from a message.
package com.sendbird.uikit.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.Thumbnail;
import com.sendbird.android.message.OGMetaData;
import com.sendbird.android.user.Sender;
import com.sendbird.uikit.consts.ReplyType;
import com.sendbird.uikit.custom.CustomGroupDelegate;
import com.sendbird.uikit.extension.MessageHandlerExtension;
import com.sendbird.uikit.internal.ui.messages.BaseQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.BaseOgTagMessageView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.model.MessageUIConfig;
import com.sendbird.uikit.model.TextUIConfig;
import com.sendbird.uikit.model.configurations.ChannelConfig;

import java.util.List;

import android.util.Pair;

public final class ViewUtils {
    private ViewUtils() {
    }

    /** A string of the app's by name, or [fallback] while the app has none. */
    private static String appString(Context context, String name, String fallback) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? fallback : context.getString(id);
    }

    public static void drawNickname(@NonNull TextView view, @Nullable BaseMessage message, @Nullable TextUIConfig uiConfig, boolean isOperator) {
        if (message == null) return;
        Sender sender = message.getSender();
        view.setText(UserUtils.getDisplayName(view.getContext(), sender, false));
        if (uiConfig != null) uiConfig.apply(view);
    }

    public static void drawSentAt(@NonNull TextView view, @Nullable BaseMessage message, @Nullable MessageUIConfig uiConfig) {
        if (message == null) return;
        // The uiConfig argument is ignored in this stub, so the time keeps the TextView's own
        // style; the UIKit applies the config's sent-at text style, chosen by whether the message
        // is the user's own.
        view.setText(DateUtils.formatTime(view.getContext(), message.getCreatedAt()));
    }

    public static void drawProfile(@NonNull ImageView view, @Nullable BaseMessage message) {
        Sender sender = message == null ? null : message.getSender();
        String url = sender == null ? "" : sender.getProfileUrl();
        Glide.with(view.getContext()).load(url.isEmpty() ? null : url).circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(view);
    }

    /** The app's official users get their badge; others none. */
    public static void drawOfficialTag(@NonNull ImageView view, @Nullable BaseMessage message, @Nullable CustomGroupDelegate delegate) {
        Sender sender = message == null ? null : message.getSender();
        boolean official = delegate != null && sender != null && delegate.isOfficialUser(sender.getUserId());
        view.setVisibility(official ? View.VISIBLE : View.GONE);
    }

    public static void drawTextUserMessage(@NonNull TextView view, @Nullable BaseMessage message, boolean enableMention) {
        if (message == null) return;
        view.setText(MessageHandlerExtension.INSTANCE.getDisplayText(view.getContext(), view, message, message.getMessage(),
                MessageUtils.isMine(message)));
    }

    public static void drawDmTextUserMessage(@NonNull TextView view, @Nullable BaseMessage message, boolean showReaction) {
        drawTextUserMessage(view, message, false);
    }

    public static void drawRemovedMessage(@NonNull TextView view, @Nullable BaseMessage message) {
        view.setText(appString(view.getContext(), "pulse_remove_msg_hint", "Message removed"));
    }

    public static void drawUnsupportedMessage(@NonNull TextView view, @Nullable BaseMessage message) {
        view.setText(appString(view.getContext(), "pulse_unsupport_msg", "Unsupported message"));
    }

    public static void drawOgTag(@NonNull BaseOgTagMessageView view, @Nullable OGMetaData ogMetaData) {
        view.setVisibility(ogMetaData == null ? View.GONE : View.VISIBLE);
        view.drawOgTag(ogMetaData);
    }

    public static void drawQuotedMessage(@NonNull BaseQuotedMessageView view, @NonNull GroupChannel channel, @NonNull BaseMessage message,
                                         @Nullable TextUIConfig uiConfig, @NonNull MessageListUIParams params) {
        boolean show = params.shouldUseQuotedView() && MessageUtils.hasParentMessage(message) && message.getParentMessage() != null;
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) view.drawQuotedMessage(channel, message, uiConfig, params);
    }

    public static void drawQuotedMessageThumbnail(@NonNull RoundCornerView view, @NonNull FileMessage message, @Nullable Object requestListener) {
        Glide.with(view.getContext()).load(message.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(view.getContent());
    }

    public static void drawReactionEnabled(@NonNull EmojiReactionListView view, @NonNull GroupChannel channel, @Nullable ChannelConfig config) {
        view.setVisibility(ChannelConfig.getEnableReactions(config, channel) ? View.VISIBLE : View.GONE);
    }

    /** Replies are counted under the message only when the channel replies in threads. */
    public static void drawThreadInfo(@NonNull ThreadInfoView view, @NonNull BaseMessage message, @NonNull MessageListUIParams params) {
        if (params.getChannelConfig().getReplyType() != ReplyType.THREAD) {
            view.setVisibility(View.GONE);
            return;
        }
        view.drawThreadInfo(message.getThreadInfo());
    }

    public static void drawThumbnail(@NonNull RoundCornerView view, @NonNull FileMessage message) {
        drawThumbnail(view, message.getRequestId(), message.getUrl(), message.getUrl(), message.getType(),
                MessageUtils.calculateImageThumnailSize(message), null, null, 0);
    }

    /** Loads the image (or a video's first frame) at [url] into the holder, sized to [size] when known. */
    public static void drawThumbnail(@NonNull RoundCornerView view, @NonNull String requestId, @NonNull String url, @NonNull String plainUrl,
                                     @NonNull String fileType, @Nullable Pair<Integer, Integer> size, @Nullable List<Thumbnail> thumbnails,
                                     @Nullable Object requestListener, @DimenRes int iconSize) {
        if (size != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp != null && lp.width > 0) {
                lp.height = (int) (lp.width * (size.second / (float) size.first));
                view.setLayoutParams(lp);
            }
        }
        // In this stub the thumbnails, requestListener, requestId and iconSize arguments are
        // ignored and the full url is always loaded; the UIKit can load one of the server-made
        // thumbnails instead and reports the load result to the listener.
        Glide.with(view.getContext()).load(url.isEmpty() ? plainUrl : url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop().into(view.getContent());
    }

    public static void setViewEnabled(@NonNull View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.5f);
    }
}
