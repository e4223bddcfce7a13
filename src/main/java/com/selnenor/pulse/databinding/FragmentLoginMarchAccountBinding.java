/*
 * Binds a layout whose FrameLayout root contains a LinearLayout container, a FrameLayout for
 * passkey content and a RecyclerView. inflate creates the tree detached, optionally attaches it to
 * a parent, and passes the root to bind. bind resolves the three children by id and either returns
 * the binding or throws with the resource name of the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLoginMarchAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout layoutPasskey;

  @NonNull
  public final RecyclerView rvThird;

  private FragmentLoginMarchAccountBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout layoutPasskey,
      @NonNull RecyclerView rvThird) {
    this.rootView = rootView;
    this.container = container;
    this.layoutPasskey = layoutPasskey;
    this.rvThird = rvThird;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginMarchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginMarchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated FrameLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_login_march_account, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginMarchAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as container, then layoutPasskey, then rvThird. If several are missing, only
      // the first one in that order is reported.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutPasskey;
      FrameLayout layoutPasskey = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasskey == null) {
        break missingId;
      }

      id = R.id.rvThird;
      RecyclerView rvThird = ViewBindings.findChildViewById(rootView, id);
      if (rvThird == null) {
        break missingId;
      }

      // rootView must itself be a FrameLayout, since bind casts it without checking its type.
      return new FragmentLoginMarchAccountBinding((FrameLayout) rootView, container, layoutPasskey,
          rvThird);
    }
    // id still names the lookup that failed. For example, a missing rvThird gives a message ending
    // in id/rvThird.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
