/*
 * Inflates or wraps the sb_view_parent_message_info layout and exposes its 24 named child views as
 * final fields, with the ConstraintLayout root available through getRoot. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance holds a
 * non-null reference in each field. bind looks the children up one after another and stops at the
 * first id it cannot find, throwing a NullPointerException that names that id. Once built, the
 * object keeps no other state and does no further lookups.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.MultipleFilesMessageView;
import com.sendbird.uikit.internal.ui.messages.VoiceMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import androidx.viewbinding.ViewBindings;

/**
 * Final, so no subclass can change how bind finds and checks the views; beyond the ViewBinding
 * contract it offers only the public view fields and the static factories.
 */
public final class SbViewParentMessageInfoBinding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed only through getRoot; it is the same object that
     * was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field below is final and assigned once in the constructor, and bind passes
     * a value only after checking it is non-null, so callers can use these without null checks.
     * The fields are in alphabetical order of their ids, which matches the constructor parameters
     * and the lookup order in bind.
     */
    @NonNull
    public final Barrier contentBarrier;

    /**
     * Stored as a plain View, so only base View methods are available on it without a cast;
     * threadInfoDivider below is the same.
     */
    @NonNull
    public final View contentPanel;

    @NonNull
    public final ConstraintLayout fileGroup;

    @NonNull
    public final Guideline guidelineEnd;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final Group imageGroup;

    @NonNull
    public final AppCompatImageView ivFileIcon;

    @NonNull
    public final AppCompatImageView ivMoreIcon;

    @NonNull
    public final AppCompatImageView ivProfile;

    @NonNull
    public final RoundCornerView ivThumbnail;

    @NonNull
    public final AppCompatImageView ivThumbnailIcon;

    @NonNull
    public final AppCompatImageView ivThumbnailOverlay;

    @NonNull
    public final MultipleFilesMessageView multipleFilesMessage;

    @NonNull
    public final EmojiReactionListView rvEmojiReactionList;

    @NonNull
    public final Barrier senderBarrier;

    @NonNull
    public final Group senderGroup;

    @NonNull
    public final View threadInfoDivider;

    @NonNull
    public final AppCompatTextView tvFileName;

    @NonNull
    public final AppCompatTextView tvNickname;

    @NonNull
    public final AppCompatTextView tvReplyCount;

    @NonNull
    public final AppCompatTextView tvSentAt;

    @NonNull
    public final AutoLinkTextView tvTextMessage;

    @NonNull
    public final VoiceMessageView voiceMessage;

    /**
     * Private, so instances come only from bind, which supplies every argument after its null
     * check. Several parameters share a type (two Barriers, three Guidelines, several
     * AppCompatImageViews and AppCompatTextViews), so the compiler will not catch two swapped
     * arguments; the call in bind must keep exactly this order.
     */
    private SbViewParentMessageInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier contentBarrier,
            @NonNull View contentPanel,
            @NonNull ConstraintLayout fileGroup,
            @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineTop,
            @NonNull Group imageGroup,
            @NonNull AppCompatImageView ivFileIcon,
            @NonNull AppCompatImageView ivMoreIcon,
            @NonNull AppCompatImageView ivProfile,
            @NonNull RoundCornerView ivThumbnail,
            @NonNull AppCompatImageView ivThumbnailIcon,
            @NonNull AppCompatImageView ivThumbnailOverlay,
            @NonNull MultipleFilesMessageView multipleFilesMessage,
            @NonNull EmojiReactionListView rvEmojiReactionList,
            @NonNull Barrier senderBarrier,
            @NonNull Group senderGroup,
            @NonNull View threadInfoDivider,
            @NonNull AppCompatTextView tvFileName,
            @NonNull AppCompatTextView tvNickname,
            @NonNull AppCompatTextView tvReplyCount,
            @NonNull AppCompatTextView tvSentAt,
            @NonNull AutoLinkTextView tvTextMessage,
            @NonNull VoiceMessageView voiceMessage) {
        this.rootView = rootView;
        this.contentBarrier = contentBarrier;
        this.contentPanel = contentPanel;
        this.fileGroup = fileGroup;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.imageGroup = imageGroup;
        this.ivFileIcon = ivFileIcon;
        this.ivMoreIcon = ivMoreIcon;
        this.ivProfile = ivProfile;
        this.ivThumbnail = ivThumbnail;
        this.ivThumbnailIcon = ivThumbnailIcon;
        this.ivThumbnailOverlay = ivThumbnailOverlay;
        this.multipleFilesMessage = multipleFilesMessage;
        this.rvEmojiReactionList = rvEmojiReactionList;
        this.senderBarrier = senderBarrier;
        this.senderGroup = senderGroup;
        this.threadInfoDivider = threadInfoDivider;
        this.tvFileName = tvFileName;
        this.tvNickname = tvNickname;
        this.tvReplyCount = tvReplyCount;
        this.tvSentAt = tvSentAt;
        this.tvTextMessage = tvTextMessage;
        this.voiceMessage = voiceMessage;
    }

    /**
     * Returns the root stored at construction; ViewBinding requires this method, and the return
     * type is narrowed to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so layout parameters declared on the root in the
     * layout file are not resolved against any container, and the caller must add the returned
     * root itself.
     */
    @NonNull
    public static SbViewParentMessageInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since addView is called on it
     * directly; with false, parent may be null and is used only by the inflater to build layout
     * parameters.
     */
    @NonNull
    public static SbViewParentMessageInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that inflate returns the layout's own root rather than
        // parent; attaching is done just below with addView, and bind then receives that root in
        // either case.
        View root = inflater.inflate(R.layout.sb_view_parent_message_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds all the required ids; the root itself must be a
     * ConstraintLayout, or the cast at the end throws ClassCastException after all lookups have
     * succeeded.
     */
    @NonNull
    public static SbViewParentMessageInfoBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Labeled block used as a forward jump: each failed lookup breaks out to the error path
        // below, while full success returns from inside, so the code after the block runs only on
        // failure.
        missingId: {
            id = R.id.contentBarrier;
            // findChildViewById searches the children of rootView for the id and yields null when
            // it is absent; the cast assumes the layout declares this id with the matching class,
            // otherwise ClassCastException is thrown instead of the missing-id error.
            Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (contentBarrier == null) {
                break missingId;
            }

            id = R.id.contentPanel;
            View contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.fileGroup;
            ConstraintLayout fileGroup = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (fileGroup == null) {
                break missingId;
            }

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.guidelineTop;
            Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guidelineTop == null) {
                break missingId;
            }

            id = R.id.imageGroup;
            Group imageGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (imageGroup == null) {
                break missingId;
            }

            id = R.id.ivFileIcon;
            AppCompatImageView ivFileIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivFileIcon == null) {
                break missingId;
            }

            id = R.id.ivMoreIcon;
            AppCompatImageView ivMoreIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMoreIcon == null) {
                break missingId;
            }

            id = R.id.ivProfile;
            AppCompatImageView ivProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProfile == null) {
                break missingId;
            }

            id = R.id.ivThumbnail;
            RoundCornerView ivThumbnail = (RoundCornerView) ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.ivThumbnailIcon;
            AppCompatImageView ivThumbnailIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnailIcon == null) {
                break missingId;
            }

            id = R.id.ivThumbnailOverlay;
            AppCompatImageView ivThumbnailOverlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnailOverlay == null) {
                break missingId;
            }

            id = R.id.multipleFilesMessage;
            MultipleFilesMessageView multipleFilesMessage = (MultipleFilesMessageView) ViewBindings.findChildViewById(rootView, id);
            if (multipleFilesMessage == null) {
                break missingId;
            }

            id = R.id.rvEmojiReactionList;
            EmojiReactionListView rvEmojiReactionList = (EmojiReactionListView) ViewBindings.findChildViewById(rootView, id);
            if (rvEmojiReactionList == null) {
                break missingId;
            }

            id = R.id.senderBarrier;
            Barrier senderBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (senderBarrier == null) {
                break missingId;
            }

            id = R.id.senderGroup;
            Group senderGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (senderGroup == null) {
                break missingId;
            }

            id = R.id.threadInfoDivider;
            View threadInfoDivider = ViewBindings.findChildViewById(rootView, id);
            if (threadInfoDivider == null) {
                break missingId;
            }

            id = R.id.tvFileName;
            AppCompatTextView tvFileName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.tvNickname;
            AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tvReplyCount;
            AppCompatTextView tvReplyCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvReplyCount == null) {
                break missingId;
            }

            id = R.id.tvSentAt;
            AppCompatTextView tvSentAt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSentAt == null) {
                break missingId;
            }

            id = R.id.tvTextMessage;
            AutoLinkTextView tvTextMessage = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTextMessage == null) {
                break missingId;
            }

            id = R.id.voiceMessage;
            VoiceMessageView voiceMessage = (VoiceMessageView) ViewBindings.findChildViewById(rootView, id);
            if (voiceMessage == null) {
                break missingId;
            }

            // Reached only when all 24 lookups succeeded; rootView is cast to ConstraintLayout
            // here, so a root of another type fails at this point.
            return new SbViewParentMessageInfoBinding((ConstraintLayout) rootView, contentBarrier,
                    contentPanel, fileGroup, guidelineEnd, guidelineStart, guidelineTop, imageGroup,
                    ivFileIcon, ivMoreIcon, ivProfile, ivThumbnail, ivThumbnailIcon,
                    ivThumbnailOverlay, multipleFilesMessage, rvEmojiReactionList, senderBarrier,
                    senderGroup, threadInfoDivider, tvFileName, tvNickname, tvReplyCount, tvSentAt,
                    tvTextMessage, voiceMessage);
        }
        // Only the first missing id is reported, because the block is left at the first null.
        // getResourceName gives the full package:type/entry name; for example, if contentBarrier
        // is found but contentPanel is not, id still holds R.id.contentPanel and the name ends in
        // id/contentPanel.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind and of both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
