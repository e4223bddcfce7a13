/*
 * Gives typed access to the views of the activity_social_trade_main layout, whose root is a
 * DrawerLayout. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up six required children by ID and then calls the private constructor. The first child that is
 * not found stops binding with a NullPointerException naming its ID. All fields are final, so a
 * binding stays tied to the one tree it was built from.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.view.MainDrawerLayoutView;
import com.selnenor.pulse.ui.social.view.PulseTabView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySocialTradeMainBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind passes the cast root for both, so either reference
   * reaches the DrawerLayout.
   */
  private final DrawerLayout rootView;

  public final LinearLayout bottomLayout;

  public final MainDrawerLayoutView drawer;

  public final DrawerLayout drawerLayout;

  public final PulseTabView exploreGroupsLayout;

  public final FrameLayout fragmentLayout;

  public final PulseTabView layoutWallet;

  public final PulseTabView myGroupsLayout;

  private ActivitySocialTradeMainBinding(DrawerLayout rootView, LinearLayout bottomLayout,
      MainDrawerLayoutView drawer, DrawerLayout drawerLayout, PulseTabView exploreGroupsLayout,
      FrameLayout fragmentLayout, PulseTabView layoutWallet, PulseTabView myGroupsLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.drawer = drawer;
    this.drawerLayout = drawerLayout;
    this.exploreGroupsLayout = exploreGroupsLayout;
    this.fragmentLayout = fragmentLayout;
    this.layoutWallet = layoutWallet;
    this.myGroupsLayout = myGroupsLayout;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivitySocialTradeMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySocialTradeMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself rather than
    // the parent. Attaching, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_social_trade_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySocialTradeMainBinding bind(View rootView) {
    int id;
    // Every lookup writes its ID into id before searching, so when a break leaves this block, id
    // holds the first missing view in this order. For example, if bottomLayout is found but drawer
    // is not, the message names R.id.drawer.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.drawer;
      MainDrawerLayoutView drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      // The root is taken as it is rather than searched for by ID. If it is not a DrawerLayout,
      // this cast throws ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.exploreGroupsLayout;
      PulseTabView exploreGroupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (exploreGroupsLayout == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      FrameLayout fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.layout_wallet;
      PulseTabView layoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallet == null) {
        break missingId;
      }

      id = R.id.myGroupsLayout;
      PulseTabView myGroupsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myGroupsLayout == null) {
        break missingId;
      }

      return new ActivitySocialTradeMainBinding((DrawerLayout) rootView, bottomLayout, drawer,
          drawerLayout, exploreGroupsLayout, fragmentLayout, layoutWallet, myGroupsLayout);
    }
    // Reached only by a break from the block above; getResourceName turns the numeric ID into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
