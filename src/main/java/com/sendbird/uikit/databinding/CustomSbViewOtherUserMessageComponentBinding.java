/*
 * Inflates the layout custom_sb_view_other_user_message_component, whose root is a RelativeLayout,
 * and holds that root plus thirteen of its descendants in final fields, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up every descendant by id in a fixed order and creates the binding only when all of them
 * are present. If any one is absent, binding stops with a NullPointerException that names the
 * first missing id, so the layout and this class must keep the same ids and compatible view types.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyOgTagMessageView;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

public final class CustomSbViewOtherUserMessageComponentBinding implements ViewBinding {
    /**
     * Same object as the public root field; kept private and returned through getRoot to meet the
     * ViewBinding contract.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivOfficialTag;

    @NonNull
    public final AppCompatImageView ivProfileView;

    @NonNull
    public final View layoutDivider;

    @NonNull
    public final TableLayout layoutItemName;

    @NonNull
    public final LinearLayout layoutMsgContent;

    @NonNull
    public final CustomMyOgTagMessageView ovOgTag;

    @NonNull
    public final CustomMyQuotedMessageView quoteReplyPanel;

    /**
     * Not found by id lookup: bind casts the layout's root to RelativeLayout and stores it here,
     * so this is the same view that getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EmojiReactionListView rvEmojiReactionList;

    @NonNull
    public final ThreadInfoView threadInfo;

    @NonNull
    public final AutoLinkTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvRole;

    @NonNull
    public final AppCompatTextView tvSentAt;

    /**
     * Private, so instances only come from bind, which has already checked that every view was
     * found; the constructor only stores the arguments and checks nothing.
     */
    private CustomSbViewOtherUserMessageComponentBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivOfficialTag, @NonNull AppCompatImageView ivProfileView,
            @NonNull View layoutDivider, @NonNull TableLayout layoutItemName,
            @NonNull LinearLayout layoutMsgContent, @NonNull CustomMyOgTagMessageView ovOgTag,
            @NonNull CustomMyQuotedMessageView quoteReplyPanel, @NonNull RelativeLayout root,
            @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
            @NonNull AutoLinkTextView tvMessage, @NonNull AppCompatTextView tvNickname,
            @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
        this.rootView = rootView;
        this.ivOfficialTag = ivOfficialTag;
        this.ivProfileView = ivProfileView;
        this.layoutDivider = layoutDivider;
        this.layoutItemName = layoutItemName;
        this.layoutMsgContent = layoutMsgContent;
        this.ovOgTag = ovOgTag;
        this.quoteReplyPanel = quoteReplyPanel;
        this.root = root;
        this.rvEmojiReactionList = rvEmojiReactionList;
        this.threadInfo = threadInfo;
        this.tvMessage = tvMessage;
        this.tvNickname = tvNickname;
        this.tvRole = tvRole;
        this.tvSentAt = tvSentAt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_* attributes in XML are not turned into
     * LayoutParams, and the view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static CustomSbViewOtherUserMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSbViewOtherUserMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true. A non-null parent still supplies
        // LayoutParams for the root. Passing false makes inflate return the new root instead of
        // the parent, and bind needs that root.
        View root = inflater.inflate(R.layout.custom_sb_view_other_user_message_component, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated tree. rootView must be a RelativeLayout, or the casts below throw
     * ClassCastException.
     */
    @NonNull
    public static CustomSbViewOtherUserMessageComponentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing ends the lookup with an error.
        int id;
        // id always holds the id currently being looked up, so a break leaves the missing one in
        // id for the error message after the block.
        missingId: {
            id = R.id.ivOfficialTag;
            AppCompatImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficialTag == null) {
                break missingId;
            }

            id = R.id.ivProfileView;
            AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileView == null) {
                break missingId;
            }

            id = R.id.layoutDivider;
            View layoutDivider = ViewBindings.findChildViewById(rootView, id);
            if (layoutDivider == null) {
                break missingId;
            }

            // The id here is layout_item_name while the field is layoutItemName, so renaming it in
            // the layout XML requires changing this line as well.
            id = R.id.layout_item_name;
            TableLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemName == null) {
                break missingId;
            }

            id = R.id.layoutMsgContent;
            LinearLayout layoutMsgContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutMsgContent == null) {
                break missingId;
            }

            id = R.id.ovOgTag;
            CustomMyOgTagMessageView ovOgTag = ViewBindings.findChildViewById(rootView, id);
            if (ovOgTag == null) {
                break missingId;
            }

            id = R.id.quoteReplyPanel;
            CustomMyQuotedMessageView quoteReplyPanel = ViewBindings.findChildViewById(rootView, id);
            if (quoteReplyPanel == null) {
                break missingId;
            }

            // This cast cannot fail because of a missing id, only because the root has the wrong
            // type. It runs only after the first seven lookups have succeeded.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.rvEmojiReactionList;
            EmojiReactionListView rvEmojiReactionList = ViewBindings.findChildViewById(rootView, id);
            if (rvEmojiReactionList == null) {
                break missingId;
            }

            id = R.id.threadInfo;
            ThreadInfoView threadInfo = ViewBindings.findChildViewById(rootView, id);
            if (threadInfo == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AutoLinkTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvRole;
            AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.tvSentAt;
            AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
            if (tvSentAt == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null. rootView is passed twice,
            // once as the private getRoot value and once as the public root field.
            return new CustomSbViewOtherUserMessageComponentBinding((RelativeLayout) rootView, ivOfficialTag,
                    ivProfileView, layoutDivider, layoutItemName, layoutMsgContent, ovOgTag, quoteReplyPanel,
                    root, rvEmojiReactionList, threadInfo, tvMessage, tvNickname, tvRole, tvSentAt);
        }
        // Turns the numeric id into its full resource name. For example, a missing tvRole gives a
        // message ending in ":id/tvRole", which is easier to trace than the raw int.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers receive either a fully filled binding
        // or an exception, never a partial one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
