/*
 * Binds the dialog_choose_share_channel layout, rooted at a LinearLayout, to typed fields for two
 * LinearLayouts, an ImageView, a search layout, three TextViews and a RecyclerView. bind resolves
 * all eight children in turn and builds the object only when every one is present, so code using
 * the fields never needs null checks.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseSearchLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseShareChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final PulseSearchLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTab;

  @NonNull
  public final RecyclerView rvChannelList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGroups;

  @NonNull
  public final TextView tvUsers;

  /**
   * This constructor is private, so the only way to get an instance is through bind, which ensures
   * all nine views passed in are non-null.
   */
  private DialogChooseShareChannelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull ImageView imgNoData,
      @NonNull PulseSearchLayout layoutSearch, @NonNull LinearLayout layoutTab,
      @NonNull RecyclerView rvChannelList, @NonNull TextView tvEmpty, @NonNull TextView tvGroups,
      @NonNull TextView tvUsers) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imgNoData = imgNoData;
    this.layoutSearch = layoutSearch;
    this.layoutTab = layoutTab;
    this.rvChannelList = rvChannelList;
    this.tvEmpty = tvEmpty;
    this.tvGroups = tvGroups;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseShareChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached, without container layout parameters, until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseShareChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise parent.addView below throws.
    View root = inflater.inflate(R.layout.dialog_choose_share_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseShareChannelBinding bind(@NonNull View rootView) {
    int id;
    // The order of these checks decides the error. If img_no_data and tvUsers were both absent,
    // the chain breaks at img_no_data and reports only that ID.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.layoutSearch;
      PulseSearchLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.rvChannelList;
      RecyclerView rvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvGroups;
      TextView tvGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvGroups == null) {
        break missingId;
      }

      id = R.id.tvUsers;
      TextView tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type shows up as a ClassCastException only after
      // all eight lookups pass.
      return new DialogChooseShareChannelBinding((LinearLayout) rootView, emptyView, imgNoData,
          layoutSearch, layoutTab, rvChannelList, tvEmpty, tvGroups, tvUsers);
    }
    // Turns the integer ID into its package:type/entry name so the thrown NullPointerException
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
