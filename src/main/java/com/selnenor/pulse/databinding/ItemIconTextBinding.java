/*
 * Declares the container, image and title views of the item_icon_text layout and the static bind
 * and inflate overloads that build a binding for it. Overloads without a component fetch the
 * default one and forward to the deprecated forms, which call the base class with this layout's
 * id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;

public abstract class ItemIconTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  /**
   * The container is the layout root, passed in by the subclass along with the two child views.
   */
  public ItemIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView img, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.img = img;
    this.title = title;
  }

  @NonNull
  public static ItemIconTextBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconTextBinding bind(@NonNull View root, @Nullable Object component) {
    // Returns the binding the base class builds for this layout around root, cast to this type.
    return (ItemIconTextBinding)bind(component, root, R.layout.item_icon_text);
  }

  @Deprecated
  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot false it only supplies layout parameters.
    return inflateInternal(inflater, R.layout.item_icon_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_icon_text, null, false, component);
  }
}
