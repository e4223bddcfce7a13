/*
 * Binds the create-group view, a ConstraintLayout root with a title, a drop bar, an EditText, a
 * create text, LinearLayout and RelativeLayout containers, and two group-type texts. Callers
 * either inflate, which hands the new root to bind, or call bind on an existing view. bind
 * resolves the eight children by id in declaration order and throws at the first one missing, so a
 * returned instance has every field set.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCreateGroupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView create;

  @NonNull
  public final LinearLayout createGroupLl;

  @NonNull
  public final TextView createGroupType;

  @NonNull
  public final RelativeLayout createGroupTypeLl;

  @NonNull
  public final TextView createGroupTypeName;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dropBar;

  /**
   * editText is typed as EditText, so the view under R.id.editText must be one or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final EditText editText;

  private LayoutCreateGroupViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView create,
      @NonNull LinearLayout createGroupLl, @NonNull TextView createGroupType,
      @NonNull RelativeLayout createGroupTypeLl, @NonNull TextView createGroupTypeName,
      @NonNull TextView dialogTitle, @NonNull View dropBar, @NonNull EditText editText) {
    this.rootView = rootView;
    this.create = create;
    this.createGroupLl = createGroupLl;
    this.createGroupType = createGroupType;
    this.createGroupTypeLl = createGroupTypeLl;
    this.createGroupTypeName = createGroupTypeName;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, which gives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is present, the root's layout params come from it, yet attaching stays under
    // the flag below.
    View root = inflater.inflate(R.layout.layout_create_group_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateGroupViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.create_group_ll;
      LinearLayout createGroupLl = ViewBindings.findChildViewById(rootView, id);
      if (createGroupLl == null) {
        break missingId;
      }

      id = R.id.create_group_type;
      TextView createGroupType = ViewBindings.findChildViewById(rootView, id);
      if (createGroupType == null) {
        break missingId;
      }

      // create_group_type and create_group_type_ll are distinct ids; the first must be a TextView
      // and the second a RelativeLayout.
      id = R.id.create_group_type_ll;
      RelativeLayout createGroupTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTypeLl == null) {
        break missingId;
      }

      id = R.id.create_group_type_name;
      TextView createGroupTypeName = ViewBindings.findChildViewById(rootView, id);
      if (createGroupTypeName == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.drop_bar;
      View dropBar = ViewBindings.findChildViewById(rootView, id);
      if (dropBar == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root other than a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new LayoutCreateGroupViewBinding((ConstraintLayout) rootView, create, createGroupLl,
          createGroupType, createGroupTypeLl, createGroupTypeName, dialogTitle, dropBar, editText);
    }
    // For example, if only drop_bar and editText are absent, the first six lookups pass and the
    // message names drop_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
