/*
 * Binds the search-token result layout, whose root is a ConstraintLayout, to ten typed child
 * views, including a FlexboxLayout and a RoundedImageView. inflate creates the hierarchy from the
 * layout resource and passes its root to bind, which resolves each child by ID in the order the
 * fields are declared. A missing child stops the process with a NullPointerException naming it, so
 * a binding that is returned has every field set.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public final class AdapterSocialSearchTokenBinding implements ViewBinding {
  /**
   * Unlike the FrameLayout roots of sibling bindings, this root is a ConstraintLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatarFl;

  @NonNull
  public final RoundedImageView ivCoinIcon;

  @NonNull
  public final FlexboxLayout layoutNameAndTag;

  @NonNull
  public final TextView mcValueTv;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView oneDayVolumeTv;

  @NonNull
  public final LinearLayout tvCoinValueLl;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceStep;

  /**
   * Private; reached only from bind, after every view has been found and the root has been cast.
   */
  private AdapterSocialSearchTokenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatarFl, @NonNull RoundedImageView ivCoinIcon,
      @NonNull FlexboxLayout layoutNameAndTag, @NonNull TextView mcValueTv, @NonNull TextView name,
      @NonNull TextView nickNameTv, @NonNull TextView oneDayVolumeTv,
      @NonNull LinearLayout tvCoinValueLl, @NonNull TextView tvPrice, @NonNull TextView tvPriceStep) {
    this.rootView = rootView;
    this.avatarFl = avatarFl;
    this.ivCoinIcon = ivCoinIcon;
    this.layoutNameAndTag = layoutNameAndTag;
    this.mcValueTv = mcValueTv;
    this.name = name;
    this.nickNameTv = nickNameTv;
    this.oneDayVolumeTv = oneDayVolumeTv;
    this.tvCoinValueLl = tvCoinValueLl;
    this.tvPrice = tvPrice;
    this.tvPriceStep = tvPriceStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSocialSearchTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialSearchTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent without
    // adding the view; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_social_search_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialSearchTokenBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so that a failed lookup can still be reported after the break.
    int id;
    // Labeled block: each null result breaks here to the error path, and falling through all ten
    // lookups reaches the return.
    missingId: {
      id = R.id.avatar_fl;
      FrameLayout avatarFl = ViewBindings.findChildViewById(rootView, id);
      if (avatarFl == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      RoundedImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.layoutNameAndTag;
      FlexboxLayout layoutNameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameAndTag == null) {
        break missingId;
      }

      id = R.id.mcValueTv;
      TextView mcValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mcValueTv == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.oneDayVolumeTv;
      TextView oneDayVolumeTv = ViewBindings.findChildViewById(rootView, id);
      if (oneDayVolumeTv == null) {
        break missingId;
      }

      id = R.id.tv_coin_value_ll;
      // The variable type, not the ID, decides the expected class: this lookup expects a
      // LinearLayout, and a view of another class with this ID fails with ClassCastException at
      // this assignment.
      LinearLayout tvCoinValueLl = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValueLl == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_step;
      TextView tvPriceStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStep == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new AdapterSocialSearchTokenBinding((ConstraintLayout) rootView, avatarFl, ivCoinIcon,
          layoutNameAndTag, mcValueTv, name, nickNameTv, oneDayVolumeTv, tvCoinValueLl, tvPrice,
          tvPriceStep);
    }
    // Example: if only tv_price_step is missing, nine lookups succeed, id holds
    // R.id.tv_price_step, and the message ends with id/tv_price_step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
