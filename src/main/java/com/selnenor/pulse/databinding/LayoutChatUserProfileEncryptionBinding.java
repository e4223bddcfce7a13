/*
 * Inflates or binds the chat user profile encryption layout, whose root is a ConstraintLayout, and
 * holds thirteen required child views. These are a dialog title and three similar rows for file,
 * lock and security, each with an icon, a container, a title and a subtitle. Both inflate
 * overloads create the tree unattached and attach it afterwards only on request, then pass the new
 * root to bind. bind checks every id in order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.view.text.view.TagTextView;

public final class LayoutChatUserProfileEncryptionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the exact root type. bind's cast is what
   * guarantees this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView file;

  @NonNull
  public final ConstraintLayout fileCl;

  /**
   * This is the only subtitle typed as TagTextView. The lookup's generic result is cast on
   * assignment, so the view at file_sub_title must be that class or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TagTextView fileSubTitle;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final ImageView lock;

  @NonNull
  public final ConstraintLayout lockCl;

  @NonNull
  public final TextView lockSubTitle;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final ImageView security;

  @NonNull
  public final ConstraintLayout securityCl;

  @NonNull
  public final TextView securitySubTitle;

  @NonNull
  public final TextView securityTitle;

  private LayoutChatUserProfileEncryptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ImageView file, @NonNull ConstraintLayout fileCl,
      @NonNull TagTextView fileSubTitle, @NonNull TextView fileTitle, @NonNull ImageView lock,
      @NonNull ConstraintLayout lockCl, @NonNull TextView lockSubTitle,
      @NonNull TextView lockTitle, @NonNull ImageView security, @NonNull ConstraintLayout securityCl,
      @NonNull TextView securitySubTitle, @NonNull TextView securityTitle) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.file = file;
    this.fileCl = fileCl;
    this.fileSubTitle = fileSubTitle;
    this.fileTitle = fileTitle;
    this.lock = lock;
    this.lockCl = lockCl;
    this.lockSubTitle = lockSubTitle;
    this.lockTitle = lockTitle;
    this.security = security;
    this.securityCl = securityCl;
    this.securitySubTitle = securitySubTitle;
    this.securityTitle = securityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatUserProfileEncryptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent to supply layout params. The caller must add getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatUserProfileEncryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding it. A true attachToParent therefore needs a non-null parent, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_chat_user_profile_encryption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatUserProfileEncryptionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // There are thirteen lookups, in the order of the field list. The first null one stops the
    // block, so later ids are never checked in that call.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.file;
      ImageView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.file_cl;
      ConstraintLayout fileCl = ViewBindings.findChildViewById(rootView, id);
      if (fileCl == null) {
        break missingId;
      }

      id = R.id.file_sub_title;
      TagTextView fileSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileSubTitle == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.lock;
      ImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lock_cl;
      ConstraintLayout lockCl = ViewBindings.findChildViewById(rootView, id);
      if (lockCl == null) {
        break missingId;
      }

      id = R.id.lock_sub_title;
      TextView lockSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockSubTitle == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.security;
      ImageView security = ViewBindings.findChildViewById(rootView, id);
      if (security == null) {
        break missingId;
      }

      id = R.id.security_cl;
      ConstraintLayout securityCl = ViewBindings.findChildViewById(rootView, id);
      if (securityCl == null) {
        break missingId;
      }

      id = R.id.security_sub_title;
      TextView securitySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (securitySubTitle == null) {
        break missingId;
      }

      id = R.id.security_title;
      TextView securityTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout,
      // for example a view from another layout.
      return new LayoutChatUserProfileEncryptionBinding((ConstraintLayout) rootView, dialogTitle,
          file, fileCl, fileSubTitle, fileTitle, lock, lockCl, lockSubTitle, lockTitle, security,
          securityCl, securitySubTitle, securityTitle);
    }
    // getResourceName resolves the id recorded by the last lookup attempted, which is the one that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
