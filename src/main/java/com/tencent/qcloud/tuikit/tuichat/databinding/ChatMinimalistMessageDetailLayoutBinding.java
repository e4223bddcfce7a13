/*
 * Binds the message detail screen, a LinearLayout root with eleven required children: back
 * controls, a title, a message area, read and unread titles and lists, and a line view. inflate
 * builds the tree, and bind looks up each child by ID in a fixed order. The private constructor
 * then stores them in public final fields. The first lookup that returns null stops bind with a
 * NullPointerException naming that ID, so every field of a returned binding is non-null.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * {@link ViewBinding} implementation for {@link com.tencent.qcloud.tuikit.tuichat.R.layout#chat_minimalist_message_detail_layout}
 */
public final class ChatMinimalistMessageDetailLayoutBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout. It is not one of the eleven looked-up
     * children.
     */
    private final LinearLayout rootView;

    @NonNull
    public final TextView backBtn;

    @NonNull
    public final LinearLayout backBtnArea;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final FrameLayout messageArea;

    @NonNull
    public final TextView middleTitle;

    /**
     * readList and unreadList are only found here as RecyclerViews. bind sets no adapter or layout
     * manager on either.
     */
    @NonNull
    public final RecyclerView readList;

    @NonNull
    public final LinearLayout readStatusArea;

    @NonNull
    public final LinearLayout readTitle;

    @NonNull
    public final RecyclerView unreadList;

    @NonNull
    public final LinearLayout unreadTitle;

    /**
     * Typed as a plain View, so the lookup accepts a view of any class under this ID.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private so that instances come only from bind, which has checked every argument for null.
     */
    private ChatMinimalistMessageDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView backBtn,
            @NonNull LinearLayout backBtnArea, @NonNull ImageView backIcon, @NonNull FrameLayout messageArea,
            @NonNull TextView middleTitle, @NonNull RecyclerView readList, @NonNull LinearLayout readStatusArea,
            @NonNull LinearLayout readTitle, @NonNull RecyclerView unreadList, @NonNull LinearLayout unreadTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.backBtnArea = backBtnArea;
        this.backIcon = backIcon;
        this.messageArea = messageArea;
        this.middleTitle = middleTitle;
        this.readList = readList;
        this.readStatusArea = readStatusArea;
        this.readTitle = readTitle;
        this.unreadList = unreadList;
        this.unreadTitle = unreadTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMinimalistMessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflate with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMinimalistMessageDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching, then added by addView. An attachToParent of true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_minimalist_message_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMinimalistMessageDetailLayoutBinding bind(@NonNull View rootView) {
        // Set before each lookup, so it always names the most recent one when the block is left by
        // a break.
        int id;
        missingId: {
            // Lookups run in the order of the constructor parameters. If several IDs are missing,
            // only the first one, starting with back_btn, is reported.
            id = R.id.back_btn;
            TextView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.back_btn_area;
            LinearLayout backBtnArea = ViewBindings.findChildViewById(rootView, id);
            if (backBtnArea == null) {
                break missingId;
            }
            id = R.id.back_icon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }
            id = R.id.message_area;
            FrameLayout messageArea = ViewBindings.findChildViewById(rootView, id);
            if (messageArea == null) {
                break missingId;
            }
            id = R.id.middle_title;
            TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
            if (middleTitle == null) {
                break missingId;
            }
            id = R.id.read_list;
            RecyclerView readList = ViewBindings.findChildViewById(rootView, id);
            if (readList == null) {
                break missingId;
            }
            id = R.id.read_status_area;
            LinearLayout readStatusArea = ViewBindings.findChildViewById(rootView, id);
            if (readStatusArea == null) {
                break missingId;
            }
            id = R.id.read_title;
            LinearLayout readTitle = ViewBindings.findChildViewById(rootView, id);
            if (readTitle == null) {
                break missingId;
            }
            id = R.id.unread_list;
            RecyclerView unreadList = ViewBindings.findChildViewById(rootView, id);
            if (unreadList == null) {
                break missingId;
            }
            id = R.id.unread_title;
            LinearLayout unreadTitle = ViewBindings.findChildViewById(rootView, id);
            if (unreadTitle == null) {
                break missingId;
            }
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }
            // The root cast happens only after all lookups succeed. A missing child is therefore
            // reported before a wrong root type would throw ClassCastException.
            return new ChatMinimalistMessageDetailLayoutBinding((LinearLayout) rootView, backBtn, backBtnArea, backIcon,
                    messageArea, middleTitle, readList, readStatusArea, readTitle, unreadList, unreadTitle, viewLine);
        }
        // Example: if read_title and unread_title are both absent, bind stops at read_title, and
        // the message gives that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
