/*
 * Binds the group profile function section, whose layout is inflated straight into a
 * caller-supplied parent and which exposes only its RecyclerView. inflate adds the layout's
 * content to parent and then binds the parent itself, so getRoot returns that parent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ItemGroupProfileFuncBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerViewFunc;

  private ItemGroupProfileFuncBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerViewFunc) {
    this.rootView = rootView;
    this.recyclerViewFunc = recyclerViewFunc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupProfileFuncBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is attached to it directly; a null parent fails here
    // with the message "parent" instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the lookup in bind searches
    // parent's children.
    inflater.inflate(R.layout.item_group_profile_func, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemGroupProfileFuncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewFunc;
      RecyclerView recyclerViewFunc = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFunc == null) {
        break missingId;
      }

      // rootView is stored as given, not cast, so it can be any View that contains
      // recyclerViewFunc.
      return new ItemGroupProfileFuncBinding(rootView, recyclerViewFunc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
