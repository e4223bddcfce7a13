/*
 * Binds dialog_swap_route_priority_select, a RoundedFrameLayout root holding one required
 * RecyclerView. Both inflate overloads pass the root to bind, which returns the binding when the
 * RecyclerView is found and throws otherwise.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedFrameLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSwapRoutePrioritySelectBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  /**
   * Looked up under R.id.recyclerView, a different id from the recycler_view used by the social
   * post share layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private DialogSwapRoutePrioritySelectBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapRoutePrioritySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapRoutePrioritySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_swap_route_priority_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapRoutePrioritySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundedFrameLayout.
      return new DialogSwapRoutePrioritySelectBinding((RoundedFrameLayout) rootView, recyclerView);
    }
    // id can only be R.id.recyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
