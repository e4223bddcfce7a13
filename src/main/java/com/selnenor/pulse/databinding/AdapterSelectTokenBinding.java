/*
 * Binds the views of the adapter_select_token layout, a LinearLayout row with two circular images
 * and four text views, to typed public fields. Callers can inflate the layout through inflate,
 * which passes the new root to bind, or can hand an existing root straight to bind. bind looks up
 * each view by id and either returns a binding whose fields are all non-null or throws, naming the
 * first view it could not find. The root LinearLayout is exposed by getRoot and also as the
 * itemView field.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterSelectTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView chainIv;

  @NonNull
  public final TextView coinFullNameTv;

  @NonNull
  public final CircleImageView coinIv;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView coinValueTv;

  /**
   * Holds the same object as rootView, because bind casts the root once for each and passes both.
   */
  @NonNull
  public final LinearLayout itemView;

  private AdapterSelectTokenBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chainIv, @NonNull TextView coinFullNameTv,
      @NonNull CircleImageView coinIv, @NonNull TextView coinNameTv, @NonNull TextView coinNumTv,
      @NonNull TextView coinValueTv, @NonNull LinearLayout itemView) {
    this.rootView = rootView;
    this.chainIv = chainIv;
    this.coinFullNameTv = coinFullNameTv;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.coinNumTv = coinNumTv;
    this.coinValueTv = coinValueTv;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs, while a
    // non-null parent still supplies layout params. When attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.adapter_select_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order. For example, if chainIv and coinFullNameTv are found but
    // coinIv is not, the break leaves id at R.id.coinIv and the exception names that resource.
    missingId: {
      id = R.id.chainIv;
      CircleImageView chainIv = ViewBindings.findChildViewById(rootView, id);
      if (chainIv == null) {
        break missingId;
      }

      id = R.id.coinFullNameTv;
      TextView coinFullNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinFullNameTv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      CircleImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.coinNumTv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.coinValueTv;
      TextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout itemView = (LinearLayout) rootView;

      return new AdapterSelectTokenBinding((LinearLayout) rootView, chainIv, coinFullNameTv,
          coinIv, coinNameTv, coinNumTv, coinValueTv, itemView);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
