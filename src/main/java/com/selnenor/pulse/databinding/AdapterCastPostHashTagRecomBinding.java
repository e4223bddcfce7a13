/*
 * Holds typed references to the adapter_cast_post_hash_tag_recom layout: a LinearLayout root with
 * the TextViews tvHashTag and tvNum. inflate builds the root and hands it to bind. bind looks up
 * each child by id and creates the holder only when both are found; otherwise it throws.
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

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterCastPostHashTagRecomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHashTag;

  @NonNull
  public final TextView tvNum;

  private AdapterCastPostHashTagRecomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHashTag, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvHashTag = tvHashTag;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCastPostHashTagRecomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCastPostHashTagRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards lets parent supply layout params
    // while bind still receives the layout's own root; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.adapter_cast_post_hash_tag_recom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCastPostHashTagRecomBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id; for
    // example, if only tvNum is absent, the exception names the resource for R.id.tvNum.
    missingId: {
      id = R.id.tvHashTag;
      TextView tvHashTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHashTag == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new AdapterCastPostHashTagRecomBinding((LinearLayout) rootView, tvHashTag, tvNum);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
