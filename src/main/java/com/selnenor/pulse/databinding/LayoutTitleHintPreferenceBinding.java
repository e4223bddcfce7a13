/*
 * Wraps three child views, a copy icon and two text views, that are found inside a parent view,
 * and gives direct typed access to them. inflate adds the layout's content straight into the given
 * parent and then binds the parent itself, so the parent becomes the root. bind checks the ids in
 * order and fails on the first one that is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * A view containing idPrefCopy, idPrefHint, and idPrefTitle
 */
public final class LayoutTitleHintPreferenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView idPrefCopy;

  @NonNull
  public final TextView idPrefHint;

  @NonNull
  public final TextView idPrefTitle;

  private LayoutTitleHintPreferenceBinding(@NonNull View rootView, @NonNull ImageView idPrefCopy,
      @NonNull TextView idPrefHint, @NonNull TextView idPrefTitle) {
    this.rootView = rootView;
    this.idPrefCopy = idPrefCopy;
    this.idPrefHint = idPrefHint;
    this.idPrefTitle = idPrefTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleHintPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      // A parent is required because the inflated content is attached into it and it then serves
      // as the root, so without one there would be nothing to bind.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_title_hint_preference, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleHintPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this block leaves id naming the view
    // that was not found. Its resource name is then put into the exception message.
    missingId: {
      id = R.id.id_pref_copy;
      ImageView idPrefCopy = ViewBindings.findChildViewById(rootView, id);
      if (idPrefCopy == null) {
        break missingId;
      }

      id = R.id.id_pref_hint;
      TextView idPrefHint = ViewBindings.findChildViewById(rootView, id);
      if (idPrefHint == null) {
        break missingId;
      }

      id = R.id.id_pref_title;
      TextView idPrefTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPrefTitle == null) {
        break missingId;
      }

      return new LayoutTitleHintPreferenceBinding(rootView, idPrefCopy, idPrefHint, idPrefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
