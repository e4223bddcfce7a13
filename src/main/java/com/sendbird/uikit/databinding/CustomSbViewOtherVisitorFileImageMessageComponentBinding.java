/*
 * Inflates custom_sb_view_other_visitor_file_image_message_component, whose root is a
 * ConstraintLayout, and holds that root plus twelve of its descendants in public final fields.
 * Both inflate overloads end in bind. bind resolves each descendant by id in a fixed order and
 * builds the binding only if every lookup succeeds. A missing view ends binding with a
 * NullPointerException that carries the resource name of the first absent id, so the layout and
 * these fields must keep the same ids and compatible types.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class CustomSbViewOtherVisitorFileImageMessageComponentBinding implements ViewBinding {
    /**
     * Same view as the public root field; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout fileContent;

    /**
     * Typed as ImageView, so any ImageView subclass with this id satisfies the lookup.
     */
    @NonNull
    public final ImageView ivOfficialTag;

    @NonNull
    public final AppCompatImageView ivProfileView;

    @NonNull
    public final TableLayout layoutItemName;

    @NonNull
    public final LinearLayout layoutThumbnail;

    @NonNull
    public final CustomMyQuotedMessageView quoteReplyPanel;

    /**
     * Filled by casting the layout's root rather than by an id lookup, so it is the view getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final EmojiReactionListView rvEmojiReactionList;

    @NonNull
    public final ThreadInfoView threadInfo;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvRole;

    @NonNull
    public final AppCompatTextView tvSentAt;

    /**
     * Private, so bind is the only way to obtain an instance; arguments are stored unchecked
     * because bind has already rejected nulls.
     */
    private CustomSbViewOtherVisitorFileImageMessageComponentBinding(
            @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fileContent,
            @NonNull ImageView ivOfficialTag, @NonNull AppCompatImageView ivProfileView,
            @NonNull TableLayout layoutItemName, @NonNull LinearLayout layoutThumbnail,
            @NonNull CustomMyQuotedMessageView quoteReplyPanel, @NonNull ConstraintLayout root,
            @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
            @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvNickname,
            @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
        this.rootView = rootView;
        this.fileContent = fileContent;
        this.ivOfficialTag = ivOfficialTag;
        this.ivProfileView = ivProfileView;
        this.layoutItemName = layoutItemName;
        this.layoutThumbnail = layoutThumbnail;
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
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parentless inflation: XML layout_* attributes on the root yield no LayoutParams, and the
     * view is left unattached.
     */
    @NonNull
    public static CustomSbViewOtherVisitorFileImageMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSbViewOtherVisitorFileImageMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root, which bind needs, while a
        // non-null parent still provides LayoutParams. Attaching is done by the addView call
        // below.
        View root = inflater.inflate(R.layout.custom_sb_view_other_visitor_file_image_message_component, parent, false);
        // A true attachToParent with a null parent fails at addView, so the two arguments must
        // agree.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must already be a ConstraintLayout, or the casts inside throw ClassCastException.
     */
    @NonNull
    public static CustomSbViewOtherVisitorFileImageMessageComponentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing ends the lookup with an error.
        int id;
        // Each lookup first writes its id to id, so after a break id names exactly the view that
        // was not found.
        missingId: {
            id = R.id.fileContent;
            ConstraintLayout fileContent = ViewBindings.findChildViewById(rootView, id);
            if (fileContent == null) {
                break missingId;
            }

            id = R.id.ivOfficialTag;
            ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficialTag == null) {
                break missingId;
            }

            id = R.id.ivProfileView;
            AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileView == null) {
                break missingId;
            }

            // The id is layout_item_name, unlike the camel-case field layoutItemName; keep the XML
            // id and this reference in step.
            id = R.id.layout_item_name;
            TableLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemName == null) {
                break missingId;
            }

            id = R.id.layoutThumbnail;
            LinearLayout layoutThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (layoutThumbnail == null) {
                break missingId;
            }

            id = R.id.quoteReplyPanel;
            CustomMyQuotedMessageView quoteReplyPanel = ViewBindings.findChildViewById(rootView, id);
            if (quoteReplyPanel == null) {
                break missingId;
            }

            // Runs only after the first six lookups succeed, and it can fail only if the root is
            // not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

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
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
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

            // Reached only when all twelve lookups are non-null. rootView goes in twice, as the
            // private getRoot value and as the public root field.
            return new CustomSbViewOtherVisitorFileImageMessageComponentBinding(
                    (ConstraintLayout) rootView, fileContent, ivOfficialTag, ivProfileView,
                    layoutItemName, layoutThumbnail, quoteReplyPanel, root, rvEmojiReactionList,
                    threadInfo, tvMessage, tvNickname, tvRole, tvSentAt);
        }
        // Resolves the int id to its full resource name. For example, a missing layoutThumbnail
        // produces a message ending in ":id/layoutThumbnail".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps the rule that a returned binding never holds a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
