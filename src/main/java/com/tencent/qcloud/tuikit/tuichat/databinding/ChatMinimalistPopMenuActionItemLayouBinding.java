/*
 * Binds one pop-menu action item, a LinearLayout root with an icon and a name, so menu code can
 * set both through public fields. bind finds the two children by ID and throws a
 * NullPointerException naming the first one not found.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * {@link ViewBinding} implementation for {@link com.tencent.qcloud.tuikit.tuichat.R.layout#chat_minimalist_pop_menu_action_item_layou}
 */
public final class ChatMinimalistPopMenuActionItemLayouBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView actionName;

    /**
     * Only bind calls this, after both lookups have returned non-null views.
     */
    private ChatMinimalistPopMenuActionItemLayouBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView actionIcon, @NonNull TextView actionName) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.actionName = actionName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMinimalistPopMenuActionItemLayouBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the item with no parent, so the root's layout_ attributes yield no layout params
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMinimalistPopMenuActionItemLayouBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, then calls addView only when attachToParent is true, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.chat_minimalist_pop_menu_action_item_layou, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMinimalistPopMenuActionItemLayouBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // action_icon is checked first, so it is the ID reported when both children are
            // missing.
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }
            id = R.id.action_name;
            TextView actionName = ViewBindings.findChildViewById(rootView, id);
            if (actionName == null) {
                break missingId;
            }
            // The cast comes after the lookups, so a non-LinearLayout root that has both children
            // fails here with ClassCastException.
            return new ChatMinimalistPopMenuActionItemLayouBinding((LinearLayout) rootView, actionIcon, actionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
