/*
 * Holds typed references to the six views of the follow-list row R.layout.item_follow_list and
 * creates them through data binding. The three non-deprecated methods each pass DataBindingUtil's
 * default component to the matching deprecated overload. That overload calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The subclass
 * ItemFollowListBindingImpl fills these fields from the view array it maps.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView;
import com.selnenor.pulse.ui.view.common.UserAvatarView;
import com.view.text.view.TagTextView;

public abstract class ItemFollowListBinding extends ViewDataBinding {

    public final UserAvatarView avatarLayout;
    /**
     * container is the row's root view; ItemFollowListBindingImpl passes bindings[0], the mapped
     * root, here.
     */
    public final ConstraintLayout container;
    public final TextView followers;
    public final FollowTextView goFollow;
    public final TagTextView name;
    public final TextView totalAmount;

    public ItemFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            UserAvatarView avatarLayout, ConstraintLayout container, TextView followers,
            FollowTextView goFollow, TagTextView name, TextView totalAmount) {
        // _localFieldCount is the number of observable fields the subclass watches;
        // ItemFollowListBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.container = container;
        this.followers = followers;
        this.goFollow = goFollow;
        this.name = name;
        this.totalAmount = totalAmount;
    }

    public static ItemFollowListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemFollowListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemFollowListBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFollowListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot true the inflated row is added to root; with false, root (if given)
        // only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_list, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemFollowListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_list, null, false, component);
    }

    @Deprecated
    public static ItemFollowListBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind uses the layout id to pick the binding class, and the cast holds
        // only when view was inflated from R.layout.item_follow_list.
        return (ItemFollowListBinding) ViewDataBinding.bind(component, view, R.layout.item_follow_list);
    }
}
