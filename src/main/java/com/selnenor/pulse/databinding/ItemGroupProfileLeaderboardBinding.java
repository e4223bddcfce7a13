/*
 * Holds typed references to the five views of a group profile leaderboard row,
 * R.layout.item_group_profile_leaderboard, and creates them through data binding. The
 * non-deprecated inflate and bind methods pass DataBindingUtil's default component to the
 * deprecated overloads. Those overloads inflate or bind with this layout id through
 * ViewDataBinding. The constructor only stores the views; text and images are set by code that
 * uses these fields.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemGroupProfileLeaderboardBinding extends ViewDataBinding {

    public final CircleImageView avatarIv;
    public final ConstraintLayout container;
    public final TextView leaderPointsTv;
    public final TextView nickNameTv;
    public final TextView rankTv;

    public ItemGroupProfileLeaderboardBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CircleImageView avatarIv, ConstraintLayout container,
            TextView leaderPointsTv, TextView nickNameTv, TextView rankTv) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.container = container;
        this.leaderPointsTv = leaderPointsTv;
        this.nickNameTv = nickNameTv;
        this.rankTv = rankTv;
    }

    public static ItemGroupProfileLeaderboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupProfileLeaderboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupProfileLeaderboardBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupProfileLeaderboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // attachToRoot true adds the row to root; false uses root, if any, only for layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_group_profile_leaderboard, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemGroupProfileLeaderboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with false returns a detached row without parent-derived layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_group_profile_leaderboard, null, false, component);
    }

    @Deprecated
    public static ItemGroupProfileLeaderboardBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id selects the binding class; the cast fails if view came from another
        // layout.
        return (ItemGroupProfileLeaderboardBinding) ViewDataBinding.bind(component, view, R.layout.item_group_profile_leaderboard);
    }
}
