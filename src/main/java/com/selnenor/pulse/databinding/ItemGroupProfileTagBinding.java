/*
 * Holds the two child views of the item_group_profile_tag layout, a line view and a description
 * text view, looked up by id rather than through data binding.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ItemGroupProfileTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvDesc;

  private ItemGroupProfileTagBinding(@NonNull View rootView, @NonNull View line,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.line = line;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupProfileTagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early at the first id that cannot be found. id is left set to that
    // view's id, so the error below names it.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemGroupProfileTagBinding(rootView, line, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemGroupProfileTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated straight into parent, and parent itself is bound, so the lookups
    // search parent's whole subtree.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_group_profile_tag, parent);
    return bind(parent);
  }
}
