/*
 * Binds the adapter_setting_auth_item layout, a LinearLayout root with four text views, two of
 * which are named as connect and disconnect buttons. inflate builds the view tree and passes its
 * root to bind. bind fills every field by looking up its id and either returns a fully populated
 * binding or throws, naming the first id it failed to find. getRoot gives back the LinearLayout
 * that bind was given.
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

public final class AdapterSettingAuthItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectBtn;

  @NonNull
  public final TextView disconnectBtn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSourceName;

  private AdapterSettingAuthItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectBtn, @NonNull TextView disconnectBtn, @NonNull TextView tvDesc,
      @NonNull TextView tvSourceName) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.disconnectBtn = disconnectBtn;
    this.tvDesc = tvDesc;
    this.tvSourceName = tvSourceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSettingAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached, and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSettingAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this layout's root. addView then attaches
    // it only on request, and that step requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_setting_auth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSettingAuthItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go in a fixed order, so the error always names the earliest absent view. For
    // example, a root missing both tv_desc and tv_source_name reports tv_desc, because id is left
    // at that value when the break happens.
    missingId: {
      id = R.id.connectBtn;
      TextView connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.disconnectBtn;
      TextView disconnectBtn = ViewBindings.findChildViewById(rootView, id);
      if (disconnectBtn == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView tvSourceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceName == null) {
        break missingId;
      }

      // Reaching this point means all four lookups succeeded. The unchecked cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new AdapterSettingAuthItemBinding((LinearLayout) rootView, connectBtn, disconnectBtn,
          tvDesc, tvSourceName);
    }
    // The id still holds the value that failed, and this converts it to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
