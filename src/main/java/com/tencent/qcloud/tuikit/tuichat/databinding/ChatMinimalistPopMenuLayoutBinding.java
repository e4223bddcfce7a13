/*
 * Binds the pop menu layout, a FrameLayout root with seven required children: a scroll container,
 * a dialog content layout, a message frame, a reaction area, an action area, a RecyclerView of
 * actions and a more button. inflate builds the tree, and bind finds the children by ID in a fixed
 * order before the private constructor stores them. A missing child makes bind throw a
 * NullPointerException naming its ID, so a returned binding has no null fields.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * {@link ViewBinding} implementation for {@link com.tencent.qcloud.tuikit.tuichat.R.layout#chat_minimalist_pop_menu_layout}
 */
public final class ChatMinimalistPopMenuLayoutBinding implements ViewBinding {
    /**
     * The inflated root. None of the seven child fields refers to it.
     */
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout actionArea;

    /**
     * bind only finds this RecyclerView by ID and type; it sets no adapter or layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView chatPopMenuActionView;

    @NonNull
    public final RelativeLayout dialogContentLayout;

    @NonNull
    public final FrameLayout messageFrame;

    @NonNull
    public final LinearLayout moreBtn;

    @NonNull
    public final FrameLayout reactionArea;

    @NonNull
    public final ScrollView scrollContainer;

    /**
     * Private, so every instance is built by bind with all lookups already checked.
     */
    private ChatMinimalistPopMenuLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout actionArea,
            @NonNull RecyclerView chatPopMenuActionView, @NonNull RelativeLayout dialogContentLayout,
            @NonNull FrameLayout messageFrame, @NonNull LinearLayout moreBtn, @NonNull FrameLayout reactionArea,
            @NonNull ScrollView scrollContainer) {
        this.rootView = rootView;
        this.actionArea = actionArea;
        this.chatPopMenuActionView = chatPopMenuActionView;
        this.dialogContentLayout = dialogContentLayout;
        this.messageFrame = messageFrame;
        this.moreBtn = moreBtn;
        this.reactionArea = reactionArea;
        this.scrollContainer = scrollContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMinimalistPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with no parent and no attach. The caller adds getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMinimalistPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards only if attachToParent is true, in which case
        // parent must not be null.
        View root = inflater.inflate(R.layout.chat_minimalist_pop_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMinimalistPopMenuLayoutBinding bind(@NonNull View rootView) {
        // Holds the current lookup's ID, and is read after the block only when a lookup failed.
        int id;
        missingId: {
            // Checks run from action_area to scroll_container. When several IDs are missing, the
            // earliest in this order is the one reported.
            id = R.id.action_area;
            LinearLayout actionArea = ViewBindings.findChildViewById(rootView, id);
            if (actionArea == null) {
                break missingId;
            }
            id = R.id.chat_pop_menu_action_view;
            RecyclerView chatPopMenuActionView = ViewBindings.findChildViewById(rootView, id);
            if (chatPopMenuActionView == null) {
                break missingId;
            }
            id = R.id.dialog_content_layout;
            RelativeLayout dialogContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (dialogContentLayout == null) {
                break missingId;
            }
            id = R.id.message_frame;
            FrameLayout messageFrame = ViewBindings.findChildViewById(rootView, id);
            if (messageFrame == null) {
                break missingId;
            }
            id = R.id.more_btn;
            LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreBtn == null) {
                break missingId;
            }
            id = R.id.reaction_area;
            FrameLayout reactionArea = ViewBindings.findChildViewById(rootView, id);
            if (reactionArea == null) {
                break missingId;
            }
            id = R.id.scroll_container;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }
            // The FrameLayout cast runs last, so a missing child is reported before a wrong root
            // type.
            return new ChatMinimalistPopMenuLayoutBinding((FrameLayout) rootView, actionArea, chatPopMenuActionView,
                    dialogContentLayout, messageFrame, moreBtn, reactionArea, scrollContainer);
        }
        // Example: if only reaction_area is absent, the first five lookups succeed, id is left at
        // R.id.reaction_area, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
