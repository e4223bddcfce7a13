/*
 * Attaches the command suggestion layout to a caller's parent and binds its list and its
 * container. inflate adds the views into the parent and binds that parent as the root, so the
 * binding shares the caller's view group. bind throws, naming the missing id, if either view is
 * absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutCommandSuggestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCommandSuggest;

  @NonNull
  public final LinearLayout suggestContainer;

  private LayoutCommandSuggestionBinding(@NonNull View rootView,
      @NonNull RecyclerView rvCommandSuggest, @NonNull LinearLayout suggestContainer) {
    this.rootView = rootView;
    this.rvCommandSuggest = rvCommandSuggest;
    this.suggestContainer = suggestContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommandSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused because it is both the attach target and the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Here the layout is attached at once, and the return value is unused because bind searches
    // the parent.
    inflater.inflate(R.layout.layout_command_suggestion, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCommandSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // rvCommandSuggest is checked before suggestContainer, so when both are missing only
    // rvCommandSuggest is named.
    missingId: {
      id = R.id.rvCommandSuggest;
      RecyclerView rvCommandSuggest = ViewBindings.findChildViewById(rootView, id);
      if (rvCommandSuggest == null) {
        break missingId;
      }

      id = R.id.suggestContainer;
      LinearLayout suggestContainer = ViewBindings.findChildViewById(rootView, id);
      if (suggestContainer == null) {
        break missingId;
      }

      return new LayoutCommandSuggestionBinding(rootView, rvCommandSuggest, suggestContainer);
    }
    // id holds the failed lookup, and getResourceName converts it to a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
