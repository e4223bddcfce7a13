/*
 * Binds a suggestion layout inflated directly into a required parent, which then serves as the
 * root; bind finds a RecyclerView and a MaxLinearLayout under it and throws for the first id it
 * cannot find.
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
import com.selnenor.pulse.ui.view.MaxLinearLayout;

public final class LayoutNftSuggestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvNftSuggest;

  @NonNull
  public final MaxLinearLayout suggestContainer;

  private LayoutNftSuggestionBinding(@NonNull View rootView, @NonNull RecyclerView rvNftSuggest,
      @NonNull MaxLinearLayout suggestContainer) {
    this.rootView = rootView;
    this.rvNftSuggest = rvNftSuggest;
    this.suggestContainer = suggestContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNftSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches into parent since parent is non-null; the return value is ignored and parent itself
    // is bound next.
    inflater.inflate(R.layout.layout_nft_suggestion, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNftSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvNftSuggest;
      // The search covers parent's whole tree, including any views it already held.
      RecyclerView rvNftSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvNftSuggest == null) {
        break missingId;
      }

      id = R.id.suggestContainer;
      MaxLinearLayout suggestContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestContainer == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View that contains both ids is accepted as the
      // root.
      return new LayoutNftSuggestionBinding(rootView, rvNftSuggest, suggestContainer);
    }
    // If rvNftSuggest is missing the message names it even when suggestContainer is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
