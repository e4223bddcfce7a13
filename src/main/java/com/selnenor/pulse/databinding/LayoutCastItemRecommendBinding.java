/*
 * Wraps the two LinearLayout children with ids btn_recommend_down and btn_recommend_up. inflate
 * places the layout's views directly into a required parent and binds against that parent, so the
 * binding root is the caller's ViewGroup rather than a view from this layout. bind throws with the
 * resource name of the first id it cannot find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastItemRecommendBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout btnRecommendDown;

  @NonNull
  public final LinearLayout btnRecommendUp;

  private LayoutCastItemRecommendBinding(@NonNull View rootView,
      @NonNull LinearLayout btnRecommendDown, @NonNull LinearLayout btnRecommendUp) {
    this.rootView = rootView;
    this.btnRecommendDown = btnRecommendDown;
    this.btnRecommendUp = btnRecommendUp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views join parent's children and getRoot
    // later returns parent.
    inflater.inflate(R.layout.layout_cast_item_recommend, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastItemRecommendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The down button is checked before the up button, so if both are missing only
      // btn_recommend_down is named.
      id = R.id.btn_recommend_down;
      LinearLayout btnRecommendDown = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendDown == null) {
        break missingId;
      }

      id = R.id.btn_recommend_up;
      LinearLayout btnRecommendUp = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommendUp == null) {
        break missingId;
      }

      return new LayoutCastItemRecommendBinding(rootView, btnRecommendDown, btnRecommendUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
