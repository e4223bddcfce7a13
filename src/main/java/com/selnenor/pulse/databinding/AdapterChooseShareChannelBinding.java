/*
 * View binding for adapter_choose_share_channel: it inflates the layout and holds six children of
 * its LinearLayout root, a CircleImageView, a GroupAvatarView and four TextViews. inflate passes
 * the new root to bind. bind finds each id in a fixed order and either returns a complete binding
 * or throws a NullPointerException naming the first id not found.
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
import com.selnenor.pulse.ui.view.GroupAvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterChooseShareChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvtar;

  /**
   * Must be a GroupAvatarView in the layout, or bind fails with ClassCastException when assigning
   * it.
   */
  @NonNull
  public final GroupAvatarView ivGroupAvtar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, once all six views exist.
   */
  private AdapterChooseShareChannelBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvtar, @NonNull GroupAvatarView ivGroupAvtar,
      @NonNull TextView tvAddress, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvtar = ivAvtar;
    this.ivGroupAvtar = ivGroupAvtar;
    this.tvAddress = tvAddress;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChooseShareChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChooseShareChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root rather than parent while still taking
    // layout params from parent; addView below attaches it. With attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.adapter_choose_share_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChooseShareChannelBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to that view's id, so a break names the one that failed; order
    // is ivAvtar, ivGroupAvtar, tvAddress, tvDesc, tvName, tvTitle, so if tvDesc and tvTitle are
    // both absent the message names tvDesc.
    missingId: {
      id = R.id.ivAvtar;
      CircleImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.ivGroupAvtar;
      GroupAvatarView ivGroupAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvtar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a LinearLayout.
      return new AdapterChooseShareChannelBinding((LinearLayout) rootView, ivAvtar, ivGroupAvtar,
          tvAddress, tvDesc, tvName, tvTitle);
    }
    // Recovers the resource name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
