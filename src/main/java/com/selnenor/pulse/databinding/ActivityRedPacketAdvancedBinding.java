/*
 * Declares the views of the advanced red-packet settings screen as public final fields on a data
 * binding base class, and leaves the binding logic to a subclass. Each inflate overload passes the
 * layout resource, parent, attach flag and a component to inflateInternal. The overloads without a
 * component use DataBindingUtil's default one. bind resolves the same way through the inherited
 * bind with the same layout id, and the result is cast to this type.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.pulse.R;
import com.calnotro.common.widget.ToolbarView;

public abstract class ActivityRedPacketAdvancedBinding extends ViewDataBinding {
  @NonNull
  public final TextView addNftHolderAccess;

  @NonNull
  public final TextView addTokenAddress;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView nftHolderAccessList;

  @NonNull
  public final SelnenorSwitch onlyNewUserSwitch;

  @NonNull
  public final SelnenorSwitch psInviteOwner;

  @NonNull
  public final SelnenorSwitch psSocialMedias;

  @NonNull
  public final RecyclerView rvSocialMedias;

  @NonNull
  public final StatusBarInsetView statusBar;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RecyclerView tokenAddressList;

  @NonNull
  public final ToolbarView toolbar;

  /**
   * The subclass passes in the views it found and its count of observed local fields; the base
   * class keeps the root and the component.
   */
  public ActivityRedPacketAdvancedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addNftHolderAccess, TextView addTokenAddress,
      LinearLayout content, RecyclerView nftHolderAccessList, SelnenorSwitch onlyNewUserSwitch,
      SelnenorSwitch psInviteOwner, SelnenorSwitch psSocialMedias, RecyclerView rvSocialMedias,
      StatusBarInsetView statusBar, TextView submit, RecyclerView tokenAddressList,
      ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNftHolderAccess = addNftHolderAccess;
    this.addTokenAddress = addTokenAddress;
    this.content = content;
    this.nftHolderAccessList = nftHolderAccessList;
    this.onlyNewUserSwitch = onlyNewUserSwitch;
    this.psInviteOwner = psInviteOwner;
    this.psSocialMedias = psSocialMedias;
    this.rvSocialMedias = rvSocialMedias;
    this.statusBar = statusBar;
    this.submit = submit;
    this.tokenAddressList = tokenAddressList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRedPacketAdvancedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, giving an unattached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPacketAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pick one; the parent and attach flag pass
    // through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the inflated views to this binding type; the component argument is
    // forwarded as given.
    return ViewDataBinding.<ActivityRedPacketAdvancedBinding>inflateInternal(inflater, R.layout.activity_red_packet_advanced, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketAdvancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ActivityRedPacketAdvancedBinding>inflateInternal(inflater, R.layout.activity_red_packet_advanced, null, false, component);
  }

  public static ActivityRedPacketAdvancedBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketAdvancedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited three-argument bind builds the binding for this layout id from the view, and
    // the result is cast to this abstract type.
    return (ActivityRedPacketAdvancedBinding)bind(component, view, R.layout.activity_red_packet_advanced);
  }
}
