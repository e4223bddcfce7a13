/*
 * Binds the views of the adapter_select_token_new layout, a LinearLayout root with two circular
 * images, five text views and a nested LinearLayout, to typed public fields. inflate creates the
 * layout and hands its root to bind. bind can also be called on a root that already exists. bind
 * resolves every field by id before it builds the binding, so a returned binding never holds a
 * null field. If any view is absent, bind throws and names the first missing id in lookup order.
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

public final class AdapterSelectTokenNewBinding implements ViewBinding {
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
   * Unlike the other fields this is a container, and it is found by id below the root rather than
   * being the root itself.
   */
  @NonNull
  public final LinearLayout layoutSymbolInfo;

  @NonNull
  public final TextView tvInsufficient;

  private AdapterSelectTokenNewBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView chainIv, @NonNull TextView coinFullNameTv,
      @NonNull CircleImageView coinIv, @NonNull TextView coinNameTv, @NonNull TextView coinNumTv,
      @NonNull TextView coinValueTv, @NonNull LinearLayout layoutSymbolInfo,
      @NonNull TextView tvInsufficient) {
    this.rootView = rootView;
    this.chainIv = chainIv;
    this.coinFullNameTv = coinFullNameTv;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.coinNumTv = coinNumTv;
    this.coinValueTv = coinValueTv;
    this.layoutSymbolInfo = layoutSymbolInfo;
    this.tvInsufficient = tvInsufficient;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectTokenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the row is neither attached nor given
    // a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectTokenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent,
    // which is what bind expects. Any attaching is done afterwards by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_select_token_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectTokenNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each found view narrows nothing else; id is overwritten just before each lookup, so after a
    // break it holds exactly the id that failed. For example, if only tvInsufficient is absent,
    // all seven earlier checks pass and the message names R.id.tvInsufficient.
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

      id = R.id.layoutSymbolInfo;
      // findChildViewById returns a generic type, so a view with this id that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view error.
      LinearLayout layoutSymbolInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbolInfo == null) {
        break missingId;
      }

      id = R.id.tvInsufficient;
      TextView tvInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficient == null) {
        break missingId;
      }

      // The root cast is unchecked, so a root of another type throws ClassCastException at this
      // point.
      return new AdapterSelectTokenNewBinding((LinearLayout) rootView, chainIv, coinFullNameTv,
          coinIv, coinNameTv, coinNumTv, coinValueTv, layoutSymbolInfo, tvInsufficient);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
