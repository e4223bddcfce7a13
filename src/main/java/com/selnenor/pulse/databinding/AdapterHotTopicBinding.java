/*
 * Binds a LinearLayout row holding two matching sets of views, first and second, each made of a
 * number text, a title text and a LinearLayout for tags. inflate creates the row and calls bind,
 * which resolves the six children in a fixed order: all of the first set, then all of the second.
 * The binding is built only once every lookup succeeds, so callers can use the fields without null
 * checks.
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

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class AdapterHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstNumTv;

  @NonNull
  public final LinearLayout firstTagLayout;

  @NonNull
  public final TextView firstTitleTv;

  @NonNull
  public final TextView secondNumTv;

  @NonNull
  public final LinearLayout secondTagLayout;

  @NonNull
  public final TextView secondTitleTv;

  private AdapterHotTopicBinding(@NonNull LinearLayout rootView, @NonNull TextView firstNumTv,
      @NonNull LinearLayout firstTagLayout, @NonNull TextView firstTitleTv,
      @NonNull TextView secondNumTv, @NonNull LinearLayout secondTagLayout,
      @NonNull TextView secondTitleTv) {
    this.rootView = rootView;
    this.firstNumTv = firstNumTv;
    this.firstTagLayout = firstTagLayout;
    this.firstTitleTv = firstTitleTv;
    this.secondNumTv = secondNumTv;
    this.secondTagLayout = secondTagLayout;
    this.secondTitleTv = secondTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHotTopicBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.firstNumTv;
      // Each lookup searches the root's descendants and returns null if the id is not among them.
      TextView firstNumTv = ViewBindings.findChildViewById(rootView, id);
      if (firstNumTv == null) {
        break missingId;
      }

      id = R.id.firstTagLayout;
      // The result is typed as LinearLayout, so a view with this id of another class throws
      // ClassCastException at this assignment.
      LinearLayout firstTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTagLayout == null) {
        break missingId;
      }

      id = R.id.firstTitleTv;
      TextView firstTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleTv == null) {
        break missingId;
      }

      id = R.id.secondNumTv;
      TextView secondNumTv = ViewBindings.findChildViewById(rootView, id);
      if (secondNumTv == null) {
        break missingId;
      }

      id = R.id.secondTagLayout;
      LinearLayout secondTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTagLayout == null) {
        break missingId;
      }

      id = R.id.secondTitleTv;
      TextView secondTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleTv == null) {
        break missingId;
      }

      // All six lookups have succeeded here; the cast needs the layout root to be a LinearLayout.
      return new AdapterHotTopicBinding((LinearLayout) rootView, firstNumTv, firstTagLayout,
          firstTitleTv, secondNumTv, secondTagLayout, secondTitleTv);
    }
    // For example, if secondNumTv is missing, the first three lookups pass, id is R.id.secondNumTv
    // at the break and the message names it; secondTagLayout and secondTitleTv are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
