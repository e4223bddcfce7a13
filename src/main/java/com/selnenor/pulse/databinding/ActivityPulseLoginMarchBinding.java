/*
 * Binds the activity_pulse_login_march layout, a FrameLayout root with a fragment container, an
 * invite-code row, agreement text and login and register labels, to typed final fields. The
 * inflate methods create the tree and pass the root to bind, which resolves each child ID in
 * order. bind stops at the first one missing and throws a NullPointerException naming it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ActivityPulseLoginMarchBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the given root to FrameLayout, so any other
   * root type raises ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView ivInviteEdit;

  @NonNull
  public final LinearLayout layoutArea;

  @NonNull
  public final LinearLayout layoutInviteCode;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  private ActivityPulseLoginMarchBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivInviteEdit,
      @NonNull LinearLayout layoutArea, @NonNull LinearLayout layoutInviteCode,
      @NonNull TextView tvAgreement, @NonNull TextView tvInviteCode, @NonNull TextView tvLogin,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.ivInviteEdit = ivInviteEdit;
    this.layoutArea = layoutArea;
    this.layoutInviteCode = layoutInviteCode;
    this.tvAgreement = tvAgreement;
    this.tvInviteCode = tvInviteCode;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulseLoginMarchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's layout parameters are not derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulseLoginMarchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never handed to the inflater; when requested, the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pulse_login_march, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulseLoginMarchBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its ID before the search, so breaking out on a null lookup leaves the
    // missing view's ID in id for the error below.
    missingId: {
      id = R.id.fragmentContainer;
      // This container is a child found by ID, unlike the personal home page binding, where the
      // container is the root itself.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ivInviteEdit;
      ImageView ivInviteEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteEdit == null) {
        break missingId;
      }

      // The resource ID is layout_area while the field is layoutArea; lookups use the underscored
      // name.
      id = R.id.layout_area;
      LinearLayout layoutArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutArea == null) {
        break missingId;
      }

      id = R.id.layoutInviteCode;
      LinearLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityPulseLoginMarchBinding((FrameLayout) rootView, fragmentContainer,
          ivInviteEdit, layoutArea, layoutInviteCode, tvAgreement, tvInviteCode, tvLogin, tvRegister);
    }
    // Example: with tvLogin absent, the lookups before it succeed, id is R.id.tvLogin, and its
    // full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
