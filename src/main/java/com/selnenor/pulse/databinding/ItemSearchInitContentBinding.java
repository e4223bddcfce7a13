/*
 * Declares the data-binding type for item_search_init_content: eight view fields, a constructor
 * that sets them and static factories. It extends ViewDataBinding, so inflation and binding go
 * through the library, which builds the implementation for this layout id and passes the views to
 * this constructor, the only place the fields are set. Every factory without a component argument
 * passes DataBindingUtil's default component and ends in inflateInternal or the inherited bind.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.GroupAvatarView;
import com.selnenor.pulse.ui.view.common.UserAvatarView;
import com.view.text.view.TagTextView;

public abstract class ItemSearchInitContentBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatar;

  @NonNull
  public final FrameLayout avatarFl;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView goChatBtn;

  @NonNull
  public final GroupAvatarView groupAvatar;

  @NonNull
  public final TagTextView name;

  @NonNull
  public final TextView tokenAddress;

  @NonNull
  public final TextView tvMember;

  /**
   * Public so the generated subclass can call it; _localFieldCount is the number of observed
   * fields the subclass tracks, and ItemSearchInitContentBindingImpl passes 0.
   */
  public ItemSearchInitContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatar, FrameLayout avatarFl, ConstraintLayout container,
      TextView goChatBtn, GroupAvatarView groupAvatar, TagTextView name, TextView tokenAddress,
      TextView tvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarFl = avatarFl;
    this.container = container;
    this.goChatBtn = goChatBtn;
    this.groupAvatar = groupAvatar;
    this.name = name;
    this.tokenAddress = tokenAddress;
    this.tvMember = tvMember;
  }

  @NonNull
  public static ItemSearchInitContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchInitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchInitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight to the library, which does the attaching, unlike the
    // plain view bindings that add the view by hand.
    return ViewDataBinding.<ItemSearchInitContentBinding>inflateInternal(inflater, R.layout.item_search_init_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchInitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: a null parent and attachToRoot false.
    return ViewDataBinding.<ItemSearchInitContentBinding>inflateInternal(inflater, R.layout.item_search_init_content, null, false, component);
  }

  public static ItemSearchInitContentBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_search_init_content layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchInitContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind is keyed by the layout id; its result is cast to this type.
    return (ItemSearchInitContentBinding)bind(component, view, R.layout.item_search_init_content);
  }
}
