/*
 * Holds direct references to the nine required child views of the acitivty_search_group layout,
 * whose root must be a LinearLayout. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child by id in a fixed order and stops at the first one it cannot
 * find. It calls the private constructor only when every lookup succeeds, so each public field of
 * an instance is non-null, and the class keeps no state beyond these view references.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.selnenor.android.runtime.widget.PulseInputBorderView;
import com.selnenor.android.runtime.widget.pager.SelnenorViewPager;
import com.selnenor.android.view.flycotablayout.SlidingScaleTabLayout;
import com.selnenor.pulse.R;

public final class AcitivtySearchGroupBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed LinearLayout because bind casts the root view
   * to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView clearTextIv;

  @NonNull
  public final MaterialButton confirmTv;

  @NonNull
  public final PulseInputBorderView layoutSearch;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final ImageView searchGroupIv;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final SlidingScaleTabLayout tabLayout;

  @NonNull
  public final SelnenorViewPager viewPager;

  /**
   * Private, so instances come only from bind, after all nine lookups have returned a view.
   */
  private AcitivtySearchGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView clearTextIv, @NonNull MaterialButton confirmTv,
      @NonNull PulseInputBorderView layoutSearch, @NonNull EditText searchEt,
      @NonNull ImageView searchGroupIv, @NonNull LinearLayout searchLayout,
      @NonNull SlidingScaleTabLayout tabLayout, @NonNull SelnenorViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.clearTextIv = clearTextIv;
    this.confirmTv = confirmTv;
    this.layoutSearch = layoutSearch;
    this.searchEt = searchEt;
    this.searchGroupIv = searchGroupIv;
    this.searchLayout = searchLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivtySearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivtySearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for: the parent still
    // supplies layout params for the root, and the add happens below. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.acitivty_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was just added to the parent.
    return bind(root);
  }

  @NonNull
  public static AcitivtySearchGroupBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the constructor call and
    // lands on the throw with id still holding the id that failed.
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches the root's descendants rather than matching the root itself.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.clearTextIv;
      ImageView clearTextIv = ViewBindings.findChildViewById(rootView, id);
      if (clearTextIv == null) {
        break missingId;
      }

      id = R.id.confirmTv;
      MaterialButton confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.layout_search;
      PulseInputBorderView layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchGroupIv;
      ImageView searchGroupIv = ViewBindings.findChildViewById(rootView, id);
      if (searchGroupIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingScaleTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      SelnenorViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the given root is not a LinearLayout.
      return new AcitivtySearchGroupBinding((LinearLayout) rootView, backIv, clearTextIv,
          confirmTv, layoutSearch, searchEt, searchGroupIv, searchLayout, tabLayout, viewPager);
    }
    // getResourceName turns the failed numeric id into a package:type/entry name, so a missing
    // searchEt gives a message ending in id/searchEt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
