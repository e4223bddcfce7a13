/*
 * Holds typed references to the eleven views of the item_red_packet_rush layout and the static
 * factories that produce them. Both plain inflate forms pass DataBindingUtil's default component
 * to deprecated overloads that call ViewDataBinding.inflateInternal with this layout's id. bind
 * wraps a tree that already exists. ItemRedPacketRushBindingImpl finds the views and passes them
 * to the constructor. No variables are declared, so callers set content through the public fields.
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
import com.selnenor.pulse.ui.view.common.UserAvatarView;
import com.view.text.view.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemRedPacketRushBinding extends ViewDataBinding {
  /**
   * avatarLayout is the project's UserAvatarView, cast by the Impl from slot 1.
   */
  @NonNull
  public final UserAvatarView avatarLayout;

  /**
   * container and redCl are both ConstraintLayout; container is the layout's root from slot 0, and
   * redCl is the nested one from slot 3.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * from and name share TagTextView, so only the Impl's slot numbers, 10 and 2, keep them apart.
   */
  @NonNull
  public final TagTextView from;

  /**
   * This CircleImageView comes from de.hdodenhof, not the com.calnotro.common widget used by the
   * other item bindings. The Impl's casts must name the same class.
   */
  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final FrameLayout layoutSymbol;

  @NonNull
  public final TagTextView name;

  @NonNull
  public final ConstraintLayout redCl;

  @NonNull
  public final TextView redGreeting;

  /**
   * redGreeting, tag and time are all TextView, taken from slots 7, 8 and 9 in that order.
   */
  @NonNull
  public final TextView tag;

  @NonNull
  public final TextView time;

  /**
   * Typed by the same imported CircleImageView as ivChain, so the Impl's cast of slot 5 must name
   * that class as well.
   */
  @NonNull
  public final CircleImageView tokenCoinIv;

  /**
   * Each of the eleven views is stored as passed; several share a type, so the compiler does not
   * check argument order within a type.
   */
  public ItemRedPacketRushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatarLayout, ConstraintLayout container, TagTextView from,
      CircleImageView ivChain, FrameLayout layoutSymbol, TagTextView name, ConstraintLayout redCl,
      TextView redGreeting, TextView tag, TextView time, CircleImageView tokenCoinIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.container = container;
    this.from = from;
    this.ivChain = ivChain;
    this.layoutSymbol = layoutSymbol;
    this.name = name;
    this.redCl = redCl;
    this.redGreeting = redGreeting;
    this.tag = tag;
    this.time = time;
    this.tokenCoinIv = tokenCoinIv;
  }

  /**
   * Inflates with no parent, which makes LayoutInflater ignore the root's XML width and height.
   */
  @NonNull
  public static ItemRedPacketRushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass the intended parent with attachToRoot false so the root's layout params are built for
   * that parent while the caller still adds the view.
   */
  @NonNull
  public static ItemRedPacketRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_packet_rush, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketRushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, reached from the one-argument inflate.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_packet_rush, null, false, component);
  }

  /**
   * For a view already inflated from item_red_packet_rush; the layout id on the next call selects
   * the binding, and the cast narrows the base result.
   */
  public static ItemRedPacketRushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPacketRushBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRedPacketRushBinding)bind(component, view, R.layout.item_red_packet_rush);
  }
}
