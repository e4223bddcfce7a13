/*
 * Declares the three views of the item_home_red_packet_marquee layout (an image, a text and a
 * circular token icon) and static overloads that either bind an existing root or inflate the
 * layout. Each overload ends in the base class's bind or inflateInternal with this layout id,
 * using the default component when none is given.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;

public abstract class ItemHomeRedPacketMarqueeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final CircleImageView tokenIcon;

  /**
   * There is no field for the root container; the subclass keeps the root itself.
   */
  public ItemHomeRedPacketMarqueeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemImage, TextView itemText, CircleImageView tokenIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.tokenIcon = tokenIcon;
  }

  @NonNull
  public static ItemHomeRedPacketMarqueeBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeRedPacketMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRedPacketMarqueeBinding bind(@NonNull View root,
      @Nullable Object component) {
    // The cast is needed because the base bind returns a general binding type.
    return (ItemHomeRedPacketMarqueeBinding)bind(component, root, R.layout.item_home_red_packet_marquee);
  }

  @Deprecated
  @NonNull
  public static ItemHomeRedPacketMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root; root may be null.
    return inflateInternal(inflater, R.layout.item_home_red_packet_marquee, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeRedPacketMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeRedPacketMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return inflateInternal(inflater, R.layout.item_home_red_packet_marquee, null, false, component);
  }
}
