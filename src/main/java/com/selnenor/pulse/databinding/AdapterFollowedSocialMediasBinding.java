/*
 * View binding for adapter_followed_social_medias: it inflates the layout and holds four children
 * of its LinearLayout root, an EditText, two AppCompatImageViews and an AppCompatTextView. inflate
 * feeds the inflated root to bind. bind looks each id up in turn and either returns the complete
 * binding or throws naming the first id it could not find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterFollowedSocialMediasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * EditText gives callers access to the text the user typed in this row.
   */
  @NonNull
  public final EditText etDomain;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvSave;

  /**
   * Private; bind creates the instance only once all four views are found.
   */
  private AdapterFollowedSocialMediasBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etDomain, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatTextView tvSave) {
    this.rootView = rootView;
    this.etDomain = etDomain;
    this.ivEdit = ivEdit;
    this.ivLogo = ivLogo;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFollowedSocialMediasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFollowedSocialMediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not parent, while still using parent for
    // layout params; addView below does the attaching. When attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.adapter_followed_social_medias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFollowedSocialMediasBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the message names the view that broke the chain;
    // order is etDomain, ivEdit, ivLogo, tvSave, and if ivEdit is missing that is reported
    // whatever the later lookups would have found.
    missingId: {
      id = R.id.etDomain;
      EditText etDomain = ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      // The view must be an AppCompatImageView or a subclass, or the assignment throws
      // ClassCastException.
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvSave;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new AdapterFollowedSocialMediasBinding((LinearLayout) rootView, etDomain, ivEdit,
          ivLogo, tvSave);
    }
    // Turns the failing numeric id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
